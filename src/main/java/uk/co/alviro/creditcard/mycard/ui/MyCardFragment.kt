/*
 * Puts a Compose nav host inside a FrameLayout, feeds it state from MyCardViewModel and
 * CardDetailsViewModel, and sends each UI action to one of them. The step-up launcher opens the
 * card details route when the result is RESULT_OK; the card activation launcher refreshes the
 * cards on any result. onViewCreated hands over the launcher and the return callback before it
 * loads the cards and opens a section from the arguments, and onDestroyView takes the launcher
 * back. The nav controller is captured during composition, so the launcher callbacks and onResume
 * can navigate or check the route.
 */
package uk.co.alviro.creditcard.mycard.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.config2.FeatureToggles
import res.StringIds
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.mycard.composables.CardDetailsState
import uk.co.alviro.creditcard.mycard.composables.MyCard
import uk.co.alviro.creditcard.mycard.composables.MyCardNavHost
import uk.co.alviro.creditcard.mycard.composables.MyCardScreenState
import uk.co.alviro.library_compose_widgets.theme.AppThemeProvider
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme

/**
 * The My Card tab: the account's cards in a pager, freezing, activation, the name on the card,
 * Google Pay, the card details behind a step-up passcode, and the card's web sections, which open
 * over the tab (the view R.id.container holds them).
 */
class MyCardFragment : MyCardHiltFragment() {

    /**
     * Set through MyCardFragment_MembersInjector.injectTheme; Content reads it, so it must be set
     * before the view first composes.
     */
    lateinit var theme: AppThemeProvider

    /**
     * Set through MyCardFragment_MembersInjector.injectFeatureToggles.
     */
    lateinit var featureToggles: FeatureToggles

    /**
     * Scoped to this fragment, so the same instance outlives a configuration change.
     */
    private val viewModel by viewModels<MyCardViewModel>()

    private val cardDetailsViewModel by viewModels<CardDetailsViewModel>()

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is started; onViewCreated hands the launcher to the view model.
     */
    private val stepUpLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.onStepUpResult(result)
            // A passed step-up opens the card details, which return to the cards after 30 s.
            if (result.resultCode == Activity.RESULT_OK) {
                // If nothing has composed yet, navController is null and the navigation is
                // skipped, but the resume check still starts.
                navController?.navigate(MyCard.CardDetails())
                cardDetailsViewModel.startResumeCheck()
            }
        }

    /**
     * Written on every composition of Content and null before the first one.
     */
    private var navController: NavHostController? = null

    /**
     * Compose state, so a change recomposes the host; setDidTimeOut sets it, dismissTimeOutAction
     * clears it, and a new fragment instance starts at false.
     */
    private val timedOut = mutableStateOf(false)

    /**
     * Refreshes on any result, cancelled ones included.
     */
    private val cardActivationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.refreshCardState() }

    override fun shouldInject(): Boolean = false

    override fun initViews() {}

    /**
     * Each view creation builds a fresh ComposeView whose content is this fragment's Content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply {
            id = R.id.container
            addView(ComposeView(requireContext()).apply { setContent { this@MyCardFragment.Content() } })
        }

    @androidx.compose.runtime.Composable
    private fun Content() {
        // Shows an empty MyCardScreenState until the LiveData emits its first value.
        val state by viewModel.uiState.observeAsState(MyCardScreenState())
        val cardDetails by cardDetailsViewModel.cardDetails.observeAsState(CardDetailsState())
        // The also{} stores the controller in the field during composition for use outside
        // Compose.
        val navController = rememberNavController().also { navController = it }
        // getOrNull turns an empty list or an out-of-range index into null, which hides the
        // details button and makes viewCardDetailsAction set up no card.
        val selected = state.cardItems.getOrNull(state.selectedIndex)
        ComposableTheme(theme) {
            // The copy overrides two fields: the details button needs both obleZaEnabled and the
            // selected card's canShowCardDetails, and the time-out dialog follows timedOut.
            MyCardNavHost(
                navController = navController,
                myCardState = state.copy(
                    showViewCardDetails = viewModel.obleZaEnabled && selected?.canShowCardDetails == true,
                    isShowingDismissTimeOut = timedOut.value
                ),
                selectCardAction = { viewModel.selectCard(it) },
                onAddToGPayAction = { viewModel.addToWallet(activity) },
                onDismissAddedToGPayAction = { viewModel.onRefreshHandled() },
                onSwitchFreezeAction = { viewModel.toggleFreeze(it) },
                openWebViewAction = { viewModel.openSection(it, this) },
                activateCardAction = { viewModel.startCardActivation(requireActivity(), this, cardActivationLauncher) },
                openHelpAction = { viewModel.openFaqs(getString(StringIds.help), this) },
                onDismissErrorAction = { viewModel.clearErrors() },
                openObleZa = { viewModel.openObleZa(requireContext()) },
                viewCardDetailsAction = {
                    selected?.let { cardDetailsViewModel.setupCard(it.cardNumber, it.expiryDate, it.cardImage, it.textColor) }
                    viewModel.startStepUpAuth(activity)
                },
                dismissTimeOutAction = { timedOut.value = false },
                pullToRefreshAction = { viewModel.refreshCardState() },
                cardDetailsState = cardDetails,
                copyCardDetailsAction = { cardDetailsViewModel.copyCardNumber(requireContext()) },
                revealCardNumberAction = { cardDetailsViewModel.clearCardState() },
                viewCVVAction = { cardDetailsViewModel.loadCvv() },
                copyCVVAction = { cardDetailsViewModel.copyCvv(requireContext()) },
                onDismissCardDetailsErrorAction = { cardDetailsViewModel.clearCardState() },
                setDidTimeOut = { timedOut.value = true },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher and the return callback are in place before the cards load and before a
        // section from the arguments opens.
        viewModel.setStepUpLauncher(stepUpLauncher)
        viewModel.buildSections()
        // Stores didTimeOut under "return_from_card_details" in the previous back stack entry's
        // saved state, then pops the details screen.
        cardDetailsViewModel.setReturnCallback { didTimeOut ->
            navController?.previousBackStackEntry?.savedStateHandle?.set("return_from_card_details", didTimeOut)
            navController?.popBackStack()
        }
        // Null when there are no arguments or no section item.
        val section = arguments?.getParcelable<SectionItem>(SECTION_ITEM)?.section
        // isFromDeepLink is true only for CARD_NAME_OPTIONS.
        viewModel.getCards(isFromDeepLink = section == SectionItem.Companion.Section.CARD_NAME_OPTIONS)
        viewModel.openSectionFromBundle(arguments, this, cardActivationLauncher)
        // Observing with viewLifecycleOwner ends with the view, and only ObleZa events are handled
        // here.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            if (event is MyCardViewModel.ViewEvent.ObleZa) viewModel.openObleZa(requireContext(), event.options)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume(requireContext())
        // Restarts the check only when the current route equals MyCard.CardDetails(), matching the
        // pause in onPause.
        if (navController?.currentDestination?.route == MyCard.CardDetails()) cardDetailsViewModel.startResumeCheck()
    }

    override fun onPause() {
        // Pauses the details check before the base class's own pause work.
        cardDetailsViewModel.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Takes the launcher back before the view is gone, so the view model keeps no launcher
        // from a destroyed view.
        viewModel.clearStepUpLauncher()
        super.onDestroyView()
    }

    /** A web section was opened over the tab: its title is the toolbar's. */
    fun onWebviewOpened(title: String) {
        // setToolbarTitle comes from the base fragment.
        setToolbarTitle(title)
    }

    companion object {
        /**
         * The argument key that newInstance writes and onViewCreated reads.
         */
        private const val SECTION_ITEM = "section_item_to_open"

        /** The tab, opening [sectionItem] (a web section, card details or activation) once loaded. */
        fun newInstance(sectionItem: SectionItem? = null) = MyCardFragment().apply {
            // A null sectionItem stores null, so onViewCreated reads no section and passes
            // isFromDeepLink false.
            arguments = bundleOf(SECTION_ITEM to sectionItem)
        }
    }
}
