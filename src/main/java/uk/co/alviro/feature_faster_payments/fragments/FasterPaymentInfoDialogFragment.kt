/*
 * Shows a frameless info dialog whose only wired control is a close button that dismisses it.
 * newInstance attaches an optional Bundle as arguments, onCreate sets the style, onCreateView
 * inflates the layout and lets an outside touch cancel the dialog, and onViewCreated wires the
 * button. The binding therefore exists only from onCreateView until onDestroyView clears it.
 */
package uk.co.alviro.feature_faster_payments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import elvara.databinding.FasterPaymentInfoBinding
import javax.inject.Inject
import permission.PermissionsProvider
import uk.co.alviro.creditcard.core.ui.base.BaseDialogHiltFragment
import uk.co.alviro.feature_faster_payments.FasterPaymentResources

class FasterPaymentInfoDialogFragment : BaseDialogHiltFragment() {
    @Inject
    lateinit var analyticsTracker: PermissionsProvider

    companion object {
        fun newInstance(bundle: Bundle? = null) = FasterPaymentInfoDialogFragment().apply {
            // A null bundle leaves arguments untouched rather than setting them to null.
            bundle?.let { arguments = bundle }
        }
    }

    private var binding: FasterPaymentInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private val viewBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, FasterPaymentResources.FasterPaymentInfo2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Skipped when getAlertDialog returns null.
        getAlertDialog()?.setCanceledOnTouchOutside(true)
        binding = FasterPaymentInfoBinding
            .inflate(
                LayoutInflater.from(requireContext())

            )

        // Binding the inflated root again yields that same root view, which is returned as the
        // dialog content.
        return FasterPaymentInfoBinding.bind(binding?.root!!).root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.closeButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
