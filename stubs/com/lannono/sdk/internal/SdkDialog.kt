package com.lannono.sdk.internal

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View

/**
 * Stand-in for the Callsign SDK's message dialog (vendor code that can't be had): a platform alert with the title,
 * message and up to two buttons that the SDK's dialog actions set; each button runs its View listener.
 */
internal class SdkDialog private constructor(private val dialog: AlertDialog) {

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    class Builder(private val activity: Activity) {
        var dialogTitle: String? = null
        var dialogMessage: String? = null
        var positiveButtonText: String? = null
        var positiveButtonListener: View.OnClickListener? = null
        var negativeButtonText: String? = null
        var negativeButtonListener: View.OnClickListener? = null
        var cancelable: Boolean = true

        fun build(): SdkDialog {
            val dialog = AlertDialog.Builder(activity)
                .setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setCancelable(cancelable)
                .create()
            positiveButtonText?.let { dialog.setButton(DialogInterface.BUTTON_POSITIVE, it) { _, _ -> } }
            negativeButtonText?.let { dialog.setButton(DialogInterface.BUTTON_NEGATIVE, it) { _, _ -> } }
            // The buttons run the SDK's listeners in place of the alert's own, which would close it first.
            dialog.setOnShowListener {
                positiveButtonListener?.let { dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener(it) }
                negativeButtonListener?.let { dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener(it) }
            }
            return SdkDialog(dialog)
        }
    }
}
