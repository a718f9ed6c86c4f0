/*
 * Shows a waiting screen for a WAIT requirement and lets the user cancel, retry or switch methods
 * while it lasts. onAttach looks up the WAIT handler, reads the details set by newInstance and
 * builds a confirmation dialog. onViewCreated fills the texts and subscribes to the handler's
 * events. Each event replaces any open dialog with a non-cancelable one that either resumes
 * waiting or reports the error and finishes the activity. onStop halts waiting and sets
 * resumeRetry, so the next onStart schedules polling again.
 */
package com.lannono.sdk.internal

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.authentication.domain.usecase.wait.AltMethodWaitHandler
import com.lannono.sdk.authentication.domain.usecase.wait.AltMethodWaitHandler.WaitRequestType
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import p2.IdResources
import p2.LayoutIds
import p2.PatternStringIds

internal open class WaitFragment : Fragment() {

    private val mechanismType = AltMethodSubject()

    private var disposable: Disposable? = null
    // When set, the wait is restarted in the next onStart.
    private var resumeRetry: Boolean = false

    lateinit var dialogs: DialogHolder
    private lateinit var sensor: WaitRequirementDetails
    /**
     * Holds the dialog built from the latest handler event; it is dismissed before a new one is
     * built and by both of its buttons.
     */
    private var pendingDialog: DialogHolder? = null

    private lateinit var handler: WaitHandler

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast assumes the handler registered for WAIT is a WaitHandler; any other type throws
        // ClassCastException here.
        handler = SdkProvider.getInstance().values()
            .getRequirementHandlerForRequirementType(RequirementType.WAIT) as WaitHandler

        // Attaching without the arguments that newInstance sets fails at once, before any view is
        // built.
        sensor = arguments?.getParcelable("WAIT_REQUIREMENT_DETAILS")
            ?: throw IllegalStateException("Missing argument, use newInstance() to create this fragment")

        dialogs = MessageDialog.Builder(requireActivity()).apply {
            title = getString(PatternStringIds.cancelDialogTitle)
            message = getString(PatternStringIds.cancelDialogMessage)
            positiveText = getString(PatternStringIds.cancelDialogConfirm)
            // Confirming dismisses this dialog, sets resumeRetry and requests the alternative
            // method.
            positiveListener = View.OnClickListener { onRetry(it) }
            negativeText = getString(PatternStringIds.cancelDialogDismiss)
            negativeListener = View.OnClickListener { dismissDialog(it) }
        }.build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragmentWait, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(IdResources.cancelButton).setOnClickListener { onCancel(it) }

        with(sensor) {
            val displayName = title
            view.findViewById<TextView>(IdResources.titleText).text =
                if (AltMethodSubject.isBlank(displayName)) getString(PatternStringIds.defaultTitle) else displayName
            val displayValue = subtitle
            view.findViewById<TextView>(IdResources.subtitleText).text =
                if (AltMethodSubject.isBlank(displayValue)) getString(PatternStringIds.defaultSubtitle) else displayValue
        }

        // Events are observed on the main thread because showErrorDialog builds dialogs; a stream
        // error goes to SdkProvider's handleError instead.
        disposable = (handler as AltMethodWaitHandler).events
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showErrorDialog(it as WaitEvent) },
                { SdkProvider.getInstance().handleError() }
            )
    }

    override fun onStart() {
        super.onStart()

        // The flag is consumed once, so a second onStart without an onStop in between does not
        // poll twice.
        if (resumeRetry) {
            resumeRetry = false
            handler.schedulePolling(sensor)
        }
    }

    /**
     * Waiting stops whenever the fragment leaves the screen, and resumeRetry makes the next
     * onStart resume polling.
     */
    override fun onStop() {
        dialogs.dismissIfShowing()
        handler.stopWaiting()
        resumeRetry = true

        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscription is disposed only here, not in onStop, so events can still arrive while
        // the fragment is stopped.
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }

    private fun onCancel(@Suppress("UNUSED_PARAMETER") view: View) {
        dialogs.onCancel()
    }

    private fun onRetry(@Suppress("UNUSED_PARAMETER") view: View) {
        dialogs.dismissIfShowing()
        resumeRetry = true
        with(sensor) { handler.requestAlternativeMethod(requirementKey, requirementValue) }
    }

    private fun dismissDialog(@Suppress("UNUSED_PARAMETER") view: View) {
        dialogs.dismissIfShowing()
    }

    private fun onAltMethodSelected(requirementType: String, requirementName: AltMethodResult, @Suppress("UNUSED_PARAMETER") view: View) {
        pendingDialog?.dismissIfShowing()
        handler.reportError(requirementType, requirementName)
        requireActivity().finish()
    }

    private fun onRequirementResult(requirementType: WaitRequestType, @Suppress("UNUSED_PARAMETER") view: View) {
        pendingDialog?.dismissIfShowing()
        // ALT_METHOD asks the handler for the alternative method; any other request type clears
        // resumeRetry and restarts polling right away.
        if (requirementType == WaitRequestType.ALT_METHOD) {
            with(sensor) { handler.requestAlternativeMethod(requirementKey, requirementValue) }
        } else {
            resumeRetry = false
            handler.schedulePolling(sensor)
        }
    }

    private fun showErrorDialog(errorInfo: WaitEvent) {
        dialogs.dismissIfShowing()
        pendingDialog?.dismissIfShowing()

        // The event's message is both the dialog text and the requirement type passed to
        // reportError.
        val requirementType = errorInfo.message
        val requirementName = errorInfo.requestType
        val requirementValue = errorInfo.result

        pendingDialog = MessageDialog.Builder(requireActivity()).apply {
            message = requirementType
            cancelable = false
            positiveText = getString(PatternStringIds.errorDialogPositive)
            positiveListener = View.OnClickListener { onRequirementResult(requirementName, it) }
            negativeText = getString(PatternStringIds.errorDialogNegative)
            negativeListener = View.OnClickListener { onAltMethodSelected(requirementType, requirementValue, it) }
        }.build().onCancel()
    }

    private fun DialogHolder.dismissIfShowing() {
        val shown: Dialog? = dialog
        // Only a dialog that is showing is dismissed and dropped; a dialog that is built but
        // hidden stays in the holder.
        if (shown != null && shown.isShowing) {
            dialog?.dismiss()
            dialog = null
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(sensor: WaitRequirementDetails): WaitFragment {
            // This key must match the one onAttach reads.
            val args = Bundle().apply { putParcelable("WAIT_REQUIREMENT_DETAILS", sensor) }
            return WaitFragment().apply { arguments = args }
        }
    }
}
