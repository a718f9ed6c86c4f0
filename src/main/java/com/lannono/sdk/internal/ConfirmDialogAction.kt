/*
 * When invoked with an Activity, builds and shows a non-cancelable SdkDialog with
 * primaryButtonLabel and secondaryButtonLabel buttons. Each button asks the owner to dismiss the
 * current dialog and then runs first or second. The dialog is stored in owner.currentDialog, so
 * the owner's pause observer can dismiss it.
 */
package com.lannono.sdk.internal

import android.app.Activity
import android.view.View
import resources.PatternStringIds

internal class ConfirmDialogAction(
    private val owner: DialogController,
    private val text: String,
    private val first: () -> Unit,
    private val second: () -> Unit
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        SdkDialog.Builder(activity).apply {
            dialogMessage = text
            positiveButtonText = activity.getString(PatternStringIds.primaryButtonLabel)
            positiveButtonListener = View.OnClickListener { owner.dismissCurrent(first) }
            negativeButtonText = activity.getString(PatternStringIds.secondaryButtonLabel)
            negativeButtonListener = View.OnClickListener { owner.dismissCurrent(second) }
            cancelable = false
        }.build().also {
            owner.currentDialog = it
            owner.currentDialog?.show()
        }
    }
}
