/*
 * Base dialog for an ErrorEvent. onErrorEvent stores the error together with cancel and retry
 * callbacks, and cancel or retry dismiss the dialog before invoking the matching callback.
 * Subclasses may override the error type list accessors.
 */
package com.lannono.sdk.authentication.ui.common.view

import androidx.fragment.app.DialogFragment
import com.lannono.sdk.common.domain.bus.ErrorEvent

abstract class CustomErrorDialogFragment : DialogFragment() {

    private var onCancel: (() -> Unit)? = null
    private var onRetry: (() -> Unit)? = null

    private var currentError: ErrorEvent? = null
    private var errorTypeList: List<ExposedCallsignError> = emptyList()

    /**
     * If onErrorEvent was never called, the callback is null and the dialog is only dismissed.
     */
    open fun cancel() {
        dismiss()
        onCancel?.invoke()
    }

    open fun retry() {
        dismiss()
        onRetry?.invoke()
    }

    open fun getErrorTypeList(): List<ExposedCallsignError> = errorTypeList

    open fun setErrorTypeList(errorTypeList: List<ExposedCallsignError>) {
        this.errorTypeList = errorTypeList
    }

    fun getCurrentError(): ErrorEvent? = currentError

    fun setCurrentError(currentError: ErrorEvent?) {
        this.currentError = currentError
    }

    fun onErrorEvent(error: ErrorEvent, onCancel: () -> Unit, onRetry: () -> Unit) {
        currentError = error
        this.onCancel = onCancel
        this.onRetry = onRetry
    }
}
