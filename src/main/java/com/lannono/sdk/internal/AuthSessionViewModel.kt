/*
 * Holds an optional collector session and the coroutine job that runs it. startCollection creates
 * the collector through resolveCollector, then launches startCollecting on the main dispatcher,
 * but only when display attributes are required. stopCollection hides the loading indicator, stops
 * the collector and cancels the job. It does this only while that job is active. trackBehavior
 * forwards events to whichever collector is set.
 */
package com.lannono.sdk.internal

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * ViewModel that holds the behavioral data collector and the coroutine job running it.
 */
class AuthSessionViewModel : ViewModel(), CollectorCallback {
    companion object {
        private val className = AuthSessionViewModel::class.java.getSimpleName()
    }

    private val registry           = ServiceLocator.getInstance()
    private val biometricData      = registry.getBiometricData()
    private val scope         = viewModelScope
    private val loadingUi          = registry.getUiPresenter()

    /**
     * Replaced on every startCollection call, even with null, so a previous session is dropped
     * without being stopped.
     */
    private var collector: CollectorSession? = null
    private var job:       Job?          = null
    override fun onEvent(event: SessionEvent) {
    }

    override fun onError(error: Throwable) {
    }

    private fun collectorFor(
        context: Context,
        request: AuthRequest?
    ): CollectorSession? {
        return try {
            ServiceLocator.createCollector(context, request, this)
        } catch (e: DeviceException) {
            // A DeviceException during creation yields no collector, so startCollection returns
            // before launching any job.
            null
        }
    }
    private fun requireDisplayAttributes(data: RequirementResult?): Boolean {
        return data?.requiredAttributes?.isNotEmpty() ?: false
    }
    private fun isPrimaryAuthenticator(data: AuthenticatorRequirementData?): Boolean {
        return data?.mode == MechanismMode.PRIMARY_BEHAVIOUR
    }

    // A collector is only created when attributes are required or the mechanism is primary behaviour.
    private fun resolveCollector(context: Context, request: AuthRequest?): CollectorSession? {
        if (request == null) {
            return null
        }
        val authenticator = request.requirementResult
        // For example, an empty attribute list with PRIMARY_BEHAVIOUR mode still registers, while
        // an empty list with any other mode returns null.
        val shouldRegister = requireDisplayAttributes(authenticator) ||
                isPrimaryAuthenticator(request.requirementData)
        if (!shouldRegister) {
            return null
        }
        return collectorFor(context, request)
    }

    /**
     * With no job, this reports completed.
     */
    fun isJobCompleted(): Boolean = job?.isCompleted ?: true

    /**
     * With no job, this counts as not cancelled.
     */
    fun isJobNotCancelled(): Boolean = job?.isCancelled?.not() ?: true

    suspend fun joinJob() {
        // Returns at once when there is no job or the job is no longer active.
        job?.takeIf { it.isActive }?.join()
    }

    fun startCollection(request: AuthRequest?, activity: Activity) {
        collector = resolveCollector(activity, request)
        val authenticator = request?.requirementResult
        val behaviorSession = collector ?: return
        // A collector made only for primary behaviour stays set without a job, so trackBehavior
        // still reaches it.
        if (authenticator == null || !requireDisplayAttributes(authenticator)) return
        job = scope.launch(Dispatchers.Main) {
            behaviorSession.startCollecting(activity)
        }
    }


    fun stopCollection(request: AuthRequest) {
        if (collector == null || request.requirementResult == null) return
        if (requireDisplayAttributes(request.requirementResult)) {
            // When the job is absent or finished, the indicator is left as is and the collector is
            // not stopped.
            if (job == null || !job!!.isActive) return
            loadingUi.hideLoadingIndicator()
            collector?.stopCollecting()
            job?.cancel()
        }
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    suspend fun trackBehavior(
        tracker: BehaviorTracker,
        identifier: String,
        mechanismType: MechanismType,
        sourceUi: SourceUi
    ) {
        // Does nothing when no collector was created.
        collector?.collectBehavior(tracker, identifier, mechanismType, sourceUi)
    }
}
