/*
 * Shows non-cancelable AppCompat alert dialogs in the given context, styled with
 * AnimRes.dialogTheme. showDialog offers one button that runs the caller's callback and then
 * dismisses the dialog. showDialogWithButtons gives the positive button the caller's listener and
 * makes the negative button a plain dismiss.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import resources.AnimRes
import resources.PatternStringIds

class AlertDialogHelper(
    private val context: Context
) {
    fun showDialog(title: String?, message: String, isAuthError: Boolean, callback: () -> Unit) {
        // An auth error gets primaryButtonLabel; any other message gets alertButtonLabel.
        val buttonText = if (isAuthError) {
            context.resources.getString(PatternStringIds.primaryButtonLabel)
        } else {
            context.resources.getString(PatternStringIds.alertButtonLabel)
        }

        // setCancelable(false) means back presses and outside touches do not close the dialog, so
        // the button is the only way out.
        AlertDialog.Builder(context, AnimRes.dialogTheme).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton(buttonText) { dialog, which ->
            onPositiveClick(callback, dialog, which)
        }.create().show()
    }

    fun showDialogWithButtons(
        reason: String?,
        message: String,
        callback: DialogInterface.OnClickListener,
        buttonPositive: String,
        buttonNegative: String
    ) {

        AlertDialog.Builder(context, AnimRes.dialogTheme).setTitle(reason).setMessage(message).setCancelable(false).setPositiveButton(buttonPositive, callback)
            .setNegativeButton(buttonNegative) { dialog, which -> onNegativeClick(dialog, which) }
            .create().show()
    }

    private fun onPositiveClick(callback: () -> Unit, dialog: DialogInterface, which: Int) {
        // The callback runs before the dismiss, so an exception thrown by the callback leaves the
        // dialog open.
        callback()
        dialog.dismiss()
    }

    private fun onNegativeClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
