/*
 * When invoked with an Activity, builds and shows a non-cancelable SdkDialog from a
 * caller-supplied title, message and two button labels. Each button has the owner dismiss the
 * current dialog and then runs its own action. Storing the dialog in owner.currentDialog lets the
 * owner's pause observer dismiss it.
 */
package com.lannono.sdk.internal

import android.app.Activity
import android.view.View

internal class TwoButtonDialogAction(
    private val owner: DialogController,
    private val title: String,
    private val message: String,
    private val firstLabel: String,
    private val secondLabel: String,
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        SdkDialog.Builder(activity).apply {
            dialogTitle = title
            dialogMessage = message
            positiveButtonText = firstLabel
            positiveButtonListener = View.OnClickListener { owner.dismissCurrent(firstAction) }
            negativeButtonText = secondLabel
            negativeButtonListener = View.OnClickListener { owner.dismissCurrent(secondAction) }
            cancelable = false
        }.build().also {
            owner.currentDialog = it
            owner.currentDialog?.show()
        }
    }
}
