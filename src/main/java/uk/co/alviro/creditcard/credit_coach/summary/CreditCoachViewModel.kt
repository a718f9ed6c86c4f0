/*
 * Drives a credit-coaching screen by holding one CreditCoachScreenState in LiveData and replacing
 * it with copies as UI callbacks arrive, and most handlers also send analytics events. Loading
 * runs in viewModelScope coroutines through use cases: the account number at creation, then either
 * the steps tab data or the consent check, which loads the credit score summary once consent is
 * given. The flags hasUserConsentBeenRetrieved and hasStepsDataBeenRetrieved stop a tab from
 * loading again after it has loaded, and onStepsTabSelected toggles the tab and starts whichever
 * load that tab still needs. Navigation is mostly expressed as screenState or pendingNavigation
 * values for the view to act on, except step deep links, which go straight to AppNavigator.
 */
package uk.co.alviro.creditcard.credit_coach.summary

import accounts.model.CreditCoachCreditSummary
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import support.RegionalFormats
import support.UiEvent
import deeplinks.StepDeepLinks
import errors.connectionErrorCode
import errors.creditScoreErrorCode
import java.util.Locale
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import logging.Logger
import permission.PermissionsProvider
import permission.RemoteConfig
import helpers.ResourcesHelper
import analytics.Analytics
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachPage
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames
import uk.co.alviro.creditcard.core.utils.formatDate
import uk.co.alviro.creditcard.credit_coach.CreditCoachIcons
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.dataclasses.DeepLinkType
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.CreditCoachFeature
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.CreditCoachPill
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.CreditScoreResult
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.InterstitialState
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.InterstitialType
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.PendingNavigation
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.ScreenState
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.StepsResult
import uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepositoryImpl.CreditCoachResult
import uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachDetailsUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachLoadUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachUpdateUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.FirstTimeVisitUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.ResetCreditCoachUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.SaveCreditCoachPageUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.SendMIEventUsecase
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase

/**
 * Every handler reads the latest state through getState right before writing a copy back, so a
 * write made after a suspension keeps changes that other coroutines stored in the meantime.
 */
class CreditCoachViewModel(
    private val getCreditCoachConsentUseCase: CreditCoachLoadUseCase,
    private val getCreditCoachCreditSummaryUseCase: CreditCoachUpdateUseCase,
    private val unregisterUserFromCreditCoachUseCase: CreditCoachDetailsUseCase,
    private val getCreditViewURLUseCase: SaveCreditCoachPageUseCase,
    private val getAccountFullDetailsUseCase: GetAccountFullDetailsUseCase,
    private val userPermissions: PermissionsProvider,
    private val analytics: Analytics,
    private val logger: Logger,
    private val resourcesHelper: ResourcesHelper,
    private val getStepsDataUseCase: ResetCreditCoachUseCase,
    private val creditCoachCCStepsFirstTimeVisitUseCase: FirstTimeVisitUseCase,
    private val sendMIEventUsecase: SendMIEventUsecase,
    private val navigator: AppNavigator
) : BaseViewModel() {
    /**
     * Details-screen events routed through onEvent: the screen-view and accordion events only send
     * analytics, while card expansion, the CTA, FAQs and back also change state or navigate.
     */
    sealed class ViewEvent : UiEvent() {
        data object OnACSDetailsScreenView : ViewEvent()
        data object OnCCSDetailsBack : ViewEvent()
        data object OnCCSDetailsFAQs : ViewEvent()
        data class OnHowStateChange(val isExpanded: Boolean) : ViewEvent()
        data class OnNewCardExpanded(val expandedId: Int) : ViewEvent()
        data class OnStepDetailCTAClicked(val context: Context) : ViewEvent()
        data class OnWhatStateChange(val isExpanded: Boolean) : ViewEvent()
        data class OnWhyStateChange(val isExpanded: Boolean) : ViewEvent()
    }

    companion object

    /**
     * Starts with the welcome title and subtitle as they are as interstitial button labels;
     * showInterstitial later replaces them with upper-cased versions.
     */
    private val uiState: MutableLiveData<CreditCoachScreenState> =
        MutableLiveData(
            CreditCoachScreenState(
                interstitialFirstButtonTitle = resourcesHelper.getString(CreditCoachStrings.welcomeTitle),
                interstitialSecondButtonTitle = resourcesHelper.getString(CreditCoachStrings.welcomeSubtitle)
            )
        )

    /**
     * Property initializers and init blocks run in textual order, so uiState already holds its
     * value when getAccountNumber's coroutine writes into it.
     */
    init {
        getAccountNumber()
    }

    private fun trackDetailsScreen() {
        analytics.trackScreen(ScreenNames.CCS_DETAILS_PAGE)
    }

    private fun trackDetailsBackClick() {
        analytics.trackButtonClick(ScreenNames.CCS_DETAILS_PAGE, ButtonNames.BACK)
    }

    private fun trackFaqsClick() {
        analytics.trackButtonClick(ScreenNames.CCS_DETAILS_PAGE, ButtonNames.FAQS)
    }

    private fun trackHowAccordionToggle(isExpanded: Boolean) {
        val state = if (isExpanded) "Expand" else "Collapse"
        // The action is the accordion's str() name followed by "_Expand" or "_Collapse", under the
        // details page category; the what and why trackers below build their actions the same way.
        analytics.trackEvent(ScreenNames.CCS_DETAILS_PAGE.str(), "${ButtonNames.HOW_ACCORDION.str()}_${state}")
    }

    private fun trackWhatAccordionToggle(isExpanded: Boolean) {
        val state = if (isExpanded) "Expand" else "Collapse"
        analytics.trackEvent(ScreenNames.CCS_DETAILS_PAGE.str(), "${ButtonNames.WHAT_ACCORDION.str()}_${state}")
    }

    private fun trackWhyAccordionToggle(isExpanded: Boolean) {
        val state = if (isExpanded) "Expand" else "Collapse"
        analytics.trackEvent(ScreenNames.CCS_DETAILS_PAGE.str(), "${ButtonNames.WHY_ACCORDION.str()}_${state}")
    }

    // Chooses the card to expand from the one currently expanded and the one clicked; -1 means none.
    private fun selectExpandedCard(cardId: Int) {
        // Traced cases: from 1, clicking 1 or 2 opens 2, clicking 3 opens 3 and clicking 4 opens
        // 4; from 2, clicking 2 or 3 opens 3 and clicking 1 opens 1; from 3, clicking 3 gives -1
        // and any other card opens it; from -1 the clicked card opens. Any other current id, such
        // as 4, always yields -1.
        uiState.value = getState().copy(
            selectedCardId = when {
                getState().selectedCardId == 1 && (cardId == 1 || cardId == 2) -> 2
                getState().selectedCardId == 1 && cardId == 3 ||
                        (getState().selectedCardId == 2 && (cardId == 2 || cardId == 3)) -> 3
                (getState().selectedCardId == 3 && cardId != 3) ||
                        (getState().selectedCardId == 2 && cardId != 2 && cardId != 3) ||
                        (getState().selectedCardId == 1 && cardId != 1 && cardId != 2) -> cardId
                getState().selectedCardId == -1 -> cardId
                else -> -1
            }
        )
    }

    /**
     * The non-null assertion holds because uiState starts with a value and every write stores a
     * copy of an existing state.
     */
    private fun getState(): CreditCoachScreenState = uiState.value!!

    /**
     * Returns the score change, not an amount of credit. For example, creditScore 640 with
     * lastCreditScore 620 gives 20, and a drop gives a negative number. getCreditScoreSummary uses
     * it for ptsScore and hasScoreIncreased.
     */
    fun getAvailableCredit(summary: CreditCoachCreditSummary): Int {
        return summary.creditScore - summary.lastCreditScore
    }

    /**
     * Exposes the state as read-only LiveData, so only this class writes it.
     */
    fun getUiState(): LiveData<CreditCoachScreenState> {
        return uiState
    }

    /**
     * Upper bounds are inclusive: 550 gives "1", 551 gives "2", 603 gives "3", 627 gives "4", and
     * 628 or more gives "5". Zero and negative scores fall in "1".
     */
    fun getScoreBand(creditScore: Int): String {
        return when {
            creditScore <= 550 -> { "1" }
            creditScore <= 565 -> { "2" }
            creditScore <= 603 -> { "3" }
            creditScore <= 627 -> { "4" }
            else -> { "5" }
        }
    }

    /**
     * Both counts are whole days in the system time zone. daysSinceCreated runs from createdAt
     * plus one day up to now, so a step created three days ago gives 2 and gets the New pill,
     * while one created under two days ago gives 0 and gets none. daysToExpiry runs from now up to
     * expiryAt minus one day, so expiry in five days gives 4, which is formatted into the expiry
     * text. When both counts apply, the New pill wins, and a null timestamp skips its own check.
     */
    private fun buildStatusMessage(
        createdAt: Instant?,
        expiryAt: Instant?
    ): CreditCoachPill {
        val now = Clock.System.now()
        val oneDay = 1.days
        val daysSinceCreated = createdAt?.plus(oneDay)?.let { it.daysUntil(now, TimeZone.currentSystemDefault()) }
        val daysToExpiry = expiryAt?.minus(oneDay)?.let { now.daysUntil(it, TimeZone.currentSystemDefault()) }

        return when {
            daysSinceCreated != null && daysSinceCreated in 1..7 -> {
                CreditCoachPill.PositivePill(resourcesHelper.getString(CreditCoachStrings.stepNew))
            }
            daysToExpiry != null && daysToExpiry in 1..7 -> {
                CreditCoachPill.NegativePill(
                    resourcesHelper.getFormattedString(CreditCoachStrings.stepExpiresInDays, daysToExpiry)
                )
            }
            else -> CreditCoachPill.NoPill
        }
    }

    /**
     * Shows the loading state at once, then fetches the steps in a coroutine. NoData and Error
     * only set their stepsResult, while both success branches also fill the step card.
     */
    fun getStepsData() {
        uiState.value = getState().copy(
            stepsResult = StepsResult.LoadingStepsResult
        )
        viewModelScope.launch {
            try {
                // Read before the call so both success branches share the same default title and
                // subtitle; stepTitle is compared with this text to detect the default card.
                val tab2TitleText: String = resourcesHelper.getString(CreditCoachStrings.stepsTabTitle)
                val tab2SubTitleText: String = resourcesHelper.getString(CreditCoachStrings.stepsTabSubtitle)
                when (val result = getStepsDataUseCase.resetCreditCoach(Unit)) {
                    CreditCoachResult.NoData -> {
                        uiState.value = getState().copy(
                            stepsResult = StepsResult.EmptyStepsResult
                        )
                    }
                    CreditCoachResult.Error -> {
                        uiState.value = getState().copy(
                            stepsResult = StepsResult.ErrorStepsResult
                        )
                    }
                    is CreditCoachResult.SuccessWithCredit -> {
                        trackNoStepBanner()
                        // counts.first() throws on an empty list, which lands in the catch block
                        // below; a null count becomes level 0.
                        val totalSteps = result.data.summary.counts.first().count
                        // This branch always shows the default card, with no pill and no CTA.
                        uiState.value = getState().copy(
                            userCurrentLevel = totalSteps ?: 0,
                            stepCardTitle = tab2TitleText,
                            stepCardSubTitle = tab2SubTitleText,
                            pill = CreditCoachPill.NoPill,
                            isStepCardCtaNeeded = false,
                            stepsResult = StepsResult.SuccessStepsResult
                        )
                    }
                    is CreditCoachResult.SuccessWithSteps -> {
                        val stepsData = result.data
                        val summary = stepsData.summary
                        // Only the first step is shown. An empty list gives a null step, and every
                        // value below then falls back to empty text or a default.
                        val step = stepsData.steps.takeIf { it.isNotEmpty() }?.first()
                        val expiryDate = step?.expiryAt?.formatDate("dd MMMM yyyy") ?: ""
                        val startDate = step?.startAt?.formatDate("dd MMMM yyyy") ?: ""
                        // The currency symbol for RegionalFormats.locale is joined directly to the
                        // value with no space; without a payment the text is empty.
                        val payment = step?.payment?.let {
                            it.currency.getSymbol(RegionalFormats.locale) + it.value
                        } ?: ""
                        // Fills the ${timestamps.startAt}, ${timestamps.expiryAt} and ${payment}
                        // placeholders, ignoring case, with the values above. The backslash
                        // escapes Kotlin's string template, so the literal dollar sign is matched.
                        // A placeholder whose value is absent becomes empty text.
                        val description = step?.content?.description
                            ?.replace("\${timestamps.startAt}", startDate, ignoreCase = true)
                            ?.replace("\${timestamps.expiryAt}", expiryDate, ignoreCase = true)
                            ?.replace("\${payment}", payment, ignoreCase = true) ?: ""
                        // Lowercasing with Locale.ROOT makes the match independent of the device
                        // language; a null or unlisted category gets the persistentDebt icon.
                        val iconRes = when (step?.category?.lowercase(Locale.ROOT)) {
                            "persistent debt" -> CreditCoachIcons.persistentDebt
                            "credit education" -> CreditCoachIcons.creditEducation
                            "not up to date" -> CreditCoachIcons.notUpToDate
                            "cash" -> CreditCoachIcons.cash
                            "review us" -> CreditCoachIcons.reviewUs
                            "payments" -> CreditCoachIcons.payments
                            else -> CreditCoachIcons.persistentDebt
                        }
                        val expiryMessage = resourcesHelper.getFormattedString(
                            CreditCoachStrings.stepExpiryMessage,
                            expiryDate
                        )
                        // A step with the fixed id "XXXX", or one without a title, shows the
                        // default title.
                        val stepTitle = if (step?.id == "XXXX") {
                            tab2TitleText
                        } else {
                            step?.content?.title ?: tab2TitleText
                        }
                        // isDefaultTitle sets the next three values. When true: the default
                        // subtitle, no pill and no CTA. When false: the expiry message, the pill
                        // from buildStatusMessage and a CTA. It is also true when a step's own
                        // title equals the default text.
                        val isDefaultTitle = stepTitle == tab2TitleText
                        val stepSubTitle = tab2SubTitleText.takeIf { isDefaultTitle } ?: expiryMessage
                        val pill = CreditCoachPill.NoPill.takeIf { isDefaultTitle }
                            ?: buildStatusMessage(step?.createdAt, step?.expiryAt)
                        // takeIf yields false when the title is the default and null otherwise, so
                        // the elvis turns the non-default case into true.
                        val hasActiveStep = false.takeIf { isDefaultTitle } ?: true
                        // The CTA target is the first configured deep link whose id matches the
                        // step id; with no match or no step it is null.
                        val deepLink = StepDeepLinks.getDeepLinks().firstOrNull { it.id == step?.id }

                        // overview and stepCardTitle both come from the step title but fall back
                        // differently: overview to empty text, stepCardTitle to the default title.
                        uiState.value = getState().copy(
                            startAt = startDate,
                            expiryAt = expiryDate,
                            reason = step?.name ?: "",
                            detail = description,
                            payment = payment,
                            overview = step?.content?.title ?: "",
                            callToAction = step?.content?.ctaText ?: "",
                            stepsDetailsDrawableId = iconRes,
                            userCurrentLevel = summary.counts.first().count ?: 0,
                            stepCardTitle = stepTitle,
                            stepCardSubTitle = stepSubTitle,
                            pill = pill,
                            isStepCardCtaNeeded = hasActiveStep,
                            stepsResult = StepsResult.SuccessStepsResult,
                            stepsDetailCTAData = deepLink
                        )
                        // Records the first visit only if the state does not already mark the
                        // steps as visited; that flag is filled by checkUserVisitedCCSteps in its
                        // own coroutine.
                        if (!getState().hasUserVisitedCCSteps) {
                            setUserVisitedCCSteps()
                        }
                    }
                }
                // Runs after every branch, NoData and Error included, so hasStepsDataBeenRetrieved
                // becomes true and onStepsTabSelected will not reload. getState is read again here
                // so the branch's update is kept.
                uiState.value = getState().copy(
                    screenState = ScreenState.ENTRY_SCREEN,
                    hasStepsDataBeenRetrieved = true
                )
            } catch (e: Exception) {
                // Any thrown failure shows the empty result and leaves hasStepsDataBeenRetrieved
                // false, so a later return to tab 0 fetches again.
                logger.logException(e)
                uiState.value = getState().copy(
                    screenState = ScreenState.ENTRY_SCREEN,
                    hasStepsDataBeenRetrieved = false,
                    stepsResult = StepsResult.EmptyStepsResult
                )
            }
        }
    }

    /**
     * There are three outcomes. Unanswered consent keeps the score loading and requests internal
     * navigation. Declined consent shows the entry screen with no score request. Given consent
     * enables the score and awaits getCreditScoreSummary inline, since that function suspends.
     */
    fun getUserConsent() {
        uiState.value = getState().copy(
            creditScoreResult = CreditScoreResult.LoadingResult
        )

        viewModelScope.launch {
            try {
                val consent = getCreditCoachConsentUseCase.loadCreditCoach(true)
                if (consent.isConsentUnanswered()) {
                    uiState.value = getState().copy(
                        userAcceptedTC = false,
                        pendingNavigation = PendingNavigation.InternalNavigation,
                        creditScoreResult = CreditScoreResult.LoadingResult
                    )
                } else if (!consent.isConsentGiven()) {
                    // Ts & Cs not agreed
                    uiState.value = getState().copy(
                        screenState = ScreenState.ENTRY_SCREEN,
                        userAcceptedTC = false,
                        creditScoreResult = CreditScoreResult.NotRequestedResult
                    )
                } else {
                    // Ts & Cs agreed
                    uiState.value = getState().copy(
                        isCreditScoreEnabled = true,
                        screenState = ScreenState.ENTRY_SCREEN,
                        isUserRegistered = true,
                        userAcceptedTC = true
                    )
                    getCreditScoreSummary()
                }
                // Runs after all three outcomes, following any score load. Report and simulator
                // need both their permission and given consent. Marking consent as retrieved stops
                // onUserDataUpdated and onStepsTabSelected from asking again.
                uiState.value = getState().copy(
                    isCreditReportEnabled = userPermissions.isCreditCoachReportEnabled() && consent.isConsentGiven(),
                    isScoreSimulatorEnabled = userPermissions.isCreditCoachScoreSimulatorEnabled() && consent.isConsentGiven(),
                    hasUserConsentBeenRetrieved = true
                )
            } catch (e: Exception) {
                logger.logException(e)
                // Exceptions that are Connection keep the existing feature flags and show the
                // connection error. Any other failure turns every credit tool off and flags a
                // summary error. In both cases hasUserConsentBeenRetrieved stays false, so the
                // check runs again next time.
                if (e is Connection) {
                    uiState.value = getState().copy(
                        screenState = ScreenState.ENTRY_SCREEN,
                        creditScoreResult = CreditScoreResult.NotRequestedResult,
                        errorCode = connectionErrorCode(),
                        hasNoConnectionErrorCreditSummary = true,
                        infoDialogHeader = resourcesHelper.getString(CreditCoachStrings.connectionErrorTitle)
                    )
                } else {
                    uiState.value = getState().copy(
                        isCreditScoreEnabled = false,
                        screenState = ScreenState.ENTRY_SCREEN,
                        isCreditReportEnabled = false,
                        isScoreSimulatorEnabled = false,
                        isHubEnabled = false,
                        isRepaymentCalculatorEnabled = false,
                        hasErrorCreditSummary = true,
                        creditScoreResult = CreditScoreResult.NotRequestedResult
                    )
                }
            }
        }
    }

    /**
     * Runs in its own coroutine that nobody awaits, and a failure is not caught here.
     */
    fun setUserVisitedCCSteps() {
        viewModelScope.launch {
            creditCoachCCStepsFirstTimeVisitUseCase.setVisited(true)
        }
    }

    /**
     * Each nullable argument counts as false when null. Feature flags are re-read from
     * permissions, and the screen shows LOADING until a loader sets ENTRY_SCREEN.
     */
    fun onUserDataUpdated(
        isLoggedIn: Boolean?,
        permissionEACS: Boolean?,
        logoAndFirstName: Boolean?,
        warningsDismissed: Boolean?
    ) {
        // tabIndex is 1 only when logoAndFirstName is true and warningsDismissed is exactly false.
        // For example, true with false gives 1, true with null gives 0, and false with any value
        // gives 0.
        uiState.value = getState().copy(
            isOpenedFromMyAccount = isLoggedIn ?: false,
            isOpenedFromMoreMenu = permissionEACS ?: false,
            isCCSEnabled = userPermissions.isCreditCoachStepsEnabled(),
            isCreditScoreEnabled = userPermissions.isCreditCoachGraphEnabled(),
            isHubEnabled = userPermissions.isCreditCoachHubEnabled(),
            isRepaymentCalculatorEnabled = userPermissions.isCreditCoachRepaymentCalculatorEnabled(),
            isFromDeepLink = logoAndFirstName ?: false,
            screenState = ScreenState.LOADING,
            tabIndex = if (warningsDismissed == true && userPermissions.isCreditCoachStepsEnabled() ||
                logoAndFirstName != true || warningsDismissed != false
            ) 0 else 1,
            isTabsView = userPermissions.isCreditCoachStepsEnabled()
        )

        // Reads the tabIndex just written. With steps on tab 0 it loads the visit flag and the
        // steps; otherwise it checks consent once, or goes straight to the entry screen if consent
        // was already retrieved.
        if (userPermissions.isCreditCoachStepsEnabled() && getState().tabIndex == 0) {
            checkUserVisitedCCSteps()
            getStepsData()
        } else {

            if (!getState().hasUserConsentBeenRetrieved) {
                getUserConsent()
            } else {
                uiState.value = getState().copy(
                    screenState = ScreenState.ENTRY_SCREEN
                )
            }
        }
    }

    /**
     * Only InterstitialType.FIRST sets isFirstInterstitialShown and gets a second button, and the
     * animation also needs permissionEACS; onInterstitialContinue and onInterstitialSkip use that
     * flag to pick their analytics category. Upper-casing with Locale.ENGLISH keeps the labels
     * independent of the device locale. warningsDismissed is stored as isScreenReaderOn.
     */
    fun showInterstitial(
        interstitialType: InterstitialType?,
        isLoginSuccessful: Boolean?,
        permissionEACS: Boolean,
        firstAndLastName: Boolean?,
        warningsDismissed: Boolean
    ) {
        val result: CreditCoachScreenState = getState()
        uiState.value = result.copy(
            isFirstInterstitialShown = interstitialType == InterstitialType.FIRST,
            interstitialTitle = CreditCoachStrings.interstitialTitle,
            isOpenedFromMyAccount = isLoginSuccessful ?: false,
            canStartAnimation = interstitialType == InterstitialType.FIRST && permissionEACS,
            interstitialFirstButtonTitle = resourcesHelper.getString(CreditCoachStrings.welcomeTitle).uppercase(
                Locale.ENGLISH
            ),
            interstitialSecondButtonTitle = if (interstitialType == InterstitialType.FIRST) {
                resourcesHelper.getString(CreditCoachStrings.welcomeSubtitle).uppercase(Locale.ENGLISH)
            } else {
                null
            },
            isOpenedFromMoreMenu = firstAndLastName ?: false,
            isTabsView = userPermissions.isCreditCoachStepsEnabled(),
            isScreenReaderOn = warningsDismissed
        )
    }

    /**
     * A null type is tracked as the welcome interstitial.
     */
    fun trackInterstitialView(interstitialType: InterstitialType?) {
        if (interstitialType == InterstitialType.FIRST) {
            analytics.trackScreen(ScreenNames.CC_LOGIN_INTERSTITIAL)
        } else {
            analytics.trackScreen(ScreenNames.CC_WELCOME_INTERSTITIAL)
        }
    }

    fun trackErrorWarning() {
        analytics.trackScreen(ScreenNames.CCS_ERROR_WARNING)
    }

    fun onMainHubBack() {
        analytics.trackButtonClick(ScreenNames.CCS_MAIN_HUB, ButtonNames.BACK)
        exitScreen()
    }

    fun trackMainHubView() {
        analytics.trackScreen(ScreenNames.CCS_MAIN_HUB)
    }

    /**
     * Clears any pending navigation, including the requests set by the terms, consent and payment
     * calculator handlers.
     */
    fun dismissError() {
        uiState.value = getState().copy(
            pendingNavigation = null
        )
    }

    fun showEntryScreen() {
        uiState.value = getState().copy(
            screenState = ScreenState.ENTRY_SCREEN
        )
    }

    fun onCloseRequested() {
        exitScreen()
    }

    /**
     * The login interstitial is tracked whenever the first interstitial was shown, and the welcome
     * one only while the interstitial screen is still showing. The dashboard state is set in every
     * case.
     */
    fun onInterstitialContinue() {
        if (getState().isFirstInterstitialShown) {
            analytics.trackEvent("CCLoginInterstitial", "Continue")
        } else if (!getState().isFirstInterstitialShown &&
            getState().interstitialScreenState == InterstitialState.INTERSTITIAL_SCREEN
        ) {
            analytics.trackEvent("CCWelcomeInterstitial", "Continue")
        }
        uiState.value = getState().copy(
            interstitialScreenState = InterstitialState.DASHBOARD_SCREEN
        )
    }

    /**
     * Opens the consent dialog with an EnabledFeature holding an empty URL. In
     * trackCancelSelection, onCreditContinue and getCreditViewUrl, EnabledFeature stands for the
     * credit report and DisabledFeature for the score simulator.
     */
    fun onCreditReport() {
        analytics.trackEvent("CCHome", "CreditReport")
        uiState.value = getState().copy(
            onShowConsentDialog = true,
            creditCoachFeature = CreditCoachFeature.EnabledFeature(""),
            consentDialogTitle = CreditCoachStrings.creditReportDialogMessage
        )
    }

    fun onUnsuccessfulRegistrationFaqs() {
        analytics.trackEvent("CCUnsuccessfulRegistration", "FAQs")
        showFaqScreen()
    }

    fun clearNotice() {
        uiState.value = getState().copy(showingSettingsBottomSheet = false)
    }

    fun clearDialog() {
        uiState.value = getState().copy(onShowUnregisterWarning = false)
    }

    fun trackCcsLevelSection() {
        analytics.trackButtonClick(
            ScreenNames.CCS_MAIN_HUB,
            ButtonNames.CCS_LEVEL_SECTION
        )
    }

    /**
     * The when covers every ViewEvent subtype, so adding a subtype requires a new branch here.
     */
    fun onEvent(viewEvent: CreditCoachViewModel.ViewEvent) {
        when (viewEvent) {

            CreditCoachViewModel.ViewEvent.OnACSDetailsScreenView -> {
                trackDetailsScreen()
            }

            is CreditCoachViewModel.ViewEvent.OnHowStateChange -> {
                trackHowAccordionToggle(viewEvent.isExpanded)
            }

            is CreditCoachViewModel.ViewEvent.OnWhatStateChange -> {
                trackWhatAccordionToggle(viewEvent.isExpanded)
            }

            is CreditCoachViewModel.ViewEvent.OnWhyStateChange -> {
                trackWhyAccordionToggle(viewEvent.isExpanded)
            }

            is CreditCoachViewModel.ViewEvent.OnNewCardExpanded -> {
                selectExpandedCard(viewEvent.expandedId)
            }

            is CreditCoachViewModel.ViewEvent.OnStepDetailCTAClicked -> {
                onStepDetailCTAClicked(viewEvent.context)
            }

            CreditCoachViewModel.ViewEvent.OnCCSDetailsFAQs -> {
                trackFaqsClick()
                showFaqScreen()
            }

            CreditCoachViewModel.ViewEvent.OnCCSDetailsBack -> {
                trackDetailsBackClick()
                showEntryScreen()

            }
        }
    }

    private fun showFaqScreen() {
        uiState.value = getState().copy(
            screenState = ScreenState.FAQS
        )
    }

    fun exitScreen() {
        uiState.value = getState().copy(
            screenState = ScreenState.EXIT
        )
    }

    /**
     * Closes the dialog first. The feature stored by onCreditReport or trackScoreSimulator only
     * picks which cancel event is sent, and a null feature sends none.
     */
    fun trackCancelSelection() {
        uiState.value = getState().copy(onShowConsentDialog = false)
        val feature: CreditCoachFeature? = getState().creditCoachFeature
        if (feature is CreditCoachFeature.EnabledFeature) {
            analytics.trackEvent(
                category = "CCHome",
                action = "CreditReport_Cancel"
            )
        } else if (feature is CreditCoachFeature.DisabledFeature) {
            analytics.trackEvent(
                category = "CCHome",
                action = "ScoreSimulator_Cancel"
            )
        }
    }

    /**
     * Clears the error flag before the fetch, so only a failure of this fetch sets it again. With
     * no feature stored, it only closes the dialog.
     */
    fun onCreditContinue() {
        uiState.value = getState().copy(
            onShowConsentDialog = false,
            hasErrorCreditSummary = false
        )
        val feature: CreditCoachFeature? = getState().creditCoachFeature
        if (feature is CreditCoachFeature.EnabledFeature) {
            analytics.trackEvent(
                category = "CCHome",
                action = "CreditReport_Continue"
            )
            getCreditViewUrl(CreditCoachPage.CREDIT_REPORT)
        } else if (feature is CreditCoachFeature.DisabledFeature) {
            analytics.trackEvent(
                category = "CCHome",
                action = "ScoreSimulator_Continue"
            )
            getCreditViewUrl(CreditCoachPage.SCORE_SIMULATOR)
        }
    }

    /**
     * Replaces the empty-URL feature with one carrying the fetched URL and shows the web view. On
     * failure the screen stays where it is and hasErrorCreditSummary is set.
     */
    private fun getCreditViewUrl(page: CreditCoachPage) {
        viewModelScope.launch {
            try {
                val creditUrl =
                    getCreditViewURLUseCase.saveCreditCoachPage(page)
                uiState.value = getState().copy(
                    screenState = ScreenState.FEATURE_WEBVIEW,
                    creditCoachFeature = when (page) {
                        CreditCoachPage.CREDIT_REPORT -> {
                            CreditCoachFeature.EnabledFeature(creditUrl)
                        }

                        CreditCoachPage.SCORE_SIMULATOR -> {
                            CreditCoachFeature.DisabledFeature(creditUrl)
                        }
                    }
                )
            } catch (e: Exception) {
                logger.logException(e)
                uiState.value = getState().copy(
                    hasErrorCreditSummary = true
                )
            }
        }
    }

    /**
     * Besides the event, this switches screenState to LEARN_MORE. trackCreditHub, trackAlerts and
     * trackPaymentCalculator likewise change state as well as tracking.
     */
    fun trackLearnMore() {
        analytics.trackEvent("CCHome", "LearnMore")
        uiState.value = getState().copy(
            screenState = ScreenState.LEARN_MORE
        )
    }

    fun trackNoStepBanner() {
        // The screen name is CCS_MAIN_HUB's str() followed by "_NoStepBanner".
        analytics.trackScreen("${ScreenNames.CCS_MAIN_HUB.str()}_NoStepBanner")
    }

    /**
     * Unlike exitScreen, this also clears hasErrorCreditSummary.
     */
    fun markExit() {
        uiState.value = getState().copy(
            screenState = ScreenState.EXIT,
            hasErrorCreditSummary = false
        )
    }

    fun trackScoreSimulator() {
        analytics.trackEvent(
            "CCHome",
            "ScoreSimulator"
        )
        uiState.value = getState().copy(
            onShowConsentDialog = true,
            creditCoachFeature = CreditCoachFeature.DisabledFeature(""),
            consentDialogTitle = CreditCoachStrings.scoreSimulatorDialogMessage
        )
    }

    fun trackToolsSettings() {
        // Opens the settings sheet; clearNotice, trackAlerts, trackTurnOffCc and
        // onSettingsTermsClicked close it.
        uiState.value = getState().copy(
            showingSettingsBottomSheet = true,
        )
        analytics.trackButtonClick(
            ScreenNames.CCS_MAIN_HUB,
            ButtonNames.CC_TOOLS_SETTINGS
        )
    }

    fun trackAlerts() {
        analytics.trackEvent(
            category = "CCSettings", action = "Alerts"
        )
        uiState.value = getState().copy(
            screenState = ScreenState.CC_ALERTS,
            showingSettingsBottomSheet = false
        )
    }

    fun trackCreditHub() {
        analytics.trackEvent(
            "CCHome", "CreditHub"
        )
        uiState.value = getState().copy(
            screenState = ScreenState.CREDIT_HUB
        )
    }

    fun trackPaymentCalculator() {
        analytics.trackEvent(
            "CCHome", "PaymentCalculator"
        )
        uiState.value = getState().copy(
            pendingNavigation = PendingNavigation.ExternalLinkNavigation
        )
    }

    fun trackTurnOffCc() {
        analytics.trackEvent("CCSettings", "TurnOffCC")
        // Swaps the settings sheet for the unregister warning, which unregister and clearDialog
        // both hide.
        uiState.value = getState().copy(
            showingSettingsBottomSheet = false,
            onShowUnregisterWarning = true
        )
    }

    fun buildAlertsUrl(remoteConfig: RemoteConfig): String {
        // Appends a fixed fragment to faqsUrl without checking whether the URL already has one.
        return remoteConfig.faqsUrl + "#alerts-&-notifications"
    }

    /**
     * The MI event is sent in a coroutine that is not awaited, so navigation happens right away.
     * Internal links go through the navigator with the caller's Context. External links open with
     * FLAG_ACTIVITY_NEW_TASK after hasOpenedExternalDeepLinkFromCCDetails is set, so restoreScreen
     * can return to the step details. Other link types and a null target do nothing beyond
     * analytics.
     */
    fun onStepDetailCTAClicked(context: Context) {
        viewModelScope.launch {
            sendMIEventUsecase.execute("ACS_STEP_DETAILS_CLICKED_CTA")
        }
        analytics.trackEvent(
            action = "Continue",
            category = ScreenNames.CCS_DETAILS_PAGE.str()
        )
        val target = getState().stepsDetailCTAData
        target?.let {
            when (it.type) {
                DeepLinkType.INTERNAL -> {
                    navigator.navigateToDeepLink(context, it.link)
                }
                DeepLinkType.EXTERNAL -> {
                    uiState.value = getState().copy(hasOpenedExternalDeepLinkFromCCDetails = true)
                    navigator.openExternalLink(it.link, listOf(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                else -> {}
            }
        }
    }

    /**
     * Returns to the entry screen and sets isEligibilityUpdated. With steps enabled it calls
     * onStepsTabSelected, which flips tabIndex and then loads whatever the new tab has not loaded
     * yet.
     */
    fun refreshOnResume() {
        uiState.value = getState().copy(
            screenState = ScreenState.ENTRY_SCREEN,
            isEligibilityUpdated = true
        )

        if (userPermissions.isCreditCoachStepsEnabled()) {
            onStepsTabSelected()
        }
    }

    fun restoreScreen() {
        // Reads the external-link flag once and clears it in the same update, so only the first
        // restore after an external link reopens the step details.
        uiState.value = getState().copy(
            screenState = if (getState().hasOpenedExternalDeepLinkFromCCDetails) ScreenState.STEPS_DETAILS
            else ScreenState.ENTRY_SCREEN,
            hasOpenedExternalDeepLinkFromCCDetails = false
        )
    }

    /**
     * Hides the warning first and sends accountNumber as the state holds it at this moment, which
     * depends on getAccountNumber having succeeded. A true result clears userAcceptedTC, while
     * false flags an error. Report and simulator then follow their permission only while the
     * result is false, so after a successful unregister both are off.
     */
    fun unregister() {
        uiState.value = getState().copy(onShowUnregisterWarning = false)
        viewModelScope.launch {
            try {
                val accountNumber = getState().accountNumber
                val result = unregisterUserFromCreditCoachUseCase.loadCreditCoachDetails(accountNumber)
                if (result) {
                    uiState.value = getState().copy(userAcceptedTC = false)
                } else {
                    uiState.value = getState().copy(
                        hasErrorCreditSummary = true
                    )
                }
                uiState.value = getState().copy(
                    isCreditReportEnabled = userPermissions.isCreditCoachReportEnabled() && !result,
                    isScoreSimulatorEnabled = userPermissions.isCreditCoachScoreSimulatorEnabled() && !result
                )
            } catch (e: Exception) {
                logger.logException(e)
                // Any exception keeps accepted terms and shows an error.
                uiState.value = getState().copy(hasErrorCreditSummary = true)
            }
        }
    }

    /**
     * Toggles tabIndex between 0 and 1 and sends the click for the tab being opened; any other
     * index is left unchanged. The checks below are tried in order and the first match wins: on
     * tab 1, loading consent comes before the terms navigation. On tab 0, steps load only if not
     * yet retrieved.
     */
    fun onStepsTabSelected() {
        val result: CreditCoachScreenState = getState()
        when (result.tabIndex) {
            0 -> {
                uiState.value = getState().copy(tabIndex = 1)
                analytics.trackButtonClick(
                    ScreenNames.CCS_MAIN_HUB,
                    ButtonNames.CREDIT_TOOLS_TAB
                )
            }
            1 -> {
                uiState.value = getState().copy(tabIndex = 0)
                analytics.trackButtonClick(
                    ScreenNames.CCS_MAIN_HUB,
                    ButtonNames.STEPS_TAB
                )
            }
        }
        when {
            getState().tabIndex == 1 && !getState().hasUserConsentBeenRetrieved -> {
                getUserConsent()
            }
            getState().tabIndex == 1 && getState().showTermsOnCreditTools -> {
                uiState.value = getState().copy(
                    pendingNavigation = PendingNavigation.InternalNavigation
                )
            }
            getState().tabIndex == 0 && !getState().hasStepsDataBeenRetrieved -> {
                checkUserVisitedCCSteps()
                getStepsData()
            }
            else -> {}
        }
    }

    fun onWelcomeAccordionToggle(isExpanded: Boolean) {
        val state = if (isExpanded) "Expand" else "Collapse"
        // Same action pattern as the details accordions, but under the main hub category.
        analytics.trackEvent(ScreenNames.CCS_MAIN_HUB.str(), "${ButtonNames.WELCOME_ACCORDION.str()}_${state}")
    }

    fun checkUserVisitedCCSteps() {
        viewModelScope.launch {
            // hasVisited suspends, and its result is written with a fresh getState read once it
            // returns.
            uiState.value = getState().copy(
                hasUserVisitedCCSteps = creditCoachCCStepsFirstTimeVisitUseCase.hasVisited()
            )
        }
    }

    /**
     * Called once from init. A failure is only logged and leaves accountNumber as it was.
     */
    fun getAccountNumber() {
        viewModelScope.launch {
            try {
                val accountDetails = getAccountFullDetailsUseCase.getAccountFullDetails(false)
                uiState.value = getState().copy(
                    accountNumber = accountDetails.getAccountNumber()
                )
            } catch (e: Exception) {
                logger.logException(e)
            }
        }
    }

    fun onStepsDetailsScreen() {
        analytics.trackButtonClick(
            ScreenNames.CCS_MAIN_HUB, ButtonNames.CCS_STEP_CTA
        )
        // The screen changes before the MI event coroutine starts, and that event is not awaited.
        uiState.value = getState().copy(
            screenState = ScreenState.STEPS_DETAILS
        )
        viewModelScope.launch {
            sendMIEventUsecase.execute("ACS_MAIN_HUB_CLICKED_CTA")
        }
    }

    fun onInterstitialSkip() {
        // Unlike Continue, the welcome "NotNow" event is sent whatever the interstitial state.
        if (getState().isFirstInterstitialShown) {
            analytics.trackEvent(
                "CCLoginInterstitial",
                "Skip"
            )
        } else {
            analytics.trackEvent(
                "CCWelcomeInterstitial",
                "NotNow"
            )
        }
        uiState.value = getState().copy(
            interstitialScreenState = InterstitialState.EXIT_INTERSTITIAL_SCREEN
        )
    }

    /**
     * Applies the terms outcome in one update: every flag follows isSuccess, report and simulator
     * also need their permission, and the score shows loading only on success. The summary then
     * loads in a coroutine; on failure nothing else runs and the score stays NotRequestedResult.
     */
    fun updateDashboardAfterTCs(
        isSuccess: Boolean
    ) {
        uiState.value = getState().copy(
            isCreditScoreEnabled = isSuccess,
            screenState = ScreenState.ENTRY_SCREEN,
            isCreditReportEnabled = userPermissions.isCreditCoachReportEnabled() && isSuccess,
            isScoreSimulatorEnabled = userPermissions.isCreditCoachScoreSimulatorEnabled() && isSuccess,
            isUserRegistered = isSuccess,
            userAcceptedTC = isSuccess,
            isEligibilityUpdated = false,
            creditScoreResult = if (!isSuccess) CreditScoreResult.NotRequestedResult
            else CreditScoreResult.LoadingResult
        )
        viewModelScope.launch {
            if (isSuccess) {
                getCreditScoreSummary()
            }
        }
    }

    /**
     * Suspends until the summary arrives, so getUserConsent sees the result before it continues.
     * For example, creditScore 640 with lastCreditScore 620 gives ptsScore 20, hasScoreIncreased
     * true and band "5". The MI event is sent inside the try, only for a non-zero score, so a
     * failure there also marks the summary as failed after the success state was stored.
     */
    suspend fun getCreditScoreSummary() {
        uiState.value = getState().copy(
            creditScoreResult = CreditScoreResult.LoadingResult
        )
        try {
            val summary: CreditCoachCreditSummary = getCreditCoachCreditSummaryUseCase.updateCreditCoach(true)
            uiState.value = getState().copy(
                currentCreditScore = summary.creditScore,
                ptsScore = getAvailableCredit(summary),
                hasScoreIncreased = getAvailableCredit(summary) > 0,
                lastUpdatedDate = resourcesHelper.getFormattedString(
                    CreditCoachStrings.scoreUpdatedOn,
                    summary.reportDate
                ),
                creditCoachCreditSummary = summary,
                creditScoreLevel = getScoreBand(summary.creditScore),
                creditScoreResult = CreditScoreResult.SuccessResult
            )
            if (summary.creditScore != 0) {
                sendMIEventUsecase.execute("CREDIT_SCORE_VIEW_SCORE")
            }
        } catch (e: Exception) {
            logger.logException(e)
            uiState.value = getState().copy(
                isCreditScoreEnabled = false,
                hasErrorCreditSummary = true,
                infoDialogHeader = resourcesHelper.getString(CreditCoachStrings.creditScoreErrorTitle),
                errorCode = creditScoreErrorCode(),
                creditScoreResult = CreditScoreResult.NotRequestedResult
            )
        }
    }

    fun onTermsClicked() {
        analytics.trackScreen("CCTerms")
        // Requests internal navigation; onSettingsTermsClicked does the same and also closes the
        // settings sheet and records an extra event.
        uiState.value = getState().copy(
            pendingNavigation = PendingNavigation.InternalNavigation
        )
    }

    fun onSettingsTermsClicked() {
        analytics.trackEvent("CCSettings", "Terms")
        analytics.trackScreen("CCTerms")
        uiState.value = getState().copy(
            showingSettingsBottomSheet = false,
            pendingNavigation = PendingNavigation.InternalNavigation
        )
    }
}
