/*
 * Holds, in one data class, every value the Credit Coach screens draw from: flags for which tools
 * are switched on, the current screen and interstitial and terms stages, score and step-card data,
 * and dialog and error switches. Each field has a default, so a fresh instance is a complete
 * starting state. New states come from copy(), which keeps hasScoreIncreased at its old value
 * unless it is passed, because its default is computed from ptsScore only at construction. The
 * default segments are five back-to-back score ranges from 0 to 710, each starting where the
 * previous one ends. isFirstInterstitialShown is the only var, so it can change in place, and
 * since it takes part in equals, the instance then compares differently.
 */
package uk.co.alviro.creditcard.credit_coach.models

import accounts.model.CreditCoachCreditSummary
import androidx.compose.ui.graphics.Color
import navigation.DeepLinkAction
import theme.AppColors
import uk.co.alviro.creditcard.credit_coach.CreditCoachDrawables
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.summary.Segment

/**
 * Data class that represents the different states and data needed to draw the Credit Coach feature view.
 */
data class CreditCoachScreenState(
    val interstitialScreenState: InterstitialState = InterstitialState.INTERSTITIAL_SCREEN,
    var isFirstInterstitialShown: Boolean = false,
    val interstitialTitle: Int = CreditCoachStrings.interstitialTitle,
    val isOpenedFromMyAccount: Boolean = false,
    val canStartAnimation: Boolean = false,
    val interstitialFirstButtonTitle: String = "",
    val interstitialSecondButtonTitle: String? = null,
    val isCreditScoreEnabled: Boolean = false,
    val creditCoachEligibilityState: CreditCoachEligibilityState = CreditCoachEligibilityState.UnknownState,
    val isOpenedFromMoreMenu: Boolean = false,
    val screenState: ScreenState = ScreenState.LOADING,
    val isCreditReportEnabled: Boolean = false,
    val isScoreSimulatorEnabled: Boolean = false,
    val isHubEnabled: Boolean = false,
    val isRepaymentCalculatorEnabled: Boolean = false,
    val isCCSEnabled: Boolean = false,
    val currentCreditScore: Int = 0,
    val segments: List<Segment> = listOf(
        Segment(0, 550),
        Segment(550, 565),
        Segment(565, 603),
        Segment(603, 627),
        Segment(627, 710)
    ),
    val ptsScore: Int = 0,
    val hasScoreIncreased: Boolean = ptsScore > 0,
    val lastUpdatedDate: String = "",
    val showingSettingsBottomSheet: Boolean = false,
    val onShowUnregisterWarning: Boolean = false,
    val creditCoachCreditSummary: CreditCoachCreditSummary? = null,
    val creditScoreLevel: String = "1",
    val isSettingsEnabled: Boolean = false,
    val onShowConsentDialog: Boolean = false,
    val creditCoachFeature: CreditCoachFeature = CreditCoachFeature.EnabledFeature(featureValue = ""),
    val isUserRegistered: Boolean = false,
    val hasErrorCreditSummary: Boolean = false,
    val title: String = "",
    val infoDialogHeader: String = "",
    val isErrorDialogVisible: Boolean = false,
    val hasNoConnectionErrorCreditSummary: Boolean = false,
    val errorScreenText: String = "",
    val errorTextColor: Color = AppColors.errorColor(),
    val hasFailedRegistering: Boolean = false,
    val onShowRetryDialog: Boolean = false,
    val isFromDeepLink: Boolean = false,
    val accountNumber: String = "",
    val pendingNavigation: PendingNavigation? = null,
    val hasUserConsentBeenRetrieved: Boolean = false,
    val hasStepsDataBeenRetrieved: Boolean = false,
    val consentDialogTitle: Int = 0,
    val tCsState: TCsState = TCsState.LOADING_TCS,
    val shouldShowTCsError: Boolean = false,
    val brandName: String = "",
    val tCsLinks: List<String> = listOf(),
    val selectedUrl: String = "",
    val hasUserDeclinedTCs: Boolean = false,
    val hasUserExitedTCs: Boolean = false,
    val startAt: String = "",
    val expiryAt: String = "",
    val reason: String = "",
    val detail: String = "",
    val payment: String = "",
    val selectedCardId: Int = 1,
    val callToAction: String = "",
    val overview: String = "",
    val stepsDetailsDrawableId: Int = CreditCoachDrawables.stepsDetails,
    val userCurrentLevel: Int = 0,
    val hasUserVisitedCCSteps: Boolean = false,
    val stepCardTitle: String = "",
    val stepCardSubTitle: String = "",
    val pill: CreditCoachPill = CreditCoachPill.NoPill,
    val isStepCardCtaNeeded: Boolean = false,
    val stepsResult: StepsResult = StepsResult.EmptyStepsResult,
    val tabIndex: Int = 0,
    val isTabsView: Boolean = false,
    val creditScoreResult: CreditScoreResult = CreditScoreResult.NotRequestedResult,
    val isScreenReaderOn: Boolean = false,
    val stepsDetailCTAData: DeepLinkAction? = null,
    val hasOpenedExternalDeepLinkFromCCDetails: Boolean = false,
    val userAcceptedTC: Boolean = false,
    val errorCode: String = "",
    val isEligibilityUpdated: Boolean = false,
    val showTermsOnCreditTools: Boolean = false,
    // Set by the screens' previews only; nothing in the app reads them.
    val canRedirectToCreditView: Boolean = false,
    val isLoadingCCAlert: Boolean = false,
    val isOverallStateLoading: Boolean = false,
    val isAllCCAlertsEnabled: Boolean = false,
    val isScoreSummarySuccessResultLoading: Boolean = false,
    val isLevelActive: Boolean = false,
    val currentScore: Int = 0,
    val scoreChange: Int = 0,
    val isRegistered: Boolean = false,
    val showCreditScore: Boolean = false,
    val showCreditReport: Boolean = false,
    val showScoreSimulator: Boolean = false,
    val showRepaymentCalculator: Boolean = false,
    val creditScore: Int = 0,
    val creditScoreBand: Int = 0,
    val isLoading: Boolean = false,
    val showCreditHub: Boolean = false,
    val showError: Boolean = false,
) {

    /**
     * Defines the available states of the CC screen.
     */
    enum class ScreenState {
        /**
         * screenState defaults to LOADING, so a newly built state sits on that value until a copy
         * sets another screen.
         */
        ENTRY_SCREEN,
        LEARN_MORE,
        CC_ALERTS,
        CREDIT_HUB,
        FEATURE_WEBVIEW,
        EXIT,
        LOADING,
        FAQS,
        STEPS_DETAILS
    }

    // Stage of the interstitial flow, kept apart from screenState; interstitialScreenState starts
    // at INTERSTITIAL_SCREEN.
    enum class InterstitialState {
        INTERSTITIAL_SCREEN,
        EXIT_INTERSTITIAL_SCREEN,
        DASHBOARD_SCREEN
    }

    // Stage of the terms and conditions flow; tCsState starts at LOADING_TCS and is tracked
    // separately from screenState and the interstitial stage.
    enum class TCsState {
        LOADING_TCS,
        TERMS_AND_CONDITIONS_SCREEN,
        POLICY_PAGE,
        EXIT_TCS
    }

    enum class InterstitialType {
        /**
         * Only two constants, so findByName scans at most two entries.
         */
        FIRST, SECOND;

        companion object {
            /**
             * Unlike valueOf, this returns null instead of throwing when nothing matches. The
             * match is exact and case-sensitive, so "FIRST" gives FIRST while "first" or "Second"
             * give null.
             */
            fun findByName(name: String?): InterstitialType? {
                // values() builds a fresh array on each call; the loop stops at the first constant
                // whose name equals the argument.
                for (e in values()) {
                    if (e.name == name) {
                        return e
                    }
                }
                // Also reached when name is null, because no constant name is null.
                return null
            }
        }
    }

    // Kept in the nullable pendingNavigation field, where null means nothing is waiting. Both
    // cases are objects with no data, so checking which one is set is a type or identity check.
    sealed class PendingNavigation {
        object ExternalLinkNavigation : PendingNavigation()
        object InternalNavigation : PendingNavigation()
    }

    /**
     * Defines the available states for the CC feature eligibility.
     */
    sealed class CreditCoachEligibilityState {
        /**
         * All cases are objects, so a when over this sealed class needs no else branch. The field
         * defaults to UnknownState.
         */
        object EligibleState : CreditCoachEligibilityState()
        object IneligibleState : CreditCoachEligibilityState()
        object UnknownState : CreditCoachEligibilityState()
        object PendingState : CreditCoachEligibilityState()
        object ErrorState : CreditCoachEligibilityState()
        /** Consent given: the customer goes straight to the dashboard. */
        object ErrorState2 : CreditCoachEligibilityState()
        object RegisteredState : CreditCoachEligibilityState()
    }

    /**
     * Defines whether the CC feature is enabled or disabled.
     */
    sealed class CreditCoachFeature(val value: String?) {
        /**
         * Both subclasses only forward featureValue to value, so enabled and disabled differ only
         * by type, read with an is-check. They are plain classes, so two instances with the same
         * value are not equal. The default is EnabledFeature with an empty value.
         */
        class EnabledFeature(featureValue: String?) : CreditCoachFeature(value = featureValue)
        class DisabledFeature(featureValue: String?) : CreditCoachFeature(value = featureValue)
    }

    // The pill shown on the step card; the field defaults to NoPill.
    sealed class CreditCoachPill {
        object NoPill : CreditCoachPill()
        /**
         * Data classes compare by pillText, so two pills of the same kind and text are equal,
         * while pills of different kinds with the same text are not.
         */
        data class PositivePill(val pillText: String) : CreditCoachPill()
        data class NegativePill(val pillText: String) : CreditCoachPill()
        data class NeutralPill(val pillText: String) : CreditCoachPill()
    }

    // creditScoreResult starts at NotRequestedResult, so a new state can tell "never asked for a
    // score" apart from loading and failure.
    sealed class CreditScoreResult {
        object SuccessResult : CreditScoreResult()
        object FailureResult : CreditScoreResult()
        object NotRequestedResult : CreditScoreResult()
        object LoadingResult : CreditScoreResult()
    }

    // stepsResult starts at EmptyStepsResult rather than LoadingStepsResult, so before any request
    // the steps read as empty, not in progress.
    sealed class StepsResult {
        object LoadingStepsResult : StepsResult()
        object SuccessStepsResult : StepsResult()
        object ErrorStepsResult : StepsResult()
        object EmptyStepsResult : StepsResult()
    }
}
