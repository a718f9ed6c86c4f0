/*
 * Holds the state of a direct debit set-up journey and turns user input and use-case results into
 * new copies of it. Each change reads the current DirectDebitScreenState, copies it with some
 * fields changed and writes it back to a private MutableLiveData, which is exposed read-only as
 * screenState. Creating the view model starts the account details fetch at once. The user then
 * picks a payment type, enters an amount and bank details, validates the account and confirms,
 * which sends the set-up request. Coroutine work sets isRequestPending first and clears it in a
 * finally block, and failures go through setErrorState, which opens the error dialogue and logs an
 * analytics screen.
 */
package uk.co.alviro.creditcard.direct_debit.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.math.BigDecimal

import kotlinx.coroutines.launch

import usecase.AccountDetailsUseCase
import usecase.SetUpDirectDebitUseCase
import usecase.ValidateDirectDebitUseCase
import brand.BrandConfig
import analytics.Analytics
import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import logging.Logger
import helpers.ResourcesHelper
import permission.PermissionsProvider

import app.directdebit.SetUpDirectDebitRequest

import uk.co.alviro.android.dataclasses.AmountType
import uk.co.alviro.android.dataclasses.DDSetUpResponseData
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.AmountPatterns
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.toButtonName
import uk.co.alviro.creditcard.direct_debit.navigation.NavigationStep

/**
 * Direct debit view model.
 */
class DirectDebitViewModel(
    private val accountDetailsUseCase: AccountDetailsUseCase,
    private val setUpDirectDebitUseCase: SetUpDirectDebitUseCase,
    private val validateDirectDebitUseCase: ValidateDirectDebitUseCase,
    private val brandConfig: BrandConfig,
    private val analytics: Analytics,
    private val logger: Logger,
    private val resourcesHelper: ResourcesHelper,
    private val userPermissions: PermissionsProvider,
) : BaseViewModel() {

    /**
     * Starts with a default state object, and every write in this class stores a non-null copy, so
     * reads through currentState() can rely on a value being present.
     */
    private val mutableScreenState = MutableLiveData(DirectDebitScreenState())
    val screenState: LiveData<DirectDebitScreenState> = mutableScreenState

    companion object {
        /**
         * Inclusive bounds checked in onAmountChanged, so 1.00 and 999999.99 are both accepted as
         * valid amounts.
         */
        private val MIN_AMOUNT = 1.00.toBigDecimal()
        private val MAX_AMOUNT = 999999.99.toBigDecimal()
    }

    /**
     * Account details start loading as soon as the view model is built, so the first screen can
     * show the name and boosted amount.
     */
    init {
        fetchData()
    }

    /**
     * Each screen view carries the journey name that setDdOrigin stored; before that call it is
     * whatever the default state holds.
     */
    private fun trackScreen(screenName: AnalyticsScreenName) {
        analytics.logScreenViewWithParams(screenName, "journey_name" to currentState().journeyName)
    }

    /**
     * One flag picks between two sets of dialogue text. A validation error has no dismiss link,
     * sets hasValidationError and clears isValidated, so the journey cannot move on past the
     * account details.
     */
    private fun setErrorState(isValidationError: Boolean = false) {
        mutableScreenState.value = currentState().copy(
            isErrorDialogueShowing = true,
            errorTitle = if (isValidationError) DirectDebitStrings.invalidBankAccountErrorTitle else DirectDebitStrings.genericErrorTitle,
            errorBody = if (isValidationError) DirectDebitStrings.invalidBankAccountErrorMessage else DirectDebitStrings.genericErrorMessage,
            errorConfirmButtonText = if (isValidationError) DirectDebitStrings.invalidBankAccountErrorButton else DirectDebitStrings.genericErrorButton,
            errorDismissButtonText = if (isValidationError) null else DirectDebitStrings.genericErrorLink,
            hasValidationError = isValidationError,
            isValidated = false,
        )

        // The analytics screen is logged after the state write, so it reads the same journey name
        // the dialogue was built from.
        if (isValidationError) {
            analytics.logScreenViewWithParams(ScreenNames.DD_INVALID_BANK_ACCOUNT, "journey_name" to currentState().journeyName)
        } else {
            analytics.logScreenViewWithParams(ScreenNames.DD_ERROR, "journey_name" to currentState().journeyName)
        }
    }

    /**
     * The non-null assertion holds because the LiveData is created with a state and is only ever
     * given copies.
     */
    private fun currentState(): DirectDebitScreenState {
        return mutableScreenState.value!!
    }

    /**
     * Maps the screen's payment type to the request's amount type. Statement becomes fullBalance,
     * and any type not listed, such as Initial, falls back to fixedPayment.
     */
    private fun DirectDebitScreenState.DDType.toAmountType(): AmountType {
        return when (this) {
            DirectDebitScreenState.DDType.Boosted -> AmountType.boostedPayment
            DirectDebitScreenState.DDType.Fixed -> AmountType.fixedPayment
            DirectDebitScreenState.DDType.Requested -> AmountType.paymentRequested
            DirectDebitScreenState.DDType.Statement -> AmountType.fullBalance
            DirectDebitScreenState.DDType.ContractualMinimum -> AmountType.contractualMinimum
            else -> AmountType.fixedPayment
        }
    }

    /**
     * Gives the title string for a type. Unlisted types, such as Initial, get the boosted payment
     * title.
     */
    private fun DirectDebitScreenState.DDType.toResourceId(): Int {
        return when (this) {
            DirectDebitScreenState.DDType.Boosted -> DirectDebitStrings.boostedPaymentTitle
            DirectDebitScreenState.DDType.Fixed -> DirectDebitStrings.fixedPaymentTitle
            DirectDebitScreenState.DDType.Requested -> DirectDebitStrings.requestedPaymentTitle
            DirectDebitScreenState.DDType.Statement -> DirectDebitStrings.statementBalanceTitle
            DirectDebitScreenState.DDType.ContractualMinimum -> DirectDebitStrings.contractualMinimumTitle
            else -> DirectDebitStrings.boostedPaymentTitle
        }
    }

    /**
     * Only the shape of the text is checked here; the numeric range is checked separately in
     * onAmountChanged.
     */
    private fun isValidAmount(input: String): Boolean = AmountPatterns.amountInputRegex().matches(input)

    private fun trackDdTypeScreen() {
        // A missing state or type is treated as Initial, which reaches the empty branch and logs
        // nothing.
        when (mutableScreenState.value?.ddType ?: DirectDebitScreenState.DDType.Initial) {
            DirectDebitScreenState.DDType.Boosted -> {
                trackScreen(ScreenNames.DD_BOOSTED)
            }
            DirectDebitScreenState.DDType.Fixed -> {
                trackScreen(ScreenNames.DD_FIXED)
            }
            DirectDebitScreenState.DDType.Requested -> {
                trackScreen(ScreenNames.DD_REQUESTED)
            }
            DirectDebitScreenState.DDType.Statement -> {
                trackScreen(ScreenNames.DD_FULL)
            }
            DirectDebitScreenState.DDType.ContractualMinimum -> {
                trackScreen(ScreenNames.DD_CONTRACTUAL_MIN)
            }
            else -> {}
        }
    }

    fun updateSortCode(input: String) {
        mutableScreenState.value = currentState().copy(
            sortCode = input,
        )
    }

    /**
     * Input the regex rejects is dropped without any state change, so the field keeps its last
     * accepted text.
     */
    fun onAmountChanged(input: String) {
        if (!isValidAmount(input)) return
        val inputValue = input.toBigDecimalOrNull()
        // The value must parse and fall inside the bounds. For example, "50" is valid, while
        // "0.50" and "1000000" are not.
        val isValid = input.isNotEmpty() && inputValue != null &&
            inputValue >= MIN_AMOUNT &&
            inputValue <= MAX_AMOUNT
        // The message is picked even for valid input. "0.50" gets the too-low text and "1000000"
        // the too-high text, while "50" reaches the else branch, but isInvalidFixedInput is false
        // so the message does not apply.
        val errorMessage = when {
            inputValue != null && inputValue <= MIN_AMOUNT -> DirectDebitStrings.amountTooLowError
            inputValue != null && inputValue >= MAX_AMOUNT -> DirectDebitStrings.amountTooHighError
            else -> DirectDebitStrings.invalidAmountError
        }
        // Empty input stores a zero amount rather than failing to parse, while the text field
        // keeps the empty string.
        mutableScreenState.value = currentState().copy(
            fixedAmountString = input,
            fixedAmount = if (input.isNotEmpty()) input.toBigDecimal() else 0.00.toBigDecimal(),
            isInvalidFixedInput = !isValid,
            errorAmountText = errorMessage,
        )
    }

    /**
     * Flips consent from its current value, so two calls return it to where it started.
     */
    fun toggleOption() {
        mutableScreenState.value = currentState().copy(
            isConsent = !currentState().isConsent,
        )
    }

    fun formatAmount() {
        // Runs only when the last accepted amount was in range. For example, "12.5" becomes 12.50,
        // and the text shown becomes "12.50".
        if (screenState.value?.isInvalidFixedInput == false) {
            val amount = currentState().fixedAmount.setScale(2)
            mutableScreenState.value = currentState().copy(
                fixedAmount = amount,
                fixedAmountString = amount.toString(),
            )
        }
    }

    fun updateAccountNumber(input: String) {
        mutableScreenState.value = currentState().copy(
            accountNumber = input,
        )
    }

    /**
     * Stores the type together with its title so the two stay in step, then logs a button tap on
     * the select screen when the type has an analytics button name.
     */
    fun selectDdType(type: DirectDebitScreenState.DDType) {
        mutableScreenState.value = currentState().copy(
            ddType = type,
            ddTypeTitle = type.toResourceId(),
        )

        val buttonName = type.toButtonName()
        if (buttonName != null) {
            trackScreenButton(ScreenNames.DD_SELECT, buttonName)
        }
    }

    /**
     * The journey name stored here is attached to every later analytics event.
     */
    fun setDdOrigin(ddOrigin: String) {
        mutableScreenState.value = currentState().copy(
            journeyName = ddOrigin,
        )
    }

    /**
     * The request is built from whatever the state holds when the coroutine runs, so fields edited
     * after confirming are not sent.
     */
    fun setUpDirectDebit() {
        viewModelScope.launch {
            mutableScreenState.value = currentState().copy(
                isRequestPending = true,
            )
            try {
                // Dashes are taken out of the sort code, so "12-34-56" is sent as "123456".
                val response = setUpDirectDebitUseCase.execute(
                    SetUpDirectDebitRequest(
                        bankAccountNumber = currentState().accountNumber,
                        sortCode = currentState().sortCode.replace("-", ""),
                        amountType = currentState().ddType.toAmountType(),
                        otherAmount = currentState().fixedAmount,
                    ),
                )
                // Both success results only store the response, and the screen reacts to it.
                // Responses not listed leave the state as it was, apart from clearing the pending
                // flag.
                when (response) {
                    DDSetUpResponseData.successWithinPaymentCycle -> {
                        mutableScreenState.value = currentState().copy(
                            setUpDirectDebitResponse = response,
                        )
                    }
                    DDSetUpResponseData.successOutwithPaymentCycle -> {
                        mutableScreenState.value = currentState().copy(
                            setUpDirectDebitResponse = response,
                        )
                    }
                    // A validation error shows the bank-account dialogue, while the other failures
                    // below show the generic one. Either way the response ends up stored in state.
                    DDSetUpResponseData.validationError -> {
                        setErrorState(true)
                        mutableScreenState.value = currentState().copy(
                            setUpDirectDebitResponse = response,
                        )
                    }
                    DDSetUpResponseData.genericError -> {
                        mutableScreenState.value = currentState().copy(
                            setUpDirectDebitResponse = response,
                        )
                        setErrorState()
                    }
                    DDSetUpResponseData.failure -> {
                        mutableScreenState.value = currentState().copy(
                            setUpDirectDebitResponse = response,
                        )
                        setErrorState()
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // Any thrown exception shows the generic error without storing a response, and
                // finally still clears the pending flag.
                logger.logException(e)
                setErrorState()
            } finally {
                mutableScreenState.value = currentState().copy(
                    isRequestPending = false,
                )
            }
        }
    }

    /**
     * The error dialogue is closed and loading is shown before the coroutine starts, so a retry
     * does not leave the old dialogue open.
     */
    fun validateAccount() {
        mutableScreenState.value = currentState().copy(
            isErrorDialogueShowing = false,
            isRequestPending = true,
            // The details screen moves on only once these details pass, not on an earlier pass.
            isValidated = false,
        )
        viewModelScope.launch {
            try {
                // Only account number and sort code are checked here; amount and type are not part
                // of validation.
                val isValid = validateDirectDebitUseCase.execute(
                    ValidateDirectDebitData(
                        bankAccountNumber = currentState().accountNumber,
                        sortCode = currentState().sortCode,
                    ),
                )
                if (isValid) {
                    mutableScreenState.value = currentState().copy(
                        isValidated = true,
                    )
                } else {
                    // A false result shows the validation failure flag rather than the error
                    // dialogue, and isValidated stays false.
                    mutableScreenState.value = currentState().copy(
                        isValidationFailureShowing = true,
                    )
                }
            } catch (e: Exception) {
                // Exceptions of the core exception type are not logged, but every exception still
                // shows the generic error.
                if (e !is NewDayException) {
                    logger.logException(e)
                }
                setErrorState()
            } finally {
                // The copy is built and applied at once, so it keeps the latest state.
                mutableScreenState.value = currentState().copy(
                    isRequestPending = false,
                )
            }
        }
    }

    /**
     * Return interval days for selected bank and branch.
     */
    fun getMinimumDaysForBank(selectedBank: String?, selectedBranch: String?): Int {
        // Bank and branch codes map to a day count. Because && binds tighter than ||, "735" needs
        // a matching branch, while "730" to "733" and "736" give 10 with any branch. For example,
        // "735" with "520" gives 5, "735" with "521" gives 10, and "735" with "999" or any null
        // gives 0.
        var minimumDays = 0
        if (selectedBank != null && selectedBranch != null) {
            if (selectedBank == "735" && selectedBranch == "520") {
                minimumDays = 5
            } else if (selectedBank == "735" && selectedBranch == "521" ||
                selectedBank == "730" ||
                selectedBank == "731" ||
                selectedBank == "732" ||
                selectedBank == "733" ||
                selectedBank == "736"
            ) {
                minimumDays = 10
            }
        }
        return minimumDays
    }

    /**
     * Closes both the error dialogue and the validation failure message together.
     */
    fun clearErrors() {
        mutableScreenState.value = currentState().copy(
            isErrorDialogueShowing = false,
            isValidationFailureShowing = false,
        )
    }

    /**
     * Fetch account details.
     */
    fun fetchData() {
        // Loading stays on until the account request below finishes.
        mutableScreenState.value = currentState().copy(
            isRequestPending = true,
        )
        viewModelScope.launch {
            try {
                val accountDetails = accountDetailsUseCase.execute(Unit)
                var maximumPayment = "£0.00"
                // A zero or negative boost amount keeps the fixed zero text instead of calling
                // formatCurrency.
                if (accountDetails.boostAmount > BigDecimal.valueOf(0)) {
                    maximumPayment = accountDetails.boostAmount.toDouble().formatCurrency()
                }
                // The account's org and logo values are passed as the bank and branch codes.
                val intervalDays = getMinimumDaysForBank(accountDetails.org, accountDetails.logo)
                // The statement balance banner shows only when the permission check passes and the
                // day count is above zero.
                mutableScreenState.value = currentState().copy(
                    customerName = accountDetails.fullName,
                    boostedAmount = maximumPayment,
                    isOwnBrand = accountDetails.isOwnBrand,
                    fullStatementBalanceDays = intervalDays,
                    isShowDDBannerInStatementBalance = userPermissions.canShowDirectDebitNotice() && intervalDays > 0,
                )
            } catch (e: Exception) {
                logger.logException(e)
                // The initialisation failure flag is set before the generic error dialogue, so the
                // screen can tell a failed load apart from a failed request.
                mutableScreenState.value = currentState().copy(
                    hasInitialisationFailed = true,
                )
                setErrorState()
            } finally {
                mutableScreenState.value = currentState().copy(
                    isRequestPending = false,
                )
            }
        }
    }

    /**
     * The confirm tap is tracked before the request is sent, and only when the selected type has a
     * button name.
     */
    fun onConfirmClicked() {
        val buttonName = currentState().ddType.toButtonName()
        if (buttonName != null) {
            analytics.trackButtonClick(
                ScreenNames.DD_CONFIRM,
                buttonName,
                "journey_name" to currentState().journeyName,
            )
        }
        setUpDirectDebit()
    }

    /**
     * Lets the UI log taps on any screen, tagged with the current journey name.
     */
    fun trackScreenButton(screen: AnalyticsScreenName, button: AnalyticsButtonName) {
        analytics.trackButtonClick(
            screen,
            button,
            "journey_name" to currentState().journeyName,
        )
    }

    /**
     * Each route is matched exactly, except the type info step. A route that matches none of the
     * steps logs nothing.
     */
    fun trackRoute(route: String) {
        when {
            route == NavigationStep.SetUpScreenStep.route -> {
                trackScreen(ScreenNames.DD_SELECT)
            }
            // This step is matched by prefix, so any route starting with its route counts, and the
            // screen logged depends on the selected type.
            route.startsWith(NavigationStep.DdTypeInfoStep.route) -> {
                trackDdTypeScreen()
            }
            route == NavigationStep.AccountDetailsStep.route -> {
                trackScreen(ScreenNames.DD_SETUP)
            }
            route == NavigationStep.ConfirmDetailsStep.route -> {
                trackScreen(ScreenNames.DD_CONFIRM)
            }
            route == NavigationStep.SuccessStep.route -> {
                trackScreen(ScreenNames.DD_SUCCESS)
            }
            route == NavigationStep.SuccessNoticeStep.route -> {
                trackScreen(ScreenNames.DD_WARNING)
            }
        }
    }
}
