/*
 * Shows an untitled confirmation dialog that cannot be cancelled and reports the choice through
 * the Fragment Result API. Callers create it with newInstance, passing the request key they listen
 * on; confirming sends a result under that key holding the confirm button's view id, while
 * cancelling dismisses without sending anything.
 */
package uk.co.alviro.creditcard.ui.orion.view_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import databinding.RequestDialogBinding
import resources.DialogStyles

class RequestDialogFragment : ViewCardBaseFragment() {

    /**
     * Held only between onCreateView and onDestroyView; requireBinding throws outside that window.
     */
    private var binding: RequestDialogBinding? = null
    private val requireBinding: RequestDialogBinding
        get() = binding!!

    companion object {
        /**
         * Returns -1, the value of View.NO_ID, when the bundle carries no clicked id.
         */
        fun getClickedButtonId(data: Bundle): Int = data.getInt("KEY_BUTTON_CLICKED_ID", -1)

        val className: String = RequestDialogFragment::class.java.name

        fun newInstance(requestKey: String): RequestDialogFragment {
            val args = bundleOf("ARG_REQUEST_KEY" to requestKey)
            val fragment = RequestDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, DialogStyles.DIALOG_THEME)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot dismiss it, so only the two buttons close the
        // dialog.
        isCancelable = false
        binding = RequestDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireBinding) {
            confirmButton.setOnClickListener {
                val result = bundleOf("KEY_BUTTON_CLICKED_ID" to confirmButton.id)
                // A missing request key falls back to the empty string rather than failing.
                setFragmentResult(requireArguments().getString("ARG_REQUEST_KEY").orEmpty(), result)
                dismiss()
            }
            cancelButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
