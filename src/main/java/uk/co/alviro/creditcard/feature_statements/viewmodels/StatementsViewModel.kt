/*
 * Drives the statements screen: it loads recent statement dates, groups up to six of them into
 * headed sections, checks whether archived statements exist and, on request, adds the archived
 * ones to the same list. Results reach the UI as StatementsEvent values on uiState. Loading,
 * enabled, archive and error flags are Compose state read through the public getters.
 * loadStatementDates should run before showOlderStatements, because it resets the order counter
 * and cached models and sets lastProcessedDate, which the archive request uses. Every coroutine
 * shares one exception handler that logs the failure and calls showErrorState.
 */
package uk.co.alviro.creditcard.feature_statements.viewmodels

import analytics.Analytics
import accounts.ArchivedStatementsModel
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.Logger
import scalars.DataRequest
import helpers.ResourcesHelper
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.feature_statements.StatementsActivity
import uk.co.alviro.creditcard.feature_statements.StatementsStyleIds
import uk.co.alviro.creditcard.feature_statements.ui.model.StatementsEvent
import uk.co.alviro.creditcard.feature_statements.ui.model.StatementsUiModel
import uk.co.alviro.creditcard.feature_statements.usecases.LoadStatementsUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.StatementDatesUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.StatementListUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator

class StatementsViewModel(
    private val getStatementDatesUseCase: StatementDatesUseCase,
    private val resourcesHelper: ResourcesHelper,
    private val logger: Logger,
    private val analytics: Analytics,
    private val getArchivedStatementDatesUseCase: LoadStatementsUseCase,
    private val hasArchivedStatementsUseCase: StatementListUseCase,
    private val navigator: AppNavigator
) : BaseViewModel() {

    companion object

    /**
     * Running counter that gives each UI model its order. It carries on across the recent and
     * archived batches and is reset to 0 only by loadStatementDates, so order 0 marks the first
     * model built after a reload.
     */
    private var statementsOrderIndex = 0
    /**
     * Caches the recent batch so getGroupedArchiveStatements can merge archived models after it.
     * It is cleared on each reload.
     */
    private val statementUiModels = MutableLiveData<List<StatementsUiModel>>()
    /**
     * Date of the last element of the recent list, in the order the use case returned it,
     * converted to a DataRequest and passed to the archive loader. It is not updated when the
     * recent list is empty.
     */
    var lastProcessedDate: DataRequest? = null

    private val _uiState = MutableLiveData<StatementsEvent>()
    val uiState: LiveData<StatementsEvent> = _uiState

    /**
     * Each flag is Compose snapshot state, so composables that read the getters below recompose
     * when a flag changes.
     */
    private val loadingState = mutableStateOf(false)
    private val archiveEnabledState = mutableStateOf(false)
    private val enabledState = mutableStateOf(true)
    private val loadingMoreState = mutableStateOf(false)
    private val archiveLoadingState = mutableStateOf(false)
    private val errorState = mutableStateOf(false)

    private fun startLoading() {
        updateLoading(true)
        updateArchiveEnabled(false)
    }

    private fun updateLoading(isVisible: Boolean) {
        loadingState.value = isVisible
    }

    private fun updateEnabled(isEnabled: Boolean) {
        enabledState.value = isEnabled
    }

    private fun updateLoadingMore(isLoadingMore: Boolean) {
        loadingMoreState.value = isLoadingMore
    }

    private fun updateArchiveLoading(archiveVisible: Boolean) {
        archiveLoadingState.value = archiveVisible
    }

    private fun updateIsError(isError: Boolean) {
        errorState.value = isError
    }

    private fun updateArchiveEnabled(archiveFabEnabled: Boolean) {
        archiveEnabledState.value = archiveFabEnabled
    }

    val isLoading: Boolean
        get() = loadingState.value

    val enabled: Boolean
        get() = enabledState.value

    val isLoadingOlder: Boolean
        get() = loadingMoreState.value

    val isLoadingArchive: Boolean
        get() = archiveLoadingState.value

    val isError: Boolean
        get() = errorState.value

    val isArchiveFabEnabled: Boolean
        get() = archiveEnabledState.value

    /**
     * Sorts newest first, keeps six, numbers them from the current counter and caches them before
     * grouping. groupBy keeps first-seen order. For example, dates in 2024, 2024 and 2023 get
     * orders 0, 1 and 2 after a reset, and the keys come out as the heading string, "2024" and
     * "2023".
     */
    private fun getGroupedStatements(statements: List<StatementDateInfo>): Map<String, List<StatementsUiModel>> {

        // Only the six most recent statements are shown
        val uiModels = statements.sortedByDescending { it.date }
            .take(6)
            .map {
                StatementsUiModel(
                    statementsOrderIndex++,
                    DateFormatter.format(it.date, "yyyy"),
                    it.dateInMonth,
                    it,
                    null
                )
            }

        statementUiModels.value = uiModels
        // The first statement gets its own heading, the rest are grouped by year
        val groupedStatements: Map<String, List<StatementsUiModel>> =
            uiModels.groupBy { statements ->
                if (statements.order == 0) {
                    resourcesHelper.getString(StatementsStyleIds.styleId10)
                } else {
                    statements.statementYear
                }
            }
        return groupedStatements
    }

    /**
     * Builds models for every archived entry, newest first, with month names taken from the date,
     * and continues the order counter after the recent batch. It merges them after the cached
     * models, sorts by order and regroups everything, so the map covers the whole list. With six
     * recent models (0 to 5) and three archived ones, the archived get 6 to 8 and join any year
     * section the recent models already use.
     */
    private fun getGroupedArchiveStatements(statements: List<ArchivedStatementsModel>): Map<String, List<StatementsUiModel>> {
        val uiModels = statements.sortedByDescending { it.date }
            .map {
                StatementsUiModel(
                    statementsOrderIndex++,
                    DateFormatter.format(it.date, "yyyy"),
                    DateFormatter.formatMonth(it.date, "MMMM"),
                    null, it
                )
            }

        // Before any load has set the cache its value is null, so only the archived models are
        // used.
        val allUIModels: List<StatementsUiModel> = statementUiModels.value?.plus(uiModels) ?: uiModels

        val groupedStatements: Map<String, List<StatementsUiModel>> =
            allUIModels.sortedBy { it.order }.groupBy { statements ->
                if (statements.order == 0) {
                    resourcesHelper.getString(StatementsStyleIds.styleId10)
                } else statements.statementYear
            }

        return groupedStatements
    }

    // Loads the recent statements and checks whether archived ones are available
    fun loadStatementDates() {
        viewModelScope.launch(coroutineExceptionHandler) {
            _uiState.postValue(StatementsEvent.Dismiss)

            // Resetting the cache and counter here makes orders start at 0 on every refresh, so a
            // repeated load neither appends to earlier models nor loses the order-0 heading.
            statementUiModels.value = listOf()
            statementsOrderIndex = 0

            updateLoading(false)
            updateArchiveLoading(true)
            // The result is a pair: first the statement list, second a flag that is passed to
            // updateEnabled.
            val statements = getStatementDatesUseCase.getStatementDates(Unit)
            // With no recent statements the archive button is disabled and a Refresh event is
            // posted instead of a list.
            if (statements.first.isEmpty()) {
                updateArchiveEnabled(false)
                _uiState.postValue(StatementsEvent.Refresh)
            } else {
                val groupStatement = getGroupedStatements(statements.first)
                _uiState.postValue(StatementsEvent.OnSuccessStatementList(groupStatement))

                // Archive availability is checked only after the recent list has been posted.
                val archiveAvailable =
                    hasArchivedStatementsUseCase.getStatementList(Unit)

                updateArchiveEnabled(archiveAvailable)

                lastProcessedDate =
                    DateFormatter.toDataRequest(statements.first.last().date)
            }
            updateArchiveLoading(false)
            updateEnabled(statements.second)

            // count is the size of the full list from the use case, so ten statements log 10
            // although only six are shown. The archive flag is read after it was updated above.
            analytics.logScreenViewWithParams(
                AnalyticConstants.ScreenNames.STATEMENT_SCREEN,
                "count" to statements.first.size,
                "statements_archives_link_enabled" to isArchiveFabEnabled
            )
        }
    }

    /**
     * Shared by every launch in this class, so any failure in loading or navigation is logged and
     * the error state is shown instead of crashing.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            logger.error(exception)
            showErrorState()
        }

    fun showErrorState() {
        updateIsError(false)
        updateLoadingMore(false)
        _uiState.postValue(StatementsEvent.Loading)
    }

    /**
     * archivedStatementsModel decides the path. Archived items open the PDF screen through the
     * navigator with the archive date. Recent items start StatementsActivity with their
     * StatementDateInfo as an extra.
     */
    fun onStatementClick(context: Context, statementsUiModel: StatementsUiModel) {
        viewModelScope.launch(coroutineExceptionHandler) {
            if (null != statementsUiModel.archivedStatementsModel) {
                val params = bundleOf(
                    "EXTRA_DOCUMENT_TYPE" to "pdf",
                    "EXTRA_ATTACHMENT_DATE" to statementsUiModel.archivedStatementsModel.date,
                    "EXTRA_IS_TRANSACTION_STATEMENT" to true,
                    "origin" to "statements_archive_pdf"
                )
                analytics.logNamedEvent("statements_archive_pdf")
                navigator.navigateTo(context, AppNavigator.Destination.PDF_ACTIVITY, params)
            } else {
                val intent = Intent(context, StatementsActivity::class.java).apply {
                    putExtra(
                        "ARG_STATEMENT_DATE_INFO",
                        statementsUiModel.statementDateInfo
                    )
                }
                context.startActivity(intent)
            }
        }
    }

    fun onMissingStatementLinkClick() {
        analytics.logNamedEvent("view_missing_statement_link")
    }

    /**
     * Disables the archive button and shows the loading-more flag while it requests archived
     * statements for lastProcessedDate. A non-empty result is merged with the recent list and
     * posted as OnSuccessStatementOlderList. An empty one calls startLoading, which leaves the
     * archive button disabled. Either way the flags are reset and the count is logged.
     */
    fun showOlderStatements() {
        viewModelScope.launch(coroutineExceptionHandler) {
            updateArchiveEnabled(false)
            updateIsError(false)
            updateLoadingMore(true)
            updateArchiveLoading(false)
            val statements = getArchivedStatementDatesUseCase.loadStatements(lastProcessedDate)
            if (statements.first.isNotEmpty()) {
                val groupStatement = getGroupedArchiveStatements(statements.first)
                _uiState.postValue(StatementsEvent.OnSuccessStatementOlderList(groupStatement))
            } else {
                startLoading()
            }
            updateLoadingMore(false)
            updateArchiveLoading(false)
            updateEnabled(statements.second)
            analytics.logNamedEvent(
                "statements_archive_page_link",
                bundleOf("count" to statements.first.size)
            )
        }
    }
}
