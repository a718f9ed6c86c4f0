/*
 * Holds instalment plan screen state as two LiveData streams: plans for the list, and status for
 * loading, empty, error, cancel and navigation events. Loading fetches plans through the use case,
 * groups them with InstalmentPlanMapper and publishes Success, or posts Empty on the status stream
 * when no groups result. Cancelling calls the cancel use case and reports whether the returned
 * plan has the requested id and is CANCELLED. Failures in those two coroutines go to a shared
 * handler that logs them and posts Error. Selecting a plan stores it in currentSelectedPlan before
 * the detail navigation event is posted, so readers should wait for that event.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.viewmodels

import analytics.Analytics
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.Logger
import plans.mapping.InstalmentPlanMapper
import permission.RemoteConfig
import model.InstalmentPlanItem
import uistate.PlansUiState
import uistate.StatusUiState
import uk.co.alviro.creditcard.feature_instalment_plans.data.model.PlanStatus
import uk.co.alviro.creditcard.navigation.AppNavigator
import usecases.CanceledInstalmentPlansUseCase
import usecases.GetInstalmentPlansUseCase

class InstalmentPlanViewModel(
    private val getInstalmentPlansUseCase: GetInstalmentPlansUseCase,
    private val canceledInstalmentPlansUseCase: CanceledInstalmentPlansUseCase,
    private val logger: Logger,
    private val appNavigator: AppNavigator,
    private val remoteConfig: RemoteConfig,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Set only by openDetailedInstalmentPlanScreenClick; reading it before any plan is selected
     * throws UninitializedPropertyAccessException.
     */
    lateinit var currentSelectedPlan: InstalmentPlanItem

    private val mutablePlansState = MutableLiveData<PlansUiState>()
    val plansState: LiveData<PlansUiState> = mutablePlansState

    private val mutableStatusState = MutableLiveData<StatusUiState>()
    val statusState: LiveData<StatusUiState> = mutableStatusState

    /**
     * Handler for any exceptions thrown by our coroutines. This handler logs the exception and
     * displays an error.
     */
    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Runs only for coroutines launched with exceptionHandler, which are the fetch and cancel
         * calls.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger.logException(exception)
            onError()
        }
    }

    private fun onError() {
        // Posts from a new viewModelScope coroutine, so the value is set on the main dispatcher
        // rather than on the thread that reported the failure.
        viewModelScope.launch {
            mutableStatusState.value = StatusUiState.Error
        }
    }

    private val exceptionHandler = CoroutineErrorHandler()

    fun cancelInstalmentPlan(planId: String) {
        viewModelScope.launch(exceptionHandler) {
            canceledInstalmentPlansUseCase.execute(planId).let {
                // The safe call makes a null result count as failure; a response for a different
                // id, or a status other than CANCELLED, also yields CancelResult(false).
                val success = it?.status == PlanStatus.CANCELLED && it.id == planId
                mutableStatusState.value = StatusUiState.CancelResult(success)
            }
        }
    }

    fun getInstalmentPlans() {
        viewModelScope.launch(exceptionHandler) {
            mutableStatusState.value = StatusUiState.Loading
            mutablePlansState.value = PlansUiState.Loading

            val plans = InstalmentPlanMapper.groupPlans(getInstalmentPlansUseCase.execute(Unit))
            if (plans.isNotEmpty()) {
                mutablePlansState.value = PlansUiState.Success(plans)

            } else {
                // On empty, plansState stays at Loading; only statusState reports Empty.
                mutableStatusState.value = StatusUiState.Empty
            }
        }
    }

    fun loadDetailScreen() {
        viewModelScope.launch {
            mutableStatusState.value = StatusUiState.NavigateToDetail
            analytics.trackScreen("instalment_plan_detail")
        }
    }

    fun onCancelPlanBtnClick(plan: InstalmentPlanItem) {
        viewModelScope.launch {
            mutableStatusState.value = StatusUiState.CancelPlan(plan.id)
        }
    }

    fun openDetailedInstalmentPlanScreenClick(instalmentPlanUiModel: InstalmentPlanItem) {
        viewModelScope.launch {
            // Assigned before loadDetailScreen so that an observer of NavigateToDetail can read
            // the selected plan.
            currentSelectedPlan = instalmentPlanUiModel
            loadDetailScreen()
        }
    }

    fun openRemoteLink(context: Activity) {
        appNavigator.openUrl(
            context = context,
            url = remoteConfig.instalmentPlansUrl()
        )
    }

    fun navigateHome(context: Activity) {
        context.finish()
        appNavigator.navigateTo(
            context,
            destination = AppNavigator.Destination.HOME_ACTIVITY
        )
    }
}
