/*
 * Shows SDK dialogs for one activity, reading it through a WeakReference. SdkDialog-based dialogs
 * are kept in currentDialog, which a lifecycle observer dismisses and clears when the activity
 * pauses. showMessage and showNotice instead post to the main looper and show an untracked
 * AlertDialogHelper dialog. Cases that are skipped are reported through CallerLogger.logCallers.
 */
package com.lannono.sdk.internal

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import resources.PatternStringIds
import java.lang.ref.WeakReference

internal class DialogController(
    private val activity: ComponentActivity?
) {
    @JvmField
    val activityRef = WeakReference(activity)
    /**
     * Set by the show methods here and by the dialog actions; read by dismissCurrent and the pause
     * observer.
     */
    internal var currentDialog: SdkDialog? = null
    private val logger: CallerLogger =
        SdkComponents.getInstance()
            .getLogger()
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            currentDialog?.dismiss()
            currentDialog = null
        }
    }

    init {
        // Lifecycle.addObserver must be called on the main thread, so registration is posted
        // there; a null activity registers nothing.
        activity?.runOnUiThread {
            activity.lifecycle.addObserver(lifecycleObserver)
        }
    }

    fun dismissCurrent(function: (() -> Unit)?) {
        // The dialog is dismissed before function runs, so an action that shows a new dialog
        // replaces it in currentDialog.
        currentDialog?.dismiss()
        function?.invoke()
    }

    fun showNotice(notice: String?) {
        // A null title and isError set to true select primaryButtonLabel in AlertDialogHelper, and
        // the empty callback does nothing on click.
        showMessage(null, notice, true) {}
    }

    fun showDismissDialog(message: String) {
        activityRef.get()?.let { activity ->
            SdkDialog.Builder(activity).apply {
                dialogMessage = message
                positiveButtonText = activity.getString(PatternStringIds.primaryButtonLabel)
                positiveButtonListener = View.OnClickListener { dismissCurrent(null) }
                cancelable = false
            }.build().also {
                currentDialog = it
                currentDialog?.show()
            }
        }
    }

    fun showDialogWithMessage(title: String, message: String) {
        activityRef.get()?.let { activity ->
            SdkDialog.Builder(activity).apply {
                dialogTitle = title
                dialogMessage = message
                positiveButtonText = activity.getString(PatternStringIds.primaryButtonLabel)
                positiveButtonListener = View.OnClickListener { dismissCurrent(null) }
                cancelable = false
            }.build().also {
                currentDialog = it
                currentDialog?.show()
            }
        }
    }

    fun showMessage(title: String?, message: String?, isError: Boolean, callback: () -> Unit) {
        if (activityRef.get() == null) {
            logger.logCallers(TAG, "Activity is null")
            return
        }
        if (message == null) {
            logger.logCallers(TAG, "No (error: $isError) message to show")
            return
        }
        // Posting lets callers on any thread reach showOnUi, which builds the dialog on the main
        // thread.
        Handler(Looper.getMainLooper()).post {
            showOnUi(title, message, isError, callback)
        }
    }

    private fun showOnUi(
        title: String?,
        message: String,
        isError: Boolean,
        callback: () -> Unit
    ) {
        // Checked when the post runs, not when it was queued: the app must be at least STARTED and
        // the activity not finishing.
        if (ProcessLifecycleOwner.get()
                .lifecycle
                .currentState
                .isAtLeast(Lifecycle.State.STARTED)
            && (!activityRef.get()!!.isFinishing)
        ) {
            activityRef.get()
                ?.let { AlertDialogHelper(it) }
                ?.showDialog(title, message, isError, callback)
        } else {
            logger.logCallers(TAG, "Application not started")
        }
    }

    companion object {
        private val TAG = DialogController::class.java.simpleName
    }
}
