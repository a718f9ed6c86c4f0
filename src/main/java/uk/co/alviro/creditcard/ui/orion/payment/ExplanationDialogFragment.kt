/*
 * Shows a dialog with a title and an explanation read from the fragment arguments that newInstance
 * packs into a Bundle. onCreateView first strips the window title and fills the screen, then
 * inflates the binding. onViewCreated fills both text views and bolds the explanation's opening
 * paragraph through formatExplanation. The binding exists only between onCreateView and
 * onDestroyView.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.Window
import databinding.ExplanationDialogBinding

class ExplanationDialogFragment : Hilt_PaymentFragmentBase() {

    private var binding: ExplanationDialogBinding? = null

    /**
     * Splits the text at the first "\n\n", but indexOf points at the first of its two newlines.
     * For "Ab\n\ncd" it returns 2, so boldText is "Ab\n" and normalText is "\ncd". With no blank
     * line, indexOf gives -1, the range 0..-1 is empty, and the whole text comes out unbolded.
     */
    private fun formatExplanation(explanationWithoutBolding: String): SpannedString {
        val boldStartIndex = explanationWithoutBolding.indexOf("\n\n")

        val boldText = explanationWithoutBolding.slice(0..boldStartIndex)
        val normalText = explanationWithoutBolding.slice(boldStartIndex + 1..explanationWithoutBolding.length - 1)
        val explanationWithBolding = SpannableStringBuilder()
        val boldStartSpan = StyleSpan(Typeface.BOLD)

        // Everything up to the first blank line is shown in bold
        val boldStart = explanationWithBolding.length
        explanationWithBolding.append(boldText)
        // INCLUSIVE_EXCLUSIVE keeps the span from stretching over the append that follows, so
        // normalText stays regular.
        explanationWithBolding.setSpan(boldStartSpan, boldStart, explanationWithBolding.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        explanationWithBolding.append(normalText)

        return SpannedString(explanationWithBolding)
    }

    /**
     * Throws if called outside the onCreateView to onDestroyView window, when binding is null.
     */
    private fun getBinding() = binding!!

    private fun configureWindow() {
        // Window features must be requested before the dialog's content is set, so this runs ahead
        // of inflation. With no dialog, both calls are skipped.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        configureWindow()

        binding = ExplanationDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(getBinding()) {
            closeButton.setOnClickListener {
                dismiss()
            }
            titleTextView.text = requireArguments().getString(KEY_TITLE)
            // requireArguments throws when there are no arguments, and !! throws when the
            // explanation is missing. A missing title just leaves the title view empty.
            explanationTextView.text = formatExplanation(requireArguments().getString(KEY_EXPLANATION)!!)
        }
    }

    companion object {
        private val CLASS_NAME = ExplanationDialogFragment::class.java.name
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_EXPLANATION = "KEY_EXPLANATION"
        fun getClassName() = CLASS_NAME

        fun newInstance(title: String, explanation: String): ExplanationDialogFragment =
            ExplanationDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_EXPLANATION, explanation)
                }
            }
    }
}
