/*
 * Drives the payment calculator screen. getAccountSummary loads the account summary and details,
 * then the repayment information. buildViewState picks a starting amount, estimates its interest
 * and maps the repayment to one of four Loaded variants. Slider moves are turned into amounts by
 * snapPaymentToClosest. Each chosen amount goes to onSelectedPaymentChanged, which recalculates
 * interest and payment type in a cancellable job. All state changes go through updateViewState,
 * which keeps the viewState field and viewStateData in step. accountSummary must be stored, by
 * getAccountSummary or setAccountData, before any recalculation can run.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import accounts.model.AccountSummary2
import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import flags.Flag
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.Logger2
import app.config2.FeatureFlagRepository
import uk.co.alviro.creditcard.bip.usecase.CalculateInterestResult
import uk.co.alviro.creditcard.bip.usecase.CalculateInterestUseCase
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase
import uk.co.alviro.creditcard.bip.usecase.GetRepaymentInfoUseCase
import uk.co.alviro.creditcard.bip.usecase.InterestOver12Months
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.moneyOf
import uk.co.alviro.creditcard.core.base.toMoney
import uk.co.alviro.creditcard.core.repo.DirectDebitStatus
import uk.co.alviro.creditcard.core.repo.PaymentState
import uk.co.alviro.creditcard.core.repo.Repayment
import uk.co.alviro.creditcard.core.repo.isBehind
import uk.co.alviro.creditcard.core.repo.isFirstCycle
import uk.co.alviro.creditcard.core.repo.isStatementPaid
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.DateProvider
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.formatAmount
import uk.co.alviro.creditcard.core.utils.minusWithoutInterestChecks
import uk.co.alviro.creditcard.core.utils.toZonedDateTime
import uk.co.alviro.creditcard.core.utils.zeroMoney
import uk.co.alviro.creditcard.shared_usecases.DirectDebitCycle
import uk.co.alviro.creditcard.shared_usecases.DirectDebitCycleUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase

/**
 * ViewModel of the payment calculator.
 * Manages data for the user to be able to select their repayment amount.
 */
class PaymentCalculatorViewModel constructor(
    private val getRepaymentInfoUseCase: GetRepaymentInfoUseCase,
    private val calculateInterestUseCase: CalculateInterestUseCase,
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase,
    private val getAccountFullDetailsUseCase: GetAccountFullDetailsUseCase,
    private val userPermissions: FeatureFlagRepository,
    private val analytics: Analytics,
    private val logger: Logger2,
    private val dateProvider: DateProvider,
    private val directDebitCycleUseCase: DirectDebitCycleUseCase,
) : BaseViewModel() {

    /**
     * Initial is the state until loading finishes, Error carries the exception that stopped
     * loading or recalculation, and Loaded holds everything the calculator draws.
     */
    sealed interface ViewState {
        object Initial : ViewState
        data class Error(val error: Exception) : ViewState

        /**
         * Shared shape of the four loaded variants, so that the event and recalculation methods
         * can work on any of them without checking which one it is.
         */
        sealed interface Loaded : ViewState {
            /**
             * The currently chosen amount. It starts as determineInitialPaymentAmount's result and
             * is replaced on each successful onSelectedPaymentChanged.
             */
            val selectedPayment: Money
            val selectedPaymentType: PaymentType
            /**
             * Nullable here because only Repayment.Behind and Repayment.StatementRepayment supply
             * a due date; Collections narrows it to non-null.
             */
            val paymentDue: ZonedDateTime?
            val fullBalanceAmount: Money
            val interest: Money
            val interestOver12Months: InterestOver12Months
            /**
             * Every Flag below starts as Flag(false) in mapToResultState and is raised to
             * Flag(true) through withEvents by one of the event methods; this one by
             * onChangeToDdAmount.
             */
            val editDirectDebit: Flag
            /**
             * Raised by updateCustomPayment, so both onClicked and onContinueDirectDebitClicked
             * set it.
             */
            val makePayment: Flag
            /**
             * Raised by onSwitchViewToCustomPayment when isCustomPaymentSelected is true.
             */
            val makeFasterPayment: Flag
            /**
             * Raised by onSwitchViewToCustomPayment when isCustomPaymentSelected is false.
             */
            val payByCard: Flag
            /**
             * Raised by onPaymentMethodContactUsStart.
             */
            val showFasterPaymentInfo: Flag
            val editPaymentPlan: Flag
            /**
             * Copied from repayment.paymentState; it is also what mapToResultState used to choose
             * the variant.
             */
            val paymentState: PaymentState
            /**
             * Result of checkDdCycle for the payment due date and the active direct debit amount.
             */
            val ddState: PaymentState2

            /**
             * Built when the payment state is behind. It keeps the whole Repayment.Behind so that
             * snapPaymentToClosest can read its per-subtype amounts.
             */
            data class Collections(
                override val selectedPayment: Money,
                override val selectedPaymentType: PaymentType,
                override val paymentDue: ZonedDateTime,
                val repayment: Repayment.Behind,
                override val fullBalanceAmount: Money,
                val directDebitDate: ZonedDateTime?,
                override val interest: Money,
                override val interestOver12Months: InterestOver12Months,
                override val editDirectDebit: Flag,
                override val makePayment: Flag,
                override val makeFasterPayment: Flag,
                override val payByCard: Flag,
                override val showFasterPaymentInfo: Flag,
                override val editPaymentPlan: Flag,
                override val paymentState: PaymentState,
                override val ddState: PaymentState2
            ) : Loaded

            /**
             * Built when the payment state is the first cycle. Its slider maps positions linearly
             * over the full balance.
             */
            data class FirstCycle(
                override val selectedPayment: Money,
                override val selectedPaymentType: PaymentType,
                override val paymentDue: ZonedDateTime?,
                override val fullBalanceAmount: Money,
                val directDebitDate: ZonedDateTime?,
                override val interest: Money,
                override val interestOver12Months: InterestOver12Months,
                override val editDirectDebit: Flag,
                override val makePayment: Flag,
                override val makeFasterPayment: Flag,
                override val payByCard: Flag,
                override val showFasterPaymentInfo: Flag,
                override val editPaymentPlan: Flag,
                override val paymentState: PaymentState,
                override val ddState: PaymentState2
            ) : Loaded

            /**
             * Built for any state that is not first cycle, statement paid or behind. Its minimum,
             * recommended, boost and full statement amounts become slider points.
             */
            data class StatementNotPaid(
                override val selectedPayment: Money,
                override val selectedPaymentType: PaymentType,
                override val paymentDue: ZonedDateTime?,
                val minimumPaymentAmount: Money,
                val boostPaymentAmount: Money,
                val recommendedExtraPaymentAmount: Money?,
                val fullStatementAmount: Money,
                override val fullBalanceAmount: Money,
                val directDebitDate: ZonedDateTime?,
                override val interest: Money,
                override val interestOver12Months: InterestOver12Months,
                override val editDirectDebit: Flag,
                override val makePayment: Flag,
                override val makeFasterPayment: Flag,
                override val payByCard: Flag,
                override val showFasterPaymentInfo: Flag,
                override val editPaymentPlan: Flag,
                override val paymentState: PaymentState,
                override val ddState: PaymentState2
            ) : Loaded

            /**
             * Built when the statement is paid. Its boostPaymentAmount is already capped by
             * calculateFullStatementAmountWithStatementPaid.
             */
            data class StatementPaid(
                override val selectedPayment: Money,
                override val selectedPaymentType: PaymentType,
                override val paymentDue: ZonedDateTime?,
                val boostPaymentAmount: Money,
                override val fullBalanceAmount: Money,
                val directDebitDate: ZonedDateTime?,
                override val interest: Money,
                override val interestOver12Months: InterestOver12Months,
                override val editDirectDebit: Flag,
                override val makePayment: Flag,
                override val makeFasterPayment: Flag,
                override val payByCard: Flag,
                override val showFasterPaymentInfo: Flag,
                override val editPaymentPlan: Flag,
                override val paymentState: PaymentState,
                override val ddState: PaymentState2
            ) : Loaded

        }

        /**
         * Classifies the selected amount. mapToResultState sets a starting type per variant,
         * updateActivePaymentType sets it after each change, and isContinueButtonEnabled reads it.
         */
        enum class PaymentType {
            FIRST_CYCLE,
            BELOW_PLAN_AMOUNT,
            LIMIT,
            OVERDUE,
            ARREARS,
            OVERDUE_AND_LIMIT,
            ARREARS_AND_LIMIT,
            PLAN_AMOUNT,
            BELOW_MIN,
            MIN,
            ABOVE_MIN,
            RECOMMENDED,
            SUGGESTED,
            ABOVE_SUGGESTED,
            FULL_STATEMENT,
            ABOVE_FULL_STATEMENT,
            /**
             * Assigned when the custom amount matches the full balance, the last check in
             * updateActivePaymentType.
             */
            ALL,
            UNKNOWN
        }
    }

    //#region State Variables
    private var viewState: ViewState = ViewState.Initial
    /**
     * Set to true by onClicked and onPaymentMethodContactUsStart, and to false by
     * onContinueDirectDebitClicked. onSwitchViewToCustomPayment reads it to choose between the
     * faster payment and pay by card events.
     */
    private var isCustomPaymentSelected = false
    /**
     * Store previously loaded account summary for quicker actions
     */
    private var accountSummary: AccountSummary2? = null
    //#endregion

    //#region LiveData
    private val viewStateData: MutableLiveData<ViewState> = MutableLiveData()
    /**
     * Exposed through showCard(); getAccountSummary writes the card number into it.
     */
    private val customAmountFormattedData: MutableLiveData<String> = MutableLiveData()
    /**
     * Exposed through showFullPaymentsData(); holds either the full or the summary details string,
     * depending on useFullDetails.
     */
    private val paymentStateData: MutableLiveData<String> = MutableLiveData()
    /**
     * Exposed through showElvaRa(); holds the result of isElvaRaEnabled.
     */
    private val showElvaRaData: MutableLiveData<Boolean> = MutableLiveData()
    //#endregion

    //#region Background jobs
    private var customAmountJob: Job? = null
    //#endregion

    init {
        // postValue is used so the call can happen on any thread; observers get the value later,
        // on the main thread.
        enableUniversalPointsIfAllowed()
    }

    /**
     * Shared Logic for changing the [isCustomPaymentSelected] flag,
     * as this should also modify the result of the [viewStateData].
     */
    private fun updateCustomPayment(isCustomAmount: Boolean) {
        // The flag is stored even when nothing is loaded yet, so a later
        // onSwitchViewToCustomPayment still sees the choice.
        isCustomPaymentSelected = isCustomAmount

        // A local copy of the mutable property lets the `is` check smart-cast it. The same pattern
        // is used in the other event methods.
        val viewState = viewState

        // Before loading completes, or after an error, no event can be raised because only Loaded
        // carries the flags.
        if (viewState !is ViewState.Loaded) {
            return
        }

        // Both continue paths raise the same makePayment event; only isCustomPaymentSelected
        // differs between them.
        updateViewState(
            newState = viewState.withEvents(
                makePayment = Flag(true)
            )
        )
    }

    /**
     * Boost payment amount of the statement, or £0 when it is above the full statement amount.
     */
    private fun calculateFullStatementAmountWithStatementPaid(repaymentState: Repayment.StatementRepayment): Money {
        // A missing boost payment counts as zero. Example: boost 150 with full statement 120
        // returns 0; boost 80 with full statement 120 returns 80.
        val amountPaid = (repaymentState.boostPayment ?: moneyOf(0))
        return if (amountPaid.compareTo(repaymentState.fullStatementAmount) > 0) {
            moneyOf(0)
        } else {
            amountPaid
        }
    }

    /**
     * Recommended extra payment amount of the statement, or £0 when it equals the boost
     * payment or is above the full statement amount.
     */
    private fun calculateRemainingStatementWithStatementNotPaid(repaymentState: Repayment.StatementRepayment): Money {
        // A missing recommended extra payment counts as zero.
        var currentlyPaid = repaymentState.recommendedExtraPayment ?: moneyOf(0)

        // Example: recommended 50 with boost 50 returns 0. Recommended 50 with boost 80 and full
        // statement 40 also returns 0, through the second check. Recommended 50 with boost 80 and
        // full statement 200 returns 50.
        if (currentlyPaid == repaymentState.boostPayment) {
            currentlyPaid = moneyOf(0)
        } else if (currentlyPaid.compareTo(repaymentState.fullStatementAmount) > 0) {
            currentlyPaid = moneyOf(0)
        }
        return currentlyPaid
    }

    /**
     * Selects the active payment type based on the [customPaymentAmount] input.
     */
    private fun updateActivePaymentType(
        viewState: ViewState.Loaded,
        customPaymentAmount: Money
    ): ViewState.PaymentType {
        // The first matching check wins, so order matters. An amount under the minimum is
        // BELOW_MIN before any behind-amount check is tried. For the lower and higher behind
        // checks, the same subtype with the boolean flipped gives the opposite result: LIMIT in
        // one case, OVERDUE or ARREARS in the other.
        return when {
            viewState.isBelowMinimum(customPaymentAmount) -> ViewState.PaymentType.BELOW_MIN
            viewState.isAboveLimit(customPaymentAmount) -> ViewState.PaymentType.LIMIT
            viewState.isAtLowerBehindAmount(
                customPaymentAmount,
                Repayment.Behind.BoostRepayment::class,
                false
            ) -> ViewState.PaymentType.LIMIT
            viewState.isAtLowerBehindAmount(
                customPaymentAmount,
                Repayment.Behind.ArrearsAndOverLimit::class,
                false
            ) -> ViewState.PaymentType.LIMIT
            viewState.isAtLowerBehindAmount(
                customPaymentAmount,
                Repayment.Behind.BoostRepayment::class,
                true
            ) -> ViewState.PaymentType.OVERDUE
            viewState.isAtLowerBehindAmount(
                customPaymentAmount,
                Repayment.Behind.ArrearsAndOverLimit::class,
                true
            ) -> ViewState.PaymentType.ARREARS
            viewState.isAtHigherBehindAmount(
                customPaymentAmount,
                Repayment.Behind.BoostRepayment::class,
                false
            ) -> ViewState.PaymentType.OVERDUE
            viewState.isAtHigherBehindAmount(
                customPaymentAmount,
                Repayment.Behind.ArrearsAndOverLimit::class,
                false
            ) -> ViewState.PaymentType.ARREARS
            viewState.isAtHigherBehindAmount(
                customPaymentAmount,
                Repayment.Behind.BoostRepayment::class,
                true
            ) -> ViewState.PaymentType.LIMIT
            viewState.isAtHigherBehindAmount(
                customPaymentAmount,
                Repayment.Behind.ArrearsAndOverLimit::class,
                true
            ) -> ViewState.PaymentType.LIMIT
            // The combined checks come after the lower and higher ones, so an amount matching both
            // a single behind amount and the combined amount is typed by the single one.
            viewState.isAtCombinedBehindAmount(
                customPaymentAmount,
                Repayment.Behind.BoostRepayment::class
            ) -> ViewState.PaymentType.OVERDUE_AND_LIMIT
            viewState.isAtCombinedBehindAmount(
                customPaymentAmount,
                Repayment.Behind.ArrearsAndOverLimit::class
            ) -> ViewState.PaymentType.ARREARS_AND_LIMIT
            viewState.isAtCombinedBehindAmount(
                customPaymentAmount,
                Repayment.Behind.ArrearsOnly::class
            ) -> ViewState.PaymentType.ARREARS
            // This behind check for the suggested amount comes before the statement checks, so a
            // Collections state matching its suggested payment is SUGGESTED rather than MIN or
            // RECOMMENDED.
            viewState.isAtSuggestedBehindAmount(customPaymentAmount) -> ViewState.PaymentType.SUGGESTED
            viewState.isMinimum(customPaymentAmount) -> ViewState.PaymentType.MIN
            viewState.isRecommended(customPaymentAmount) -> ViewState.PaymentType.RECOMMENDED
            viewState.isAboveMinimum(customPaymentAmount) -> ViewState.PaymentType.ABOVE_MIN
            viewState.isSuggested(customPaymentAmount) -> ViewState.PaymentType.SUGGESTED
            viewState.isAboveSuggested(customPaymentAmount) -> ViewState.PaymentType.ABOVE_SUGGESTED
            viewState.isFullStatement(customPaymentAmount) -> ViewState.PaymentType.FULL_STATEMENT
            viewState.isAboveFullStatement(customPaymentAmount) -> ViewState.PaymentType.ABOVE_FULL_STATEMENT
            // When no check matches, the thrown IllegalArgumentException is caught in
            // onSelectedPaymentChanged and becomes ViewState.Error.
            viewState.isFullBalance(customPaymentAmount) -> ViewState.PaymentType.ALL
            else -> throw IllegalArgumentException(viewState.toString())
        }
    }

    /**
     * The only writer of viewState and viewStateData, which keeps the two identical. Setting
     * LiveData.value must happen on the main thread; callers here run there or in viewModelScope.
     */
    private fun updateViewState(newState: ViewState) {
        viewState = newState
        viewStateData.value = newState
    }

    /**
     * Converts the repayment into a view state, falling back to an error state
     * when the conversion fails.
     */
    private fun buildViewState(repayment: Repayment, cardNumber: String): ViewState {
        // The starting amount is computed once and used both as the selected payment and as the
        // input to estimateInterest, so the first interest shown matches the preselected amount.
        return try {
            val initialPayment = determineInitialPaymentAmount(repayment)
            mapToResultState(
                repayment,
                initialPayment,
                calculateInterestUseCase.estimateInterest(initialPayment, repayment),
                cardNumber
            )
        } catch (e: Exception) {
            // Failures while mapping, such as a failed cast or a null due date in the behind
            // branch, end here as an Error state instead of propagating.
            logger.logError(e)
            ViewState.Error(e)
        }
    }

    /**
     * Retrieves the repayment information of the [summary] account and
     * publishes the resulting view state.
     */
    private suspend fun getPaymentState(summary: AccountSummary2) {
        // buildViewState handles its own failures; this outer catch covers a failure of
        // getRepaymentInfoUseCase.execute.
        val newState = try {
            val repayment = getRepaymentInfoUseCase.execute(summary)
            buildViewState(repayment, summary.cardNumber)
        } catch (e: Exception) {
            logger.logError(e)
            ViewState.Error(e)
        }
        updateViewState(newState)
    }

    /**
     * Public and also run from init, so the flag can be refreshed after construction.
     */
    fun enableUniversalPointsIfAllowed() {
        showElvaRaData.postValue(userPermissions.isElvaRaEnabled())
    }

    /**
     * @return the domain model result converted into the view model state
     */
    private fun mapToResultState(
        repayment: Repayment,
        selectedPayment: Money,
        interestResult: CalculateInterestResult,
        cardNumber: String
    ): ViewState.Loaded {
        // Behind repayments always carry a due date. For StatementRepayment it may be absent, and
        // any other repayment type gives null.
        val paymentDueDate: ZonedDateTime? = if (repayment is Repayment.Behind) {
            repayment.paymentDueDate.toZonedDateTime()
        } else {
            (repayment as? Repayment.StatementRepayment)?.paymentDueDate?.toZonedDateTime()
        }
        // The amount is zero when the direct debit is not Active. It is passed to checkDdCycle, so
        // checkDdCycle's null branch is never taken from here.
        val directDebitAmount =
            (repayment.directDebitStatus as? DirectDebitStatus.Active)?.amount ?: moneyOf(0)
        val directDebitDate: ZonedDateTime? =
            (repayment.directDebitStatus as? DirectDebitStatus.Active)?.date?.toZonedDateTime()
        val interest = interestResult.interest
        val interestOver12Months = interestResult.interestOver12Months
        // All event flags start lowered; later updates copy them through withEvents.
        val editDirectDebit = Flag(false)
        val makePayment = Flag(false)
        val makeFasterPayment = Flag(false)
        val payByCard = Flag(false)
        val showFasterPaymentInfo = Flag(false)
        val editPaymentPlan = Flag(false)
        val state = repayment.paymentState
        // Only StatementRepayment has a capped boost amount. Other repayment types reuse the
        // selected payment so the field is never empty.
        val boostPayment = if (repayment is Repayment.StatementRepayment) {
            calculateFullStatementAmountWithStatementPaid(repayment)
        } else {
            selectedPayment
        }
        // A missing due date is replaced by 1 January of year 1 so that checkDdCycle still
        // receives a date.
        val paymentDueLocalDate: LocalDate = paymentDueDate?.toLocalDate() ?: LocalDate.of(1, 1, 1)
        val ddState = checkDdCycle(paymentDueLocalDate, directDebitAmount)

        // Checks run in order: first cycle, then statement paid, then behind, with everything else
        // treated as statement not paid.
        return when {
            // FirstCycle
            state.isFirstCycle() -> ViewState.Loaded.FirstCycle(
                selectedPayment,
                ViewState.PaymentType.FIRST_CYCLE,
                paymentDueDate,
                repayment.fullBalance,
                directDebitDate,
                interest,
                interestOver12Months,
                editDirectDebit,
                makePayment,
                makeFasterPayment,
                payByCard,
                showFasterPaymentInfo,
                editPaymentPlan,
                state,
                ddState
            )
            // Statement Paid
            state.isStatementPaid() -> ViewState.Loaded.StatementPaid(
                selectedPayment,
                ViewState.PaymentType.ABOVE_FULL_STATEMENT,
                paymentDueDate,
                boostPayment,
                repayment.fullBalance,
                directDebitDate,
                interest,
                interestOver12Months,
                editDirectDebit,
                makePayment,
                makeFasterPayment,
                payByCard,
                showFasterPaymentInfo,
                editPaymentPlan,
                state,
                ddState
            )
            // Behind Statement
            state.isBehind() -> {
                // The cast assumes that a behind payment state always comes with a
                // Repayment.Behind. If it does not, the ClassCastException becomes an Error state
                // in buildViewState.
                val behindRepayment = repayment as Repayment.Behind
                // Recomputed from the cast value because paymentDueDate is not smart-cast to
                // non-null; the !! turns a missing date into an exception caught by
                // buildViewState.
                val paymentDueBehind = behindRepayment.paymentDueDate.toZonedDateTime()
                ViewState.Loaded.Collections(
                    selectedPayment,
                    ViewState.PaymentType.SUGGESTED,
                    paymentDueBehind!!,
                    behindRepayment,
                    repayment.fullBalance,
                    directDebitDate,
                    interest,
                    interestOver12Months,
                    editDirectDebit,
                    makePayment,
                    makeFasterPayment,
                    payByCard,
                    showFasterPaymentInfo,
                    editPaymentPlan,
                    state,
                    ddState
                )
            }
            // Statement Not Paid
            else -> {
                // A partly paid statement starts as ABOVE_MIN, and any other unpaid state starts
                // as SUGGESTED.
                val paymentType = when (repayment.paymentState) {
                    PaymentState.STATEMENT_PART_PAID -> ViewState.PaymentType.ABOVE_MIN
                    else -> ViewState.PaymentType.SUGGESTED
                }

                // Stays null for repayments that are not StatementRepayment, which makes
                // snapPaymentToClosest leave out the recommended slider point.
                val recommendedExtraPayment = if (repayment is Repayment.StatementRepayment) {
                    calculateRemainingStatementWithStatementNotPaid(repayment)
                } else {
                    null
                }

                ViewState.Loaded.StatementNotPaid(
                    selectedPayment,
                    paymentType,
                    paymentDueDate,
                    repayment.minimumPayment,
                    boostPayment,
                    recommendedExtraPayment,
                    repayment.fullStatementAmount,
                    repayment.fullBalance,
                    directDebitDate,
                    interest,
                    interestOver12Months,
                    editDirectDebit,
                    makePayment,
                    makeFasterPayment,
                    payByCard,
                    showFasterPaymentInfo,
                    editPaymentPlan,
                    state,
                    ddState
                )
            }
        }
    }

    /**
     * Determines the payment amount that is selected when the calculator is first shown.
     */
    private fun determineInitialPaymentAmount(repayment: Repayment): Money {
        // Paid and part-paid statements are grouped together because both preselect the full
        // balance.
        val paidStatement = repayment.paymentState.isStatementPaid()
        val inProgressPayment = repayment.paymentState == PaymentState.STATEMENT_PART_PAID
        val isAmountAllowed = paidStatement || inProgressPayment

        return when {
            // A repayment with no statement starts at zero before any state check.
            repayment is Repayment.NoStatement -> zeroMoney()
            // A paid or part-paid statement starts at the full balance, but only for
            // StatementRepayment; other types start at zero.
            isAmountAllowed -> {
                if (repayment is Repayment.StatementRepayment) {
                    repayment.fullBalance
                } else {
                    zeroMoney()
                }
            }
            // The cast relies on a behind state always being a Repayment.Behind; a mismatch is
            // caught in buildViewState.
            repayment.paymentState.isBehind() -> (repayment as Repayment.Behind).suggestedPayment
            // The result of minusWithoutInterestChecks is clamped between minimumPayment and
            // fullStatementAmount. Example with minimum 25 and full statement 200: a result of 10
            // becomes 25, 500 becomes 200, and 120 stays 120.
            repayment is Repayment.StatementRepayment -> {
                minusWithoutInterestChecks(repayment.boostPayment, repayment.fullStatementAmount)
                    .let {
                        if (it.compareTo(repayment.minimumPayment) < 0) repayment.minimumPayment else it
                    }
                    .let {
                        if (it.compareTo(repayment.fullStatementAmount) > 0) repayment.fullStatementAmount else it
                    }
            }
            else -> repayment.fullStatementAmount
        }
    }

    /**
     * Returns false until a Loaded state exists. After that it returns true only for the listed
     * types; MIN, ABOVE_MIN, RECOMMENDED, FULL_STATEMENT, ALL and the rest give false.
     */
    fun isContinueButtonEnabled(): Boolean {
        val viewState = viewState
        if (viewState !is ViewState.Loaded) {
            return false
        }

        return when (viewState.selectedPaymentType) {
            ViewState.PaymentType.BELOW_PLAN_AMOUNT -> true
            ViewState.PaymentType.BELOW_MIN -> true
            ViewState.PaymentType.LIMIT -> true
            ViewState.PaymentType.OVERDUE -> true
            ViewState.PaymentType.ARREARS -> true
            ViewState.PaymentType.OVERDUE_AND_LIMIT -> true
            ViewState.PaymentType.ARREARS_AND_LIMIT -> true
            ViewState.PaymentType.SUGGESTED -> true
            ViewState.PaymentType.PLAN_AMOUNT -> true
            else -> false
        }
    }

    /**
     * The event raised depends on the last continue path taken. A custom selection raises
     * makeFasterPayment, otherwise payByCard. Nothing happens when no Loaded state exists.
     */
    fun onSwitchViewToCustomPayment() {
        val viewState = viewState

        val currentLoadedState = viewState as? ViewState.Loaded

        if (isCustomPaymentSelected) {
            currentLoadedState?.let {
                updateViewState(
                    it.withEvents(
                        makeFasterPayment = Flag(true)
                    )
                )
            }

        } else {
            currentLoadedState?.let {
                updateViewState(
                    it.withEvents(
                        payByCard = Flag(true)
                    )
                )
            }

        }
    }

    /**
     * Raises editDirectDebit on the loaded state. Nothing happens before loading or after an
     * error.
     */
    fun onChangeToDdAmount() {
        val viewState = viewState
        val activeState = viewState as? ViewState.Loaded

        activeState?.let {
            updateViewState(
                it.withEvents(
                    editDirectDebit = Flag(true)
                )
            )
        }
    }

    /**
     * Requests a new interest and payment type calculation for the [selectedPayment],
     * cancelling any calculation that is still running.
     */
    fun onSelectedPaymentChanged(selectedPayment: Money) {

        // Cancel any previous job before launching the new one
        try {
            // Cancelling first stops an older calculation from overwriting the result for a newer
            // amount. Any exception thrown by cancel is only logged.
            customAmountJob?.cancel()
        } catch (exception: Exception) {
            logger.logError(exception)
        }

        // Without a stored summary no job starts, though the previous job has already been
        // cancelled.
        val summary = accountSummary ?: return
        customAmountJob = viewModelScope.launch {
            // The state is read when the job starts, and the new state is built from this
            // snapshot, not from whatever is current when the calculation ends.
            val viewState = viewState

            if (viewState !is ViewState.Loaded) {
                logger.logError(IllegalStateException("View must be loaded to calculate interest for the selected payment"))
                return@launch
            }

            try {
                // The interest is recalculated from the stored summary for the exact selected
                // amount, replacing the estimate made when loading.
                val newInterestCalculation = calculateInterestUseCase.calculateInterest(summary, selectedPayment)
                val updatedPaymentType = updateActivePaymentType(viewState, selectedPayment)
                // If a newer call cancelled this job during the calculation, this throws before
                // the stale result can reach updateViewState.
                ensureActive()

                updateViewState(
                    viewState.withSelectedPayment(
                        selectedPayment,
                        updatedPaymentType,
                        newInterestCalculation.interest,
                        newInterestCalculation.interestOver12Months
                    )
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that it ends the job quietly instead of becoming an
                // Error state.
                throw e
            } catch (e: Exception) {
                logger.logError(e)
                // A failed interest calculation, or an amount that updateActivePaymentType cannot
                // classify, replaces the calculator with an Error state.
                updateViewState(ViewState.Error(e))
            }
        }
    }

    /**
     * Sets the [isCustomPaymentSelected] flag to `true` and requests the
     * faster payment information to be shown.
     */
    fun onPaymentMethodContactUsStart() {
        // The flag is set even when nothing is loaded, so a later onSwitchViewToCustomPayment
        // takes the faster payment path.
        isCustomPaymentSelected = true

        val viewState = viewState

        val currentLoadedState = viewState as? ViewState.Loaded

        currentLoadedState?.let {
            updateViewState(
                it.withEvents(
                    showFasterPaymentInfo = Flag(true)
                )
            )
        }
    }

    /**
     * Must run before onSelectedPaymentChanged, which does nothing without a stored summary;
     * getAccountSummary calls it after loading.
     */
    fun setAccountData(summary: AccountSummary2) {
        accountSummary = summary
    }

    fun onClicked() {
        // The button click is logged before the state changes.
        analytics.logButtonClick(
            AnalyticConstants.ScreenNames.FP_SELECT_AMOUNT,
            AnalyticConstants.ButtonNames.CONTINUE
        )
        // Marks the custom path and raises makePayment through updateCustomPayment.
        updateCustomPayment(true)
    }

    /**
     * Same sequence as onClicked, but logged under a different screen and button and clearing the
     * custom flag.
     */
    fun onContinueDirectDebitClicked() {
        analytics.logButtonClick(AnalyticConstants.ScreenNames.BIP_PAYMENT, AnalyticConstants.ButtonNames.PAY)
        updateCustomPayment(false)
    }

    /**
     * Maps the direct debit cycle of the [paymentDueDate] to the direct debit state shown
     * on the calculator.
     */
    fun checkDdCycle(
        paymentDueDate: LocalDate,
        minimumPayment: Money?
    ): PaymentState2 {
        // A missing amount means Pending, without asking directDebitCycleUseCase.
        if (minimumPayment == null) {
            return PaymentState2.Pending
        }
        // Only IN_CYCLE carries the amount into the state; OUT_OF_CYCLE gives Idle and NO_DD gives
        // Pending.
        return when (directDebitCycleUseCase.getDirectDebitCycle(paymentDueDate)) {
            DirectDebitCycle.IN_CYCLE -> PaymentState2.DDInPayCycle(minimumPayment)
            DirectDebitCycle.OUT_OF_CYCLE -> PaymentState2.Idle
            DirectDebitCycle.NO_DD -> PaymentState2.Pending
        }
    }

    /**
     * Loads the account summary and details, then the repayment information.
     */
    fun getAccountSummary() {
        // Steps run in order: summary, stored copy, card number, account details, then repayment
        // state. A failure at any step skips the rest and shows an Error state.
        viewModelScope.launch {
            try {
                val summary = getAccountSummaryUseCase(false)
                setAccountData(summary = summary)
                // Published right after the summary arrives, so the card number appears before the
                // repayment information finishes loading.
                showCard().value = summary.cardNumber
                val details = getAccountFullDetailsUseCase.getAccountFullDetails(false)
                // The feature flag chooses which details string observers of showFullPaymentsData
                // receive.
                val paymentDetails = if (userPermissions.useFullDetails()) {
                    details.fullDetails
                } else {
                    details.summaryDetails
                }
                showFullPaymentsData().value = paymentDetails
                getPaymentState(summary)
            } catch (error: Exception) {
                logger.logError(error)
                updateViewState(
                    ViewState.Error(
                        error
                    )
                )
            }
        }
    }

    //#region Observables

    fun viewState(): MutableLiveData<ViewState> {
        return viewStateData
    }

    /**
     * Returns customAmountFormattedData, which getAccountSummary fills with the card number.
     */
    fun showCard(): MutableLiveData<String> {
        return customAmountFormattedData
    }

    fun showFullPaymentsData(): MutableLiveData<String> {
        return paymentStateData
    }

    fun showElvaRa(): MutableLiveData<Boolean> {
        return showElvaRaData
    }

    //#endregion

    /**
     * Converts the slider position into a payment amount snapped to the closest
     * slider point of the current view state, never below zero.
     */
    fun snapPaymentToClosest(sliderPosition: Int): Money {
        // The current state decides which markers the slider has and which snapper places the
        // amount. Initial and Error states throw.
        val state = viewState
        val slideValue: Money = when (state) {
            is ViewState.Loaded.Collections -> when (val loadedRepayment = state.repayment) {
                is Repayment.Behind.BoostRepayment -> {
                    // The smaller of the overdue and over-limit amounts goes on the first marker
                    // and the larger on the second. Example: overdue 40 and over limit 25 put 25
                    // first and 40 second, followed by combined, suggested and full statement.
                    val mapper = FiveMarkerCalculator(state.fullBalanceAmount)
                    val positions = PaymentSliderView.sevenPointPositions

                    val minAmount =
                        if (loadedRepayment.overdueAmount.compareTo(loadedRepayment.overLimitAmount) < 0) {
                            loadedRepayment.overdueAmount
                        } else {
                            loadedRepayment.overLimitAmount
                        }
                    val maxAmount =
                        if (loadedRepayment.overdueAmount.compareTo(loadedRepayment.overLimitAmount) > 0) {
                            loadedRepayment.overdueAmount
                        } else {
                            loadedRepayment.overLimitAmount
                        }

                    val amount = mapper.toAmount(
                        sliderPosition,
                        minAmount to positions.first,
                        maxAmount to positions.second,
                        loadedRepayment.combinedAmount to positions.third,
                        loadedRepayment.suggestedPayment to positions.fourth,
                        loadedRepayment.fullStatementAmount to positions.fifth
                    )
                    // The snapper receives the same mapper and positions used for the mapping, so
                    // snapped amounts land on the same markers.
                    Stepped7PointPaymentSnapper(mapper).snapPastDue(amount, loadedRepayment, positions)
                }
                is Repayment.Behind.SingleStep -> {
                    // A single step uses only two markers, the step amount and the full statement
                    // amount.
                    val mapper = TwoMarkerCalculator(state.fullBalanceAmount)
                    val positions = PaymentSliderView.twoPointPositions
                    val amount = mapper.toAmount(
                        sliderPosition,
                        loadedRepayment.stepAmount to positions.first,
                        loadedRepayment.fullStatementAmount to positions.second
                    )
                    Stepped2PointPaymentSnapper(mapper).snapSingleStep(amount, loadedRepayment, positions)
                }
                is Repayment.Behind.ArrearsAndOverLimit -> {
                    // Same ordering as the boost case, but comparing the arrears amount with the
                    // over-limit amount.
                    val mapper = FiveMarkerCalculator(state.fullBalanceAmount)
                    val positions = PaymentSliderView.sevenPointPositions

                    val minAmount =
                        if (loadedRepayment.arrearsAmount.compareTo(loadedRepayment.overLimitAmount) < 0) {
                            loadedRepayment.arrearsAmount
                        } else {
                            loadedRepayment.overLimitAmount
                        }
                    val maxAmount =
                        if (loadedRepayment.arrearsAmount.compareTo(loadedRepayment.overLimitAmount) > 0) {
                            loadedRepayment.arrearsAmount
                        } else {
                            loadedRepayment.overLimitAmount
                        }

                    val amount = mapper.toAmount(
                        sliderPosition,
                        minAmount to positions.first,
                        maxAmount to positions.second,
                        loadedRepayment.combinedAmount to positions.third,
                        loadedRepayment.suggestedPayment to positions.fourth,
                        loadedRepayment.fullStatementAmount to positions.fifth
                    )
                    Stepped7PointPaymentSnapper(mapper).snapArrears(amount, loadedRepayment, positions)
                }
                is Repayment.Behind.ArrearsOnly -> {
                    // Arrears only uses three markers: arrears, suggested and full statement.
                    val mapper = ThreeMarkerCalculator(state.fullBalanceAmount)
                    val positions = PaymentSliderView.threePointPositions
                    val amount = mapper.toAmount(
                        sliderPosition,
                        loadedRepayment.arrearsAmount to positions.first,
                        loadedRepayment.suggestedPayment to positions.second,
                        loadedRepayment.fullStatementAmount to positions.third
                    )
                    Stepped3PointPaymentSnapper(mapper).snapThreePoint(amount, loadedRepayment, positions)
                }
                is Repayment.Behind.NoStep -> {
                    // No step uses two markers: suggested and full statement.
                    val mapper = TwoMarkerCalculator(state.fullBalanceAmount)
                    val positions = PaymentSliderView.twoPointPositions
                    val amount = mapper.toAmount(
                        sliderPosition,
                        loadedRepayment.suggestedPayment to positions.first,
                        loadedRepayment.fullStatementAmount to positions.second
                    )
                    Stepped2PointPaymentSnapper(mapper).snapNoStep(amount, loadedRepayment, positions)
                }
            }
            is ViewState.Loaded.FirstCycle -> {
                // The slider position is treated as a percentage of the full balance. Example:
                // position 25 with a full balance of 400.00 gives 25 / 100.0 * 400.0 = 100.0,
                // which is formatted and read back as money.
                formatAmount(sliderPosition / 100.0 * state.fullBalanceAmount.toPounds().toDouble())
                    .toDouble()
                    .toMoney()
            }
            is ViewState.Loaded.StatementPaid -> {
                // A paid statement has only two points, zero and the full balance.
                val positions = PaymentSliderView.statementPaidPositions
                val points = ArrayList<Pair<Money, BigDecimal>>()
                val amounts = ArrayList<Money>()
                // Each position goes through its string form so the BigDecimal holds its decimal
                // text exactly.
                points.add(Pair(zeroMoney(), BigDecimal(positions.first.toString())))
                amounts.add(zeroMoney())
                points.add(Pair(state.fullBalanceAmount, BigDecimal(positions.second.toString())))
                amounts.add(state.fullBalanceAmount)
                val mapper = ProgressCalculator(state.fullBalanceAmount)
                val amount = mapper.toAmount(BigDecimal.valueOf(sliderPosition.toLong()), points)
                GenericPaymentSnapper(mapper).snap(amount, points, amounts)
            }
            is ViewState.Loaded.StatementNotPaid -> {
                val positions = PaymentSliderView.statementNotPaidPositions
                val recommendedAmount = state.recommendedExtraPaymentAmount
                val points = ArrayList<Pair<Money, BigDecimal>>()
                val amounts = ArrayList<Money>()
                // The minimum becomes a point only when it is zero or more.
                if (state.minimumPaymentAmount.compareTo(zeroMoney()) >= 0) {
                    points.add(Pair(state.minimumPaymentAmount, BigDecimal(positions.first.toString())))
                    amounts.add(state.minimumPaymentAmount)
                }
                // The recommended amount is added only when it exists and is above the minimum.
                if (recommendedAmount != null && recommendedAmount.compareTo(state.minimumPaymentAmount) > 0) {
                    points.add(Pair(recommendedAmount, BigDecimal(positions.second.toString())))
                    amounts.add(recommendedAmount)
                }
                // The boost amount is added only when it is above the minimum, so equal amounts do
                // not create two points.
                if (state.boostPaymentAmount.compareTo(state.minimumPaymentAmount) > 0) {
                    points.add(Pair(state.boostPaymentAmount, BigDecimal(positions.third.toString())))
                    amounts.add(state.boostPaymentAmount)
                }
                // The full statement amount is always a point. Example: minimum 25, no recommended
                // amount, boost 25, full statement 200 and balance 200 give just two points, 25
                // and 200.
                points.add(Pair(state.fullStatementAmount, BigDecimal(positions.fourth.toString())))
                amounts.add(state.fullStatementAmount)
                // The full balance is added only when it exceeds the full statement amount, so
                // there is never a second point at the same amount.
                if (state.fullBalanceAmount.compareTo(state.fullStatementAmount) > 0) {
                    points.add(Pair(state.fullBalanceAmount, BigDecimal(positions.fifth.toString())))
                    amounts.add(state.fullBalanceAmount)
                }
                val mapper = ProgressCalculator(state.fullBalanceAmount)
                val amount = mapper.toAmount(BigDecimal.valueOf(sliderPosition.toLong()), points)
                GenericPaymentSnapper(mapper).snap(amount, points, amounts)
            }
            else -> throw IllegalStateException(state.toString())
        }

        // Any negative result from the mappers or snappers is raised to zero before it is
        // returned.
        return if (slideValue.compareTo(zeroMoney()) < 0) zeroMoney() else slideValue
    }
}
