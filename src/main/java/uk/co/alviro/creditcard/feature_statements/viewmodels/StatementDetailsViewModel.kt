/*
 * Holds the LiveData state for one statement's details screen. A caller first stores a
 * StatementDateInfo with setStatementDateInfo, then calls loadStatementDetails. That call fetches
 * a pair through the use case, turns the summary's amounts into currency strings and sets the
 * badge and PDF flags. It also moves a shared state through Loading, Success or Error, which three
 * derived boolean LiveData mirror. openPdfStatement logs an analytics event and navigates to the
 * PDF destination, or sets Error when the date is blank.
 */
package uk.co.alviro.creditcard.feature_statements.viewmodels

import accounts.model.StatementSummary
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import analytics.Analytics
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.core.utils.capitalize
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.feature_statements.usecases.GetStatementDetailsUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator

class StatementDetailsViewModel(
    private val statementDetailsUseCase: GetStatementDetailsUseCase,
    private val analytics: Analytics,
    private val navigator: AppNavigator
) : BaseViewModel() {

    /**
     * Reading this lateinit field before setStatementDateInfo assigns it throws
     * UninitializedPropertyAccessException. Its statementId drives the fetch, and its date drives
     * both the day label and the month name.
     */
    private lateinit var statementDateInfo: StatementDateInfo
    private val monthName = MutableLiveData<String>()
    private val credits = MutableLiveData<String>()
    private val formattedDate = MutableLiveData<String>()
    private val debits = MutableLiveData<String>()
    private val referenceText = MutableLiveData<String>()
    private val payments = MutableLiveData<String>()
    private val pdfAvailable = MutableLiveData<Boolean>()
    /**
     * Starts true and is not touched by init. It changes only when a successful load copies the
     * pair's second value into it.
     */
    private val showBadge = MutableLiveData<Boolean>(true)
    private val state = MutableLiveData<StatementDetailsState>()

    private val monthNameLive: LiveData<String>
        get() = monthName

    private val creditsLive: LiveData<String>
        get() = credits

    private val formattedDateLive: LiveData<String>
        get() = formattedDate

    private val debitsLive: LiveData<String>
        get() = debits

    private val referenceTextLive: LiveData<String>
        get() = referenceText

    private val paymentsLive: LiveData<String>
        get() = payments

    private val pdfAvailableLive: LiveData<Boolean>
        get() = pdfAvailable

    private val showBadgeLive: LiveData<Boolean>
        get() = showBadge

    /**
     * Each flag is true only while state equals its own singleton object, so at most one is true
     * at a time. Because init sets Loading, isLoading starts true.
     */
    private val isLoading = state.map { it == StatementDetailsState.Loading }
    private val isSuccess = state.map { it == StatementDetailsState.Success }
    private val isError = state.map { it == StatementDetailsState.Error }

    /**
     * Seeds every text field with an empty string and pdfAvailable with false, so observers see
     * defined values before any load finishes.
     */
    init {
        monthName.value = ""
        credits.value = ""
        formattedDate.value = ""
        debits.value = ""
        referenceText.value = ""
        payments.value = ""
        pdfAvailable.value = false
        state.value = StatementDetailsState.Loading
    }

    fun getCredits(): LiveData<String> {
        return this.creditsLive
    }

    fun getFormattedDate(): LiveData<String> {
        return this.formattedDateLive
    }

    fun getDebits(): LiveData<String> {
        return this.debitsLive
    }

    fun getReferenceText(): LiveData<String> {
        return this.referenceTextLive
    }

    fun getMonthName(): LiveData<String> {
        return this.monthNameLive
    }

    fun getIsError(): LiveData<Boolean> {
        return this.isError
    }

    fun getIsSuccess(): LiveData<Boolean> {
        return this.isSuccess
    }

    fun getPayments(): LiveData<String> {
        return this.paymentsLive
    }

    fun getShowBadge(): LiveData<Boolean> {
        return this.showBadgeLive
    }

    fun getIsLoading(): LiveData<Boolean> {
        return this.isLoading
    }

    fun getPdfAvailable(): LiveData<Boolean> {
        return this.pdfAvailableLive
    }


    private fun emitError() {
        state.value = StatementDetailsState.Error
    }

    /**
     * The pair's first element is the summary, whose three amounts become formatted strings; its
     * second element controls the badge. The day label comes from statementDateInfo rather than
     * the summary, using the "dd MMM" pattern.
     */
    private fun populateDetails(it: Pair<StatementSummary, Boolean>) {
        formattedDate.value = DateFormatter.format(statementDateInfo.date, pattern = "dd MMM")
        credits.value = it.first.statementBalance.formatCurrency()
        debits.value = it.first.newTransactionsAndCharges.formatCurrency()
        payments.value = it.first.negatedPaymentsAndCredits.formatCurrency()
        showBadge.value = it.second
        pdfAvailable.value = it.first.hasPdfStatement
        // The reference text is always cleared here, whatever the summary holds.
        referenceText.value = ""
    }

    fun loadStatementDetails() {
        // Setting Loading before launching means a repeated load shows loading again until the
        // coroutine finishes.
        state.value = StatementDetailsState.Loading
        viewModelScope.launch {
            // LiveData.value may only be set on the main thread, so the whole block, including the
            // suspend fetch, runs in the Main context.
            withContext(Dispatchers.Main) {
                try {
                    val statementId = statementDateInfo.statementId
                    val statementList = statementDetailsUseCase.getStatementDetails(statementId)
                    populateDetails(statementList)
                    state.value = StatementDetailsState.Success
                } catch (e: Exception) {
                    state.value = StatementDetailsState.Error
                } finally {
                    // Runs on success and on failure alike, so the month header, formatted with
                    // "MMMM" and capitalized, is filled either way.
                    monthName.value =
                        DateFormatter.formatDate(statementDateInfo.date, "MMMM").capitalize()
                }
            }
        }
    }

    fun openPdfStatement(context: Context, date: String) {
        // A blank date skips analytics and navigation and only sets the Error state.
        if (date.isNotBlank()) {
            analytics.logNamedEvent("present_pdf_statement")
            // The extras carry a fixed document type, a transaction-statement flag and an origin
            // tag, plus the caller's date.
            val bundle = bundleOf(
                "EXTRA_DOCUMENT_TYPE" to "pdf",
                "EXTRA_ATTACHMENT_DATE" to date,
                "EXTRA_IS_TRANSACTION_STATEMENT" to true,
                "origin" to "TransactionsDetails"
            )
            navigator.navigateTo(context, AppNavigator.Destination.PDF_ACTIVITY, bundle)
        } else {
            emitError()
        }
    }

    /**
     * Must run before loadStatementDetails; a later call replaces the info used by the next load.
     */
    fun setStatementDateInfo(statementInfo: StatementDateInfo) {
        this.statementDateInfo = statementInfo
    }

    /**
     * Singleton states, so the derived flags can compare them with plain equality.
     */
    sealed class StatementDetailsState {
        object Loading : StatementDetailsState()
        object Error : StatementDetailsState()
        object Success : StatementDetailsState()
    }


}
