/*
 * Shows a full-screen dialog fragment with confirm and cancel buttons that the user cannot dismiss
 * any other way. Each button posts a fragment result to the parent fragment manager under the
 * request key given to newInstance, holding RESULT_OK or RESULT_CANCELED under
 * "EXTRA_ACTIVITY_RESULT", and then dismisses the dialog. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import databinding.DialogSpendCapAdjustBinding
import resources.DialogStyles
import uk.co.alviro.creditcard.core.utils.gone

class SpendCapAdjustDialog : SpendingCapAdjustmentBaseFragment() {

    // Only set between onCreateView and onDestroyView
    private var _binding: DialogSpendCapAdjustBinding? = null

    companion object {

        val TAG: String = SpendCapAdjustDialog::class.java.name

        /**
         * onViewCreated reads this key back, and a missing key becomes an empty string through
         * orEmpty.
         */
        fun newInstance(requestKey: String): SpendCapAdjustDialog {
            return SpendCapAdjustDialog().apply {
                arguments = Bundle().apply {
                    putString("KEY_REQUEST_KEY", requestKey)
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, DialogStyles.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps do not close the dialog, so the only exits here are the
        // two buttons, and each posts a result before it dismisses.
        setCancelable(false)

        _binding = DialogSpendCapAdjustBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared before super, so the fragment stops holding the destroyed view
        // hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val requestKey = requireArguments().getString("KEY_REQUEST_KEY").orEmpty()

        binding.confirmButton.setOnClickListener { confirmAndDismiss(requestKey) }
        binding.cancelButton.setOnClickListener { cancelAndDismiss(requestKey) }

        binding.title.gone()
    }

    private fun confirmAndDismiss(requestKey: String) {
        parentFragmentManager.setFragmentResult(
            requestKey,
            bundleOf("EXTRA_ACTIVITY_RESULT" to Activity.RESULT_OK)
        )
        dismiss()
    }

    private fun cancelAndDismiss(requestKey: String) {
        parentFragmentManager.setFragmentResult(
            requestKey,
            bundleOf("EXTRA_ACTIVITY_RESULT" to Activity.RESULT_CANCELED)
        )
        dismiss()
    }

    /**
     * The !! throws a NullPointerException if this is read outside the view lifecycle window.
     */
    private val binding: DialogSpendCapAdjustBinding
        get() = _binding!!
}
