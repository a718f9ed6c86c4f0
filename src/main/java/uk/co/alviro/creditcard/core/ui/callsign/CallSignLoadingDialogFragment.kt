package uk.co.alviro.creditcard.core.ui.callsign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * The loading indicator that the Callsign SDK shows while its calls run: a spinner that can't be
 * cancelled by the user.
 */
class CallSignLoadingDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context).apply { isIndeterminate = true }
}
