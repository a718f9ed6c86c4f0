/*
 * Backs a notification-driven screen. observeNotification subscribes to the notification
 * transaction use case and forwards successful results into resultLiveData. updateLoading reduces
 * incoming loading events to actual visibility changes.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.F_2
import androidx.lifecycle.X_2
import com.lannono.sdk.authentication.domain.usecase.intervention.InterventionHandler
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

internal class NotificationViewModel internal constructor(
    internal val dataCollection: DataCollectionService,
    private val callsignBundle: CallsignBundleHelper,
    context: Context
) : X_2() {
    val resultLiveData = F_2<FlowEvent>()
    private val buttons = SdkComponent.instance()
    private val presenter = buttons.createPresenter()
    private val location: TransactionFromNotificationUseCase

    init {
        val component = SdkComponent.instance()
        // The context is used only here to obtain the use case and is not kept.
        location = component.locate(context)
    }

    fun observeNotification(bundle: Bundle?): Disposable? {
        // Observation starts only when the bundle carries a nested bundle under notification_mode;
        // otherwise nothing is subscribed and null is returned.
        if (bundle?.getBundle("notification_mode") != null) {
            return location.observe(bundle)
                .k { presenter.showLoadingIndicator() }
                .h { hideLoading() }
                .A { result -> handleNotificationTransactionResult(result) }
        }
        return null
    }

    private fun hideLoading() {
        presenter.hideLoadingIndicator()
    }

    private fun handleNotificationTransactionResult(
        result: TransactionFromNotificationUseCase.Result
    ) {
        // Results other than Success are dropped without reaching resultLiveData.
        when (result) {
            is TransactionFromNotificationUseCase.Result.Success -> resultLiveData.o(result.value)
            else -> Unit
        }
    }

    private val loadingShown = AtomicBoolean(false)

    fun updateLoading(event: LoadingEvent): Boolean {
        // Returns true only on a change: starting hidden, a visible event returns true, and a
        // second visible event returns false.
        return if (loadingShown.get() != event.visible) {
            loadingShown.set(event.visible)
            true
        } else false
    }

    companion object {
        internal fun isPlainHandler(handler: RequirementHandler?): Boolean {
            // Returns false for null, DefaultRequirementHandler and InterventionHandler, and true
            // for any other handler.
            return handler != null && handler !is DefaultRequirementHandler && handler !is InterventionHandler
        }
    }
}
