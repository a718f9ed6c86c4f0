/*
 * Runs the More tab: a list of menu sections, logout and switch-user buttons, and chat entry
 * points. Row taps from SectionAdapter are posted to sectionSelectionEvent. The observer set up in
 * setupUI handles some sections directly and passes the rest to openSection, which starts an
 * activity or pushes a child fragment onto childFragmentManager's back stack. Each onResume
 * reloads the menu. The menu-items observer fills the adapter and opens, once, any section passed
 * in the arguments. That observer uses moreMenuAdapter, which is assigned in setupUI, so setupUI
 * has to run before the first menu emission.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import databinding.MoreBinding
import decoration.ItemDividerDecoration
import javax.inject.Inject
import accounts.model.ListItem
import res.AnimIds
import resources.DrawableIds
import resources.StringResources
import resources.ViewIds
import app.config.EnvironmentConfiguration
import app.config2.FeatureFlagRepository
import uk.co.alviro.creditcard.app.navigation.BrandNavigator
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.ui.base.BaseTabFragment
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment
import uk.co.alviro.creditcard.core.utils.setVisibleElseGone
import uk.co.alviro.creditcard.core.utils.toPlainText
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination

class MoreFragment : BaseTabFragment() {

    companion object {
        /**
         * Builds the fragment with its arguments. The section item is stored only when non-null;
         * extractSectionItemArgument reads it back under the same key.
         */
        fun newInstance(
            sectionItemToOpen: SectionItem?,
            chatEngagementAttribute: String? = null,
            isStartedFromNotification: Boolean = false,
        ): MoreFragment = MoreFragment().apply {
            arguments = Bundle().apply {
                putString("arg_chat_engagement_attribute", chatEngagementAttribute)
                putBoolean("arg_is_started_from_notification", isStartedFromNotification)
                sectionItemToOpen?.let { putParcelable("section_item_to_open", it) }
            }
        }
    }

    private lateinit var viewModel: MoreViewModel
    /**
     * Read once and cached, because the value is never changed after creation.
     */
    private val chatEngagementAttribute: String? by lazy {
        requireArguments().getString("arg_chat_engagement_attribute")
    }
    /**
     * A getter rather than lazy, so it sees the false written back in onResume and the chat opens
     * only once.
     */
    private val isSpawnFromChatNotification: Boolean
        get() = requireArguments().getBoolean("arg_is_started_from_notification")
    private val sectionSelectionEvent = MutableLiveData<SectionItem>()

    @Inject
    lateinit var userPermissions: FeatureFlagRepository

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var brandNavigator: BrandNavigator

    private var binding: MoreBinding? = null
    /**
     * Throws if used outside the window between onCreateView and onDestroyView, where binding is
     * null.
     */
    private val requireBinding get() = binding!!
    private lateinit var moreMenuAdapter: SectionAdapter
    /**
     * Set when Inbox is opened from openSection, so onBackStackChanged refreshes unread e-letters
     * once the child back stack empties.
     */
    private var pendingBackStackRefresh: Boolean = false
    /**
     * Filled only by extractSectionItemArgument for a Credit Coach argument, then forwarded by
     * openSection in the deep-link bundle.
     */
    private var isCreditCoachDeepLink = false
    private var creditCoachDeepLink: String = ""

    override fun getToolbarTitle(): String = getString(StringResources.more_toolbar_title)
    override fun getToolbarView(): View = requireBinding.viewMoreTouchInterceptor

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment and created on attach, so the view model exists before any view
        // setup or observer registration uses it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MoreViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MoreBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Dropped here so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        brandNavigator.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so the menu-items observer can fire again; the section
        // argument is removed on first use to stop it reopening.
        viewModel.loadMenu(resources)
        resetToolbarTitle()
        // The flag comes from the arguments and is cleared once read, so unauth chat opens only on
        // the first resume of a fragment started from a chat notification.
        if (isSpawnFromChatNotification) {
            requireArguments().putBoolean("arg_is_started_from_notification", false)
            openUnauthChat()
        }
    }

    override fun popChildFragment(): Boolean {
        // Restores the tab title that openSection replaced with the section label when the child
        // fragment was pushed.
        resetToolbarTitle()
        return super.popChildFragment()
    }

    override fun setupUI() {
        super.setupUI()
        val context = requireBinding.moreRecyclerView.context
        // The label is converted to plain text and passed through translateTitle before tracking.
        // For example, a label of "aquacoach" is tracked as "CreditCoach".
        sectionSelectionEvent.observe(this) { sectionItem ->
            val translatedTitle = translateTitle(sectionItem.getLabel(resources, buildConfigInfoProvider.getEnvironmentName()).toPlainText())
            viewModel.trackEvent(translatedTitle)
            when (sectionItem.section) {
                Section.CREDIT_COACH -> {
                    // Marks Credit Coach as seen only when the row shows new content. The
                    // navigation here sends MORE_MENU without the deep-link keys that openSection
                    // adds.
                    if (sectionItem.hasNewContent) {
                        viewModel.markCreditCoachSeen()
                    }
                    navigator.navigateTo(
                        requireContext(),
                        Destination.CREDIT_COACH_DEEPLINK,
                        bundleOf("MORE_MENU" to true)
                    )
                }
                Section.EVENT_LOGS -> {
                    navigator.navigateTo(requireContext(), Destination.EVENT_LOG_ACTIVITY)
                }
                Section.DEV_LIBRARIES -> {
                    val intent = Intent(context, OssLicensesMenuActivity::class.java)
                    startActivity(intent)
                }
                Section.FEATURE_SWITCHES -> {
                    navigator.navigateTo(requireContext(), Destination.FEATURE_TOGGLES)
                }
                Section.INBOX -> {
                    navigator.navigateTo(requireContext(), Destination.INBOX_ACTIVITY)
                }
                Section.CITY_CHICK_REWARDS -> {
                    navigator.navigateTo(requireContext(), Destination.REWARDS_SUMMARY_ACTIVITY)
                }
                Section.PERSONAL_LOANS -> {
                    // Personal loans are logged separately and opened with preselected_for_offer
                    // set to false.
                    analytics.logEvent("PLUMMoreMenuItemClicked")
                    navigator.navigateTo(
                        requireContext(),
                        Destination.PERSONAL_LOAN_ACTIVITY,
                        bundleOf("preselected_for_offer" to false)
                    )
                }
                else -> openSection(sectionItem)
            }
        }
        // The account-number header is filled once from the view model's menu model. Its
        // visibility is driven separately by getMenuLoadFailed.
        requireBinding.moreAccNumberLayout.setItemUIModel(viewModel.getMenuModel())
        val manager = LinearLayoutManager(context)
        // The adapter posts row taps to sectionSelectionEvent, which is observed above.
        moreMenuAdapter = SectionAdapter(sectionSelectionEvent, buildConfigInfoProvider.getEnvironmentName())
        requireBinding.moreRecyclerView.layoutManager = manager
        requireBinding.moreRecyclerView.adapter = moreMenuAdapter
        // The divider decoration asks the adapter, row by row, whether an index is a header row.
        requireBinding.moreRecyclerView.addItemDecoration(
            ItemDividerDecoration(requireBinding.moreRecyclerView) { index -> moreMenuAdapter.isHeaderRow(index) }
        )
        requireBinding.buttonMoreLogout.setOnClickListener { onLogoutClicked() }
        requireBinding.buttonMoreSwitchUser.setOnClickListener { onSwitchUserClicked() }
        requireBinding.unauthChatButton.setOnClickListener { onUnauthChatButtonClicked() }
        requireBinding.chatBtn.setOnClickListener { onChatButtonClicked() }
        // Watches the child back stack so the pending e-letter refresh can run once it returns to
        // the menu.
        childFragmentManager.addOnBackStackChangedListener { onBackStackChanged() }
    }

    private fun onLogoutClicked() {
        // Only after the user confirms: log out, open the logout screen, then finish the hosting
        // activity. The safe call skips finishing if the fragment is already detached.
        showConfirmation(
            title = null,
            message = getString(StringResources.logout_message),
            positiveButtonTitle = StringResources.logout_title,
            negativeButtonTitle = StringResources.cancel_button,
            positiveAction = {
                viewModel.logout()
                navigator.navigateTo(requireContext(), Destination.LOGOUT_ACTIVITY)
                activity?.finish()
            }
        )
    }

    private fun onSwitchUserClicked() {
        showConfirmation(
            title = null,
            message = getString(StringResources.switch_user_message),
            positiveButtonTitle = StringResources.switch_user_title,
            negativeButtonTitle = StringResources.cancel_button,
            positiveAction = {
                viewModel.switchUser()
            }
        )
    }

    private fun onUnauthChatButtonClicked() {
        viewModel.trackUnauthenticatedChat()
        openUnauthChat()
    }

    private fun onChatButtonClicked() {
        // Reads the current unread value without observing it; a missing value is tracked as
        // "ChatNew".
        trackChatOpened(viewModel.getHasUnreadMessages().value)
        (activity as BaseActivity).openChat()
    }

    private fun onBackStackChanged() {
        // The refresh runs only when the back stack is fully empty and a refresh is pending. The
        // flag is then cleared so it runs once per Inbox visit.
        if (childFragmentManager.backStackEntryCount == 0 && pendingBackStackRefresh) {
            viewModel.refreshUnreadELetters()
            pendingBackStackRefresh = false
        }
    }

    private fun openSection(sectionItem: SectionItem) {
        // These Inbox and Credit Coach branches are reached mainly from the section-argument path,
        // since the selection observer handles both sections itself.
        if (sectionItem.section == Section.INBOX) {
            pendingBackStackRefresh = true
            navigator.navigateTo(requireContext(), Destination.INBOX_ACTIVITY)
            return
        }

        if (sectionItem.section == Section.CREDIT_COACH) {
            // A disabled Credit Coach opens nothing.
            if (!userPermissions.isCreditCoachEnabled()) {
                return
            }
            navigator.navigateTo(
                requireContext(),
                Destination.CREDIT_COACH_DEEPLINK,
                bundleOf(
                    "MORE_MENU" to true,
                    "KEY_CC_DEEPLINK" to isCreditCoachDeepLink,
                    "deep_link" to creditCoachDeepLink,
                )
            )
            return
        }

        // Offers & Discounts open natively, and only when enabled.
        if (sectionItem.section == Section.RETAILERS_DISCOUNTS) {
            if (userPermissions.isOffersAndDiscountsEnabled()) {
                navigator.navigateTo(requireContext(), Destination.RETAILERS_DISCOUNTS_ACTIVITY)
            }
            // Returns whether or not the feature is enabled, so Offers & Discounts never falls
            // through to a web view.
            return
        }
        // Sections the environment configuration marks visible get their own fragment; every other
        // section opens its url in a web view.
        val fragment = if (environmentConfiguration.isItemVisible(sectionItem)) {
            environmentConfiguration.createFragment(sectionItem)
        } else {
            buildWebViewFragment(sectionItem)
        }
        val enterPop = if (sectionItem.section == Section.CREDIT_COACH) 0 else AnimIds.slide_in_from_top
        val exitPop = if (sectionItem.section == Section.CREDIT_COACH) 0 else AnimIds.slide_in_from_bottom
        if (sectionItem.section == Section.CREDIT_COACH && !userPermissions.isCreditCoachEnabled()) {
            // Credit Coach is only shown when the user is permitted to see it.
            return
        }
        // Replaces the content container and adds the change to the back stack, so back pops to
        // the menu and popChildFragment restores the title.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(AnimIds.hold, enterPop, AnimIds.slide_out_to_left, exitPop)
            .replace(ViewIds.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
        setToolbarTitle(sectionItem.getLabel(resources, buildConfigInfoProvider.getEnvironmentName()))
    }

    override fun setupViewModel() {
        viewModel.getMenuItems().observe(this) { result ->
            moreMenuAdapter.setItems(result)
            // Resolved only after the menu has loaded, because the argument's url is taken from
            // the matching menu entry.
            val sectionToOpen = extractSectionItemArgument(result)
            if (sectionToOpen != null) {
                openSection(sectionToOpen)
            }
        }
        // The logout and switch-user buttons are shown or hidden together, following the
        // getLoggedIn value.
        viewModel.getLoggedIn().observe(viewLifecycleOwner) { showCustomButton ->
            requireBinding.buttonMoreSwitchUser.setVisibleElseGone(showCustomButton)
            requireBinding.buttonMoreLogout.setVisibleElseGone(showCustomButton)
        }
        viewModel.getMenuLoadFailed().observe(viewLifecycleOwner) { showBackButtonIcon ->
            requireBinding.moreAccNumberLayout.setVisibleElseGone(showBackButtonIcon)
        }
        viewModel.getShowUnauthenticatedChat().observe(viewLifecycleOwner) { showProfileHomeOption ->
            requireBinding.moreUnauthChatLayout.setVisibleElseGone(showProfileHomeOption)
        }
        viewModel.getChatEntryVisible().observe(viewLifecycleOwner) { showUnauthChatButton ->
            requireBinding.chatBtn.setVisibleElseGone(showUnauthChatButton)
        }
        // The unread flag picks both the icon and the title. For example, true gives ic_chat_alert
        // with chat_button_unread_title.
        viewModel.getHasUnreadMessages().observe(viewLifecycleOwner) { showUnread ->
            val drawableId = if (showUnread) DrawableIds.ic_chat_alert else DrawableIds.ic_chat_options_menu_item
            val textStringId = if (showUnread) StringResources.chat_button_unread_title else StringResources.chat_button_new_title
            requireBinding.chatBtn.applyChatButtonStyle(drawableId, getString(textStringId))
        }
        // The getUnreadELetters value decides whether the adapter shows the Inbox row.
        viewModel.getUnreadELetters().observe(viewLifecycleOwner) { shouldLogout ->
            moreMenuAdapter.setInboxVisible(shouldLogout)
        }
    }

    private fun buildWebViewFragment(sectionItem: SectionItem) =
        WebViewFragment.newInstance(
            sectionItem.url,
            sectionItem.getLabel(resources, buildConfigInfoProvider.getEnvironmentName()),
            viewModel.getLoggedIn().value ?: true,
        )

    /**
     * Sets the title, a leading icon and a trailing caret. If the fragment has no context, both
     * drawables are null and the existing icons are cleared.
     */
    private fun AppCompatTextView.applyChatButtonStyle(@DrawableRes drawableId: Int, text: String) {
        this.text = text
        val firstDrawable = this@MoreFragment.context?.let { context -> ContextCompat.getDrawable(context, drawableId) }
        val secondDrawable = this@MoreFragment.context?.let { context -> ContextCompat.getDrawable(context, DrawableIds.ic_options_menu_item_caret) }
        setCompoundDrawablesWithIntrinsicBounds(firstDrawable, null, secondDrawable, null)
    }

    private fun translateTitle(originalTitle: String) =
        if (originalTitle.equals("AquaCoach", ignoreCase = true)) {
            "CreditCoach"
        } else {
            originalTitle
        }

    private fun extractSectionItemArgument(data: List<ListItem>): SectionItem? {
        val sectionItemToOpen: SectionItem? =
            arguments?.getParcelable<Parcelable>("section_item_to_open") as? SectionItem

        if (sectionItemToOpen != null) {
            // Removed at once so the section opens only on the first menu emission, even when the
            // menu reloads on later resumes.
            arguments?.remove("section_item_to_open")
            // Take the url of the menu item for the same section.
            val url: String? = data.firstNotNullOfOrNull { listItem ->
                val sectionItem = listItem.data as SectionItem?
                val section = sectionItem?.section
                val menuUrl = sectionItem?.url
                if (section == sectionItemToOpen.section && menuUrl != null) menuUrl else null
            }
            if (url != null) {
                if (sectionItemToOpen.section == Section.CREDIT_COACH) {
                    // The Credit Coach deep link keeps the argument's own url, captured before
                    // applyMenuUrl is applied.
                    isCreditCoachDeepLink = true
                    creditCoachDeepLink = sectionItemToOpen.url
                }
                sectionItemToOpen.applyMenuUrl(url)
            }
        }
        return sectionItemToOpen
    }

    private fun openUnauthChat() {
        // The chat is opened inside childFragmentManager under the "MoreFragment" tag. The
        // engagement attribute may be null.
        navigator.navigateTo(
            requireContext(),
            Destination.UNAUTH_CHAT_FRAGMENT,
            bundleOf("ENGAGEMENT_ATTRIBUTE" to chatEngagementAttribute),
            fragmentManager = childFragmentManager,
            fragmentTag = "MoreFragment"
        )
    }

    private fun trackChatOpened(hasUnread: Boolean?) {
        analytics.trackScreen("Chat")
        // Only an explicit true counts as unread; false and null are both tracked as "ChatNew".
        val label = if (hasUnread == true) "ChatUnread"
        else "ChatNew"
        analytics.trackAction("More", label)
    }
}
