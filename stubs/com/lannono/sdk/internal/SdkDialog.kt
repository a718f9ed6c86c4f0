package com.lannono.sdk.internal

import android.app.Activity
import android.view.View

/**
 * The SDK's message dialog under the name its dialog actions use (DialogController, ConfirmDialogAction,
 * TwoButtonDialogAction): the builder's fields, under those callers' names, are handed to MessageDialog, which
 * shows them.
 */
internal class SdkDialog private constructor(private val dialog: MessageDialog) {

    fun show() {
        dialog.show()
    }

    fun dismiss() = dialog.dismiss()

    class Builder(private val activity: Activity) {
        var dialogTitle: String? = null
        var dialogMessage: String? = null
        var positiveButtonText: String? = null
        var positiveButtonListener: View.OnClickListener? = null
        var negativeButtonText: String? = null
        var negativeButtonListener: View.OnClickListener? = null
        var cancelable: Boolean = true

        fun build(): SdkDialog = SdkDialog(MessageDialog.Builder(activity).also {
            it.title = dialogTitle
            it.message = dialogMessage
            it.positiveText = positiveButtonText
            it.positiveListener = positiveButtonListener
            it.negativeText = negativeButtonText
            it.negativeListener = negativeButtonListener
            it.cancelable = cancelable
        }.build())
    }
}
