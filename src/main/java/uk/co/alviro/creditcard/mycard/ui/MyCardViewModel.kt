/*
 * Holds the card screen's state as one MyCardScreenState in LiveData, which most methods replace
 * with a modified copy, and sends one-shot navigation events on a second LiveData. getCards loads
 * the screen data, maps it to card items, runs the Google Pay eligibility check and then reselects
 * the card that was selected before the load; freeze, unfreeze and a successful step-up feed back
 * into the same check or reload. Mutable flags such as walletAvailable, canAddToGooglePay,
 * hasCards and cardStateFlag are shared between the loaders and shouldShowGPayButton, so the
 * eligibility check has to run after they are set. onResume re-reads the wallet state and starts a
 * 20-second poll for pending spend authorisations. Section links, FAQs, card activation and
 * step-up are routed through the navigator or the webview launcher.
 */
package uk.co.alviro.creditcard.mycard.ui

import accounts.model.GooglePayEligibilityInput
import accounts.model.OpcToken
import accounts.model.PendingAuthorisationTransaction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import helpers.Bundler
import callback.IntentCallback
import theme.DefaultColors
import common.WebviewFragmentType
import app.config.BuildConfigInfoProvider
import app.graphql.CardInput
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import permission.PermissionsProvider
import permission.RemoteConfig
import analytics.Analytics
import uk.co.alviro.android.dataclasses.NameOptions
import uk.co.alviro.creditcard.core.Custom
import uk.co.alviro.creditcard.core.repo.SessionRepository
import uk.co.alviro.creditcard.core.repo.WalletCardHandler
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.ui.base.BaseWebviewFragmentLauncher
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.core.ui.psd2_spend_auth.PSD2TransactionPendingUIModel
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.removeSpaces
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.mycard.composables.CardItem
import uk.co.alviro.creditcard.mycard.composables.MyCardScreenState
import uk.co.alviro.creditcard.mycard.usecases.GetMyCardScreenDataUseCase
import uk.co.alviro.creditcard.mycard.usecases.ResetAndFetchUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase
import uk.co.alviro.creditcard.shared_usecases.SyncRepositoryUseCase

class MyCardViewModel(
    private val googlePayManager: WalletCardHandler,
    private val walletRepository: SessionRepository,
    private val getOPCUseCase: SyncRepositoryUseCase,
    private val canShowAddToGooglePayButtonUseCase: CanShowAddToGooglePayButtonUseCase,
    private val userPermissions: PermissionsProvider,
    private val remoteConfig: RemoteConfig,
    private val logger: Logger2,
    private val brandLogoMapper: BrandLogoMapper,
    private val baseWebviewFragmentLauncher: BaseWebviewFragmentLauncher,
    private val buildConfigInfoProvider: BuildConfigInfoProvider,
    private val analytics: Analytics,
    private val appNavigator: AppNavigator,
    private val pendingAuthorisationTransactionsUseCase: LoadAccountListUseCase,
    private val getMyCardScreenDataUseCase: GetMyCardScreenDataUseCase,
    private val freezeUnfreezeCardUseCase: ResetAndFetchUseCase,
    private val bundler: Bundler
) : BaseViewModel() {
    /**
     * Starts from a state built only from the brand; later code reads it with !! because each
     * update assigns a full copy and never null.
     */
    val _uiState = MutableLiveData(MyCardScreenState(buildConfigInfoProvider.getBrand()))
    val uiState: LiveData<MyCardScreenState> = _uiState

    /**
     * One shared instance: getCards sets its logo and state, and the same object is passed into
     * the spend-authorisation model.
     */
    val cardArtModel: CardArtUIModel = CardArtUIModel(brandLogoMapper = brandLogoMapper)

    /**
     * Posted with postValue when a deep link should open the name-options screen; observers
     * receive each posted event.
     */
    private val _navigationEvents = MutableLiveData<ViewEvent>()
    val navigationEvents: LiveData<ViewEvent> = _navigationEvents

    /**
     * Set by the screen and cleared by clearStepUpLauncher; startStepUpAuth launches through it
     * with a safe call, so nothing is launched while it is null.
     */
    private var stepUpLauncher: ActivityResultLauncher<Intent>? = null
    var walletAvailable: Boolean = false
    var canAddToGooglePay: Boolean = false
    /**
     * Set once an OPC token has been fetched; the next onResume reads it to decide on a list
     * refresh and then resets it.
     */
    var addingToWallet: Boolean = false
    /**
     * The selected card's name options, cached by selectCard so openObleZa can be called without a
     * list.
     */
    private var obleZa: NameOptions? = null
    var obleZaEnabled: Boolean = false
    var authorisationHandled: Boolean = false
    var spendAuthShown: Boolean = false
    /**
     * cardLocked, hasCards and cardStateFlag are the three inputs to GooglePayEligibilityInput;
     * getCards resets the last two to null at the start of each load.
     */
    var cardLocked: Boolean? = null
    var hasCards: Boolean? = null
    var cardStateFlag: Boolean? = null
    /**
     * Set by onStepUpResult so that the following onResume skips its selectCard call, since the
     * forced getCards reload reselects the card itself.
     */
    var returnedFromStepUp: Boolean = false

    init {
        analytics.trackScreen("MyCard")
    }

    fun setStepUpLauncher(launcher: ActivityResultLauncher<Intent>) {
        stepUpLauncher = launcher
    }

    /**
     * The analytics action is recorded before the checks, so taps with no activity or no wallet
     * still count. The finally block clears both loading flags whether or not the token fetch or
     * wallet call fails.
     */
    fun addToWallet(activity: FragmentActivity?) {
        analytics.trackAction("MyCard", "AddToGooglePay")
        if (activity == null) return
        if (googlePayManager.isWalletAvailable() == false) return

        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value!!.copy(isAddingToWallet = true, isLoading = true)
                // If the sync returns anything other than an OpcToken, the cast throws and the
                // catch logs it without touching the wallet.
                val opc = getOPCUseCase.syncRepository(false) as OpcToken
                addingToWallet = true
                addToWallet(activity, opc)
            } catch (e: Exception) {
                logger.logException(e)
            } finally {
                _uiState.value = _uiState.value!!.copy(isAddingToWallet = false, isLoading = false)
            }
        }
    }

    /**
     * Runs on the main dispatcher because the wallet call takes the activity.
     */
    private suspend fun addToWallet(activity: FragmentActivity, opc: OpcToken) {
        withContext(Dispatchers.Main) {
            googlePayManager.addCardToWallet(
                activity,
                opc.token,
                buildConfigInfoProvider.getBrand()
            )
        }
    }

    /**
     * Does nothing when there are no cards; otherwise acts on the card at selectedIndex.
     */
    fun toggleFreeze(freeze: Boolean) {
        val currentState = _uiState.value!!
        if (currentState.cardItems.isEmpty()) return
        val selectedCard = currentState.cardItems[currentState.selectedIndex]

        if (freeze) {
            freezeCard(selectedCard.cardNumber)
        } else {
            unfreezeCard(selectedCard.cardNumber)
        }
    }

    /**
     * Marks the selected item as loading, calls the use case with freeze = true, then reruns the
     * Google Pay check with the current flags. On any failure it clears the item's spinner and
     * sets a Custom error.
     */
    fun freezeCard(fullCardNumber: String) {
        viewModelScope.launch {
            try {
                val currentIndex = _uiState.value!!.selectedIndex
                val items = _uiState.value!!.cardItems

                // The existing CardItem is changed in place; toList() makes a new list so the
                // copied state holds a different list instance.
                items[currentIndex].isLoading = true
                _uiState.value = _uiState.value!!.copy(
                    cardItems = items.toList(), cardError = null, isLoading = true
                )

                freezeUnfreezeCardUseCase.resetAndFetch(CardInput(freeze = true, cardNumber = fullCardNumber))

                _uiState.value = _uiState.value!!.copy(isLoading = false)
                checkGPayButtonStatus(
                    GooglePayEligibilityInput(
                        hasNonFrozenActivePrimaryCard = hasCards,
                        matchesFraudOrBlockCode = cardLocked,
                        idiq = cardStateFlag
                    )
                )
            } catch (e: Exception) {
                val currentIndex = _uiState.value!!.selectedIndex
                val items = _uiState.value!!.cardItems
                items[currentIndex].isLoading = false
                _uiState.value = _uiState.value!!.copy(
                    cardItems = items.toList(),
                    cardError = Custom(),
                    isLoading = false
                )
            }
        }
    }

    /**
     * Same flow as freezeCard, sending freeze = false to the use case.
     */
    fun unfreezeCard(fullCardNumber: String) {
        viewModelScope.launch {
            try {
                val currentIndex = _uiState.value!!.selectedIndex
                val items = _uiState.value!!.cardItems

                items[currentIndex].isLoading = true
                _uiState.value = _uiState.value!!.copy(
                    cardItems = items.toList(), cardError = null, isLoading = true
                )
                freezeUnfreezeCardUseCase.resetAndFetch(CardInput(freeze = false, cardNumber = fullCardNumber))

                _uiState.value = _uiState.value!!.copy(isLoading = false)
                checkGPayButtonStatus(
                    GooglePayEligibilityInput(
                        hasNonFrozenActivePrimaryCard = hasCards,
                        matchesFraudOrBlockCode = cardLocked,
                        idiq = cardStateFlag
                    )
                )
            } catch (e: Exception) {
                val currentIndex = _uiState.value!!.selectedIndex
                val items = _uiState.value!!.cardItems
                items[currentIndex].isLoading = false
                _uiState.value = _uiState.value!!.copy(
                    cardItems = items.toList(),
                    cardError = Custom(),
                    isLoading = false
                )
            }
        }
    }

    /**
     * The selected index is saved before the list is cleared, because selectCard in the finally
     * block resolves it against the new list; for example, a saved index of 2 with only two cards
     * loaded falls back to 0.
     */
    fun getCards(isFromDeepLink: Boolean = false, forceUpdate: Boolean = false) {
        viewModelScope.launch {
            val selectedIndex = _uiState.value!!.selectedIndex
            _uiState.value = _uiState.value!!.copy(cardItems = emptyList(), isLoadingGPay = false, isLoading = true)
            try {
                obleZaEnabled = userPermissions.isCardDetailsInAppEnabled()
                // Cleared so that a failed load does not leave stale eligibility inputs from an
                // earlier load.
                hasCards = null
                cardStateFlag = null

                val myCardScreenData = getMyCardScreenDataUseCase.getScreenData(forceUpdate)
                // A missing org or logo becomes an empty string for the Google Pay trigger and the
                // card art.
                val org = myCardScreenData?.org ?: ""
                val logo = myCardScreenData?.logo
                cardStateFlag = myCardScreenData?.idiq

                cardArtModel.logo = logo ?: ""
                cardArtModel.setState(CardArtUIModel.State.ACTIVE)

                val hasNameOptions = userPermissions.isObleZaEnabled()

                // Name options are used only when the feature is enabled, and an empty options
                // list is dropped before mapping.
                val nameOptions = if (hasNameOptions) myCardScreenData?.nameOptions else null

                val cardItems = myCardScreenData?.cardsList?.toCardItems(
                    brandLogoMapper = brandLogoMapper,
                    remoteConfig = remoteConfig,
                    options = nameOptions?.takeIf { it.options.isNotEmpty() },
                    logo = logo ?: ""
                ) ?: emptyList()

                // Becomes hasNonFrozenActivePrimaryCard in the eligibility input.
                hasCards = cardItems.hasAvailableCard()

                _uiState.value = _uiState.value!!.copy(
                    cardItems = cardItems,
                    hasCardsForGooglePay = true,
                    gPayDataTrigger = Pair(org, logo ?: ""),
                    isLoading = false
                )
                // Runs after the state holds the new cards, because checkGPayButtonStatus reads
                // the card at selectedIndex from that list.
                checkGPayButtonStatus(
                    GooglePayEligibilityInput(
                        hasNonFrozenActivePrimaryCard = hasCards,
                        matchesFraudOrBlockCode = cardLocked,
                        idiq = cardStateFlag
                    )
                )
                // Only for deep links with non-empty options: the logo resources give the text
                // colour (first) and the card art colour (second), with black and the default
                // background used when there is no logo.
                nameOptions?.takeIf { isFromDeepLink && it.options.isNotEmpty() }
                    ?.let { options ->
                        val logoResources = logo?.let { brandLogoMapper.getLogoResources(it) }
                        _navigationEvents.postValue(
                            ViewEvent.ObleZa(
                                options.copy(
                                    cardArt = logoResources?.second
                                        ?: DefaultColors.backgroundColor,
                                    textColor = logoResources?.first
                                        ?: Color.BLACK
                                )
                            )
                        )
                    }
            } catch (e: Exception) {
                // On failure the Google Pay button is disabled and the exception itself is exposed
                // as cardError.
                canAddToGooglePay = false
                _uiState.value = _uiState.value!!.copy(cardError = e, isLoadingGPay = false, isLoading = false)
            } finally {
                _uiState.value = _uiState.value!!.copy(isLoading = false)
                selectCard(selectedIndex)
            }
        }
    }

    /**
     * Builds the new state from the current value and posts it, so the change reaches observers
     * only when the post is applied on the main thread.
     */
    fun selectCard(index: Int) {
        val items = _uiState.value!!.cardItems
        // Out-of-range indexes fall back to the first card
        val newIndex = if (index >= items.size) 0 else index
        val currentCard = if (items.isEmpty()) null else items[newIndex]
        val gPayLoading = shouldShowGPayButton(walletAvailable, canAddToGooglePay, currentCard)
        // The options spinner shows only when the feature is enabled and the card reports name
        // options.
        val optionsLoading = userPermissions.isObleZaEnabled() && currentCard?.isNameOptionsAvailable == true

        _uiState.postValue(
            _uiState.value!!.copy(
                selectedIndex = newIndex,
                isLoadingGPay = gPayLoading,
                obleZaLoading = optionsLoading,
                isObleZaAvailable = currentCard?.nameOptions != null
            )
        )

        // Cached for openObleZa when it is called without an explicit list.
        obleZa = currentCard?.nameOptions
    }

    /**
     * An explicit list takes priority over the cached one; if both are null, nothing is tracked or
     * opened.
     */
    fun openObleZa(context: Context, obleZaList: NameOptions? = null) {
        (obleZaList?.let {
            obleZaList
        } ?: run {
            obleZa
        })?.let {
            analytics.trackEvent("ObleZa_MyCardView")

            appNavigator.navigateTo(
                context,
                AppNavigator.Destination.CARD_NAME_OPTIONS_ACTIVITY, bundleOf(
                    "CARD_NAME_OPTIONS_LIST" to it
                )
            )
        }
    }

    /**
     * Credit limit increase is always added first; the other sections follow in a fixed order,
     * each gated by its permission, with a URL built from the remote-config key.
     */
    fun buildSections() {
        val sections = ArrayList<SectionItem>()

        addSection(
            sections,
            SectionItem.Companion.Section.CREDIT_LIMIT_INCREASE,
            "credit_limit_increase"
        )

        if (userPermissions.isMyRewardsEnabled()) {
            addSection(sections, SectionItem.Companion.Section.MY_REWARDS, "my_rewards")
        }

        if (userPermissions.isCardActivationEnabled()) {
            addSection(sections, SectionItem.Companion.Section.CARD_ACTIVATION, "card_activation")
        }

        if (userPermissions.isLostOrStolenEnabled()) {
            addSection(sections, SectionItem.Companion.Section.LOST_OR_STOLEN, "lost_or_stolen")
        }

        if (userPermissions.isAdditionalCardholdersEnabled()) {
            addSection(
                sections,
                SectionItem.Companion.Section.ADDITIONAL_CARD_HOLDERS,
                "additional_card_holders"
            )
        }

        if (userPermissions.isViewMyPinEnabled()) {
            addSection(sections, SectionItem.Companion.Section.VIEW_MY_PIN, "view_my_pin")
        }

        _uiState.value = _uiState.value!!.copy(sectionItems = sections)
    }

    /**
     * The label is resolved from the fragment's resources with the brand name.
     */
    fun openSection(sectionItem: SectionItem, fragment: MyCardFragment) {
        openWebviewPlaceholder(
            sectionItem.getLabel(fragment.resources, buildConfigInfoProvider.getBrandName()),
            sectionItem.url,
            fragment
        )
    }

    /**
     * Acts on a section passed in the bundle: Google Pay and name-options entries are ignored
     * here, card details only raise a flag, activation goes through startCardActivation and the
     * rest open a webview.
     */
    fun openSectionFromBundle(bundle: Bundle?, fragment: MyCardFragment, cardActivationLauncher: ActivityResultLauncher<Intent>) {
        bundle?.getParcelable<SectionItem>("section_item_to_open")?.let { sectionItem ->
            when (sectionItem.section) {
                SectionItem.Companion.Section.ADD_TO_GOOGLE_PAY, SectionItem.Companion.Section.CARD_NAME_OPTIONS -> {
                }

                SectionItem.Companion.Section.CARD_DETAILS -> {
                    if (userPermissions.isCardDetailsInAppEnabled()) {
                        _uiState.value = _uiState.value!!.copy(isGettingCardDetails = true)
                    }
                }

                SectionItem.Companion.Section.CARD_ACTIVATION -> {
                    val activity = fragment.requireActivity()
                    startCardActivation(activity, fragment, cardActivationLauncher)
                }

                else -> openSection(sectionItem, fragment)
            }
            // Removing the key stops the same section from opening again when this bundle is
            // processed a second time.
            bundle.remove("section_item_to_open")
        }
    }

    /**
     * isGettingCardDetails is cleared first so the request is not repeated. The navigator hands
     * its intent to the callback, which tags it as a step-up and launches it through
     * stepUpLauncher; the result returns through onStepUpResult.
     */
    fun startStepUpAuth(activity: FragmentActivity?) {
        _uiState.value = _uiState.value!!.copy(isGettingCardDetails = false)
        val intentCallback = object : IntentCallback {
            override fun onIntent(intent: Intent) {
                intent.putExtra("EXTRA_IS_STEP_UP", true)
                stepUpLauncher?.launch(intent)
            }
        }
        analytics.trackScreen(AnalyticConstants.ScreenNames.CARD_DETAILS_IN_APP)
        activity?.let { activity ->
            appNavigator.navigateForResult(
                activity = activity,
                destination = AppNavigator.Destination.PASSCODE_ACTIVITY,
                intentCallback = intentCallback
            )
        }
    }

    /**
     * Only RESULT_OK reloads, and it forces a fresh fetch of the screen data.
     */
    fun onStepUpResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            returnedFromStepUp = true
            getCards(forceUpdate = true)
        }
    }

    fun clearStepUpLauncher() {
        stepUpLauncher = null
    }

    /**
     * The list refresh fires only when a wallet add was in progress and
     * walletRepository.isLocked() now returns true; addingToWallet is reset so this happens once.
     * The polling is started on every call, outside the coroutine.
     */
    fun onResume(context: Context) {
        viewModelScope.launch {
            authorisationHandled = false
            walletAvailable = walletRepository.isLocked()
            val shouldRefresh = addingToWallet && walletAvailable
            addingToWallet = false

            _uiState.value = _uiState.value!!.copy(refreshList = shouldRefresh)

            if (!returnedFromStepUp) {
                selectCard(_uiState.value!!.selectedIndex)
            } else {
                returnedFromStepUp = false
            }
        }

        pollForTransactionsToAuthorise(context)
    }

    /**
     * getCards only launches its work, and its finally block reselects the saved index once
     * loading ends.
     */
    fun refreshCardState() {
        val selected = uiState.value?.selectedIndex ?: 0
        getCards()
        selectCard(selected)
    }

    fun clearErrors() {
        _uiState.value = _uiState.value!!.copy(cardError = null)
    }

    /**
     * Clears refreshList after the screen has acted on it, so the refresh is not repeated.
     */
    fun onRefreshHandled() {
        _uiState.value = _uiState.value!!.copy(refreshList = false)
    }

    fun showInfoSheet() {
        _uiState.value = _uiState.value!!.copy(isInfoSheetVisible = true)
    }

    fun hideInfoSheet() {
        _uiState.value = _uiState.value!!.copy(isInfoSheetVisible = false)
    }

    fun openFaqs(title: String, fragment: MyCardFragment) {
        openWebviewPlaceholder(title, remoteConfig.buildUrl("faqs"), fragment)
    }

    /**
     * Ends the poll loop at its next condition check.
     */
    fun markAuthorisationHandled() {
        authorisationHandled = true
    }

    /**
     * The first check runs at once, then every 20 seconds; the condition is tested before each
     * check, so a flag set during the delay takes effect after that delay.
     */
    fun pollForTransactionsToAuthorise(context: Context) {
        viewModelScope.launch {
            while (!spendAuthShown && !authorisationHandled) {
                checkForTransactionAuthorisations(context)
                delay(TimeUnit.SECONDS.toMillis(20))
            }
        }
    }

    /**
     * Exits when PSD2 spend authorisation is disabled. spendAuthShown is set before navigating so
     * the poll loop stops, and errors are swallowed so a failed check does not end the loop.
     */
    suspend fun checkForTransactionAuthorisations(context: Context) {
        try {
            if (!userPermissions.isPsd2AuthSpendEnabled()) return
            val pendingTransactionAuth = pendingAuthorisationTransactionsUseCase.loadAccountList(Unit)
            pendingTransactionAuth?.let {
                spendAuthShown = true
                val spendAuth = PSD2TransactionPendingUIModel(
                    id = it.id,
                    cardLastDigits = it.cardLastDigits,
                    merchantName = it.merchantName,
                    transactionValue = it.transactionValue,
                    transactionValueAsInteger = it.transactionValueAsInteger,
                    transactionCurrency = it.transactionCurrency,
                    transactionDate = it.transactionDate,
                    cardArtUIModel = cardArtModel,
                    threeDSRequestorAppUrl = it.threeDSRequestorAppUrl ?: ""
                )
                appNavigator.navigateTo(
                    context,
                    AppNavigator.Destination.SPEND_AUTH_ACTIVITY,
                    bundler.toBundle(listOf("SPEND_AUTH_MODEL" to spendAuth))
                )
            }
        } catch (e: Exception) {
            // Do nothing
        }
    }

    /**
     * The key selects both the section's remote-config URL and, in buildSections, whether a
     * permission gates it.
     */
    private fun addSection(
        sections: MutableList<SectionItem>,
        section: SectionItem.Companion.Section,
        key: String
    ) {
        sections.add(
            SectionItem(
                section,
                remoteConfig.buildUrl(key)
            )
        )
    }

    // The button needs the card to be primary, not yet in the wallet and either active or an eligible IDIQ card
    private fun shouldShowGPayButton(
        walletAvailable: Boolean,
        canAddToGooglePay: Boolean,
        currentCard: CardItem?
    ): Boolean {
        // Example: no wallet, eligible, card inactive but cardStateFlag true with instant spend
        // enabled, and the card primary gives true; the same card when not primary gives false.
        // The result is stored as isLoadingGPay.
        return !walletAvailable && canAddToGooglePay && (currentCard?.isActive == true || (cardStateFlag == true && userPermissions.isDigitalWalletLoadInstantSpendEnabled()))
                && currentCard?.isPrimary == true
    }

    /**
     * Refreshes walletAvailable and canAddToGooglePay, then recomputes visibility for the selected
     * card. getOrNull turns an out-of-range index into no card, which hides the button, and any
     * exception hides it too.
     */
    suspend fun checkGPayButtonStatus(input: GooglePayEligibilityInput) {
        try {
            walletAvailable = walletRepository.isLocked()
            canAddToGooglePay = canShowAddToGooglePayButtonUseCase.canShow(input)

            val selectedIndex = _uiState.value!!.selectedIndex
            val currentCard = _uiState.value!!.cardItems.getOrNull(selectedIndex)
            val gPayLoading = shouldShowGPayButton(walletAvailable, canAddToGooglePay, currentCard)

            _uiState.value = _uiState.value!!.copy(isLoadingGPay = gPayLoading)
        }
        catch (e: Exception) {
            canAddToGooglePay = false
            _uiState.value = _uiState.value!!.copy(isLoadingGPay = false)
        }
    }

    /**
     * With native activation enabled the activity is launched for a result through
     * cardActivationLauncher; otherwise the card-activation URL opens in a webview.
     */
    fun startCardActivation(
        activity: FragmentActivity,
        fragment: MyCardFragment,
        cardActivationLauncher: ActivityResultLauncher<Intent>
    ) {
        if (userPermissions.isNativeCardActivationEnabled()) {
            val intentCallback = StepUpIntentCallback(
                launcher = cardActivationLauncher
            )
            appNavigator.navigateForResult(
                activity = activity,
                destination = AppNavigator.Destination.CARD_ACTIVATION_ACTIVITY,
                intentCallback = intentCallback
            )
        } else {
            openSection(
                SectionItem(
                    SectionItem.Companion.Section.CARD_ACTIVATION,
                    remoteConfig.buildUrl("card_activation")
                ), fragment
            )
        }
    }

    /**
     * The analytics action uses the title with its spaces removed; the webview is added through
     * the fragment's child fragment manager before the fragment is notified.
     */
    private fun openWebviewPlaceholder(title: String, url: String, fragment: MyCardFragment) {
        analytics.trackAction("MyCard", title.removeSpaces())
        baseWebviewFragmentLauncher.launch(
            fragmentManager = fragment.childFragmentManager,
            webviewFragmentType = WebviewFragmentType.STANDARD,
            url = url,
            webViewTitle = title,
            isInternalUrl = true
        )
        fragment.onWebviewOpened(title)
    }

    /**
     * ObleZa is the only event; it carries the name options with their colours already set.
     */
    sealed class ViewEvent {
        data class ObleZa(val options: NameOptions) : ViewEvent()
    }
}
