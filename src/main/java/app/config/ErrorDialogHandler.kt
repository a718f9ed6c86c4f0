package app.config

import androidx.fragment.app.Fragment
import app.viewmodel.Defaults
import app.viewmodel.PermissionChecker

/**
 * Shows a failed request to the user: the server-issue dialog over [fragment], with the error's
 * message as its details. Its button posts its result under the screen's request key.
 */
class ErrorDialogHandler(private val fragment: Fragment) {

    fun createDialog(error: Throwable): ErrorDialogFragment = ErrorDialogFragment.newInstance(
        PermissionChecker.requestKey(fragment), Defaults.serverIssueTitle, Defaults.serverIssueMessage,
        error.message, Defaults.okButton, "EXTRA_BUTTON_STYLE_CONTAINED"
    )

    fun handle(error: Throwable) {
        createDialog(error).show(fragment.parentFragmentManager, ErrorDialogFragment.getFragmentTag())
    }
}
