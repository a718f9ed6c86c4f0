/*
 * Shows a non-cancelable error dialog whose title, optional reason, optional details and buttons
 * come from fragment arguments. newInstance packs them into a Bundle; onCreateView inflates the
 * binding, onViewCreated fills the texts and picks a button layout from the style string, and
 * onStart widens the window. Each button click posts a fragment result under the caller's request
 * key carrying that button's string resource ID, then dismisses. The binding lives only between
 * onCreateView and onDestroyView.
 */
package app.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.viewmodel.Defaults
import app.viewmodel.StyleResources
import com.google.android.material.button.MaterialButton
import databinding.ErrorDialogBinding
import uk.co.alviro.creditcard.core.utils.ViewUtils

open class ErrorDialogFragment : DialogFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; read through getBinding.
     */
    private var binding: ErrorDialogBinding? = null

    private fun sendResultAndDismiss(buttonTextId: Int) {
        // A missing request key falls back to an empty string key.
        val targetRequestCode: String = requireArguments().getString(KEY_REQUEST_KEY, "")
        // The listener tells buttons apart only by this string resource ID, so two buttons with
        // the same text ID give the same result.
        val resultBundle: Bundle = bundleOf(KEY_BUTTON_CLICKED_ID to buttonTextId)

        setFragmentResult(targetRequestCode, resultBundle)
        dismiss()
    }

    /**
     * Throws NullPointerException if called outside the view lifecycle.
     */
    private fun getBinding(): ErrorDialogBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be chosen before the dialog is created.
        setStyle(STYLE_NO_TITLE, StyleResources.errorDialogStyle)
    }

    /**
     * Each show method hides the buttons it does not use and shows and labels the rest, because
     * the layout holds the filled, outlined and text buttons together.
     */
    private fun showContainedButton(buttonTextId: Int) {
        val buttons: MaterialButton = getBinding().errorActionTextButton
        ViewUtils.hide(buttons)

        val outlinedButton: MaterialButton = getBinding().errorActionOutlinedButton
        ViewUtils.hide(outlinedButton)

        val containedButton: MaterialButton = getBinding().errorActionFilledButton
        ViewUtils.show(containedButton)
        containedButton.setText(buttonTextId)

        containedButton.setOnClickListener {
            sendResultAndDismiss(buttonTextId)
        }
    }

    private fun showTextButton(buttonTextId: Int) {
        val buttons: MaterialButton = getBinding().errorActionFilledButton
        ViewUtils.hide(buttons)

        val outlinedButton: MaterialButton = getBinding().errorActionOutlinedButton
        ViewUtils.hide(outlinedButton)

        val textButton: MaterialButton = getBinding().errorActionTextButton
        ViewUtils.show(textButton)
        textButton.setText(buttonTextId)

        textButton.setOnClickListener {
            sendResultAndDismiss(buttonTextId)
        }
    }

    private fun showOutlineButton(buttonId: Int) {
        val buttons: MaterialButton = getBinding().errorActionFilledButton
        ViewUtils.hide(buttons)

        val textButton: MaterialButton = getBinding().errorActionTextButton
        ViewUtils.hide(textButton)

        val outlinedButton: MaterialButton = getBinding().errorActionOutlinedButton
        ViewUtils.show(outlinedButton)
        outlinedButton.setText(buttonId)

        outlinedButton.setOnClickListener {
            sendResultAndDismiss(buttonId)
        }
    }

    /**
     * Shows the filled button with the first label and the text button with the second, hiding the
     * outlined button.
     */
    private fun showTwoFilledButtons(filledButtonTextId: Int, filledButton2TextId: Int) {
        val outlinedButton: MaterialButton = getBinding().errorActionOutlinedButton
        ViewUtils.hide(outlinedButton)

        val filledButton: MaterialButton = getBinding().errorActionFilledButton
        ViewUtils.show(filledButton)
        filledButton.setText(filledButtonTextId)

        filledButton.setOnClickListener {
            sendResultAndDismiss(filledButtonTextId)
        }

        val textButton: MaterialButton = getBinding().errorActionTextButton
        ViewUtils.show(textButton)
        textButton.setText(filledButton2TextId)

        textButton.setOnClickListener {
            sendResultAndDismiss(filledButton2TextId)
        }
    }

    private fun showFilledWithTextButton(buttonId: Int) {
        val outlinedButton: MaterialButton = getBinding().errorActionOutlinedButton
        ViewUtils.hide(outlinedButton)

        val filledButton: MaterialButton = getBinding().errorActionFilledButton
        ViewUtils.show(filledButton)
        filledButton.setText(buttonId)

        filledButton.setOnClickListener {
            sendResultAndDismiss(buttonId)
        }

        val textButton: MaterialButton = getBinding().errorActionTextButton
        // The second button always uses Defaults.secondaryButtonText, whatever second text was
        // passed to newInstance.
        textButton.setText(Defaults.secondaryButtonText)
        ViewUtils.show(textButton)
        textButton.setOnClickListener {
            sendResultAndDismiss(Defaults.secondaryButtonText)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Also requests no title on the dialog window before the content view is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // Back presses and outside touches do not close the dialog; within this class only a
        // button click dismisses it.
        isCancelable = false
        binding = ErrorDialogBinding.inflate(inflater, container, false)

        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object Factory {
        private const val KEY_REQUEST_KEY = "KEY_REQUEST_KEY"
        private const val KEY_TITLE_ID = "KEY_TITLE_ID"
        private const val KEY_REASON_ID = "KEY_REASON_ID"
        private const val KEY_DETAILS = "KEY_DETAILS"
        private const val KEY_BUTTON_TEXT_ID = "KEY_BUTTON_TEXT_ID"
        private const val KEY_BUTTON_2_TEXT_ID = "KEY_BUTTON_2_TEXT_ID"
        private const val KEY_BUTTON_STYLE = "KEY_BUTTON_STYLE"
        private const val KEY_BUTTON_CLICKED_ID = "KEY_BUTTON_CLICKED_ID"

        private const val EXTRA_BUTTON_STYLE_CONTAINED = "EXTRA_BUTTON_STYLE_CONTAINED"
        private const val EXTRA_BUTTON_STYLE_TEXT = "EXTRA_BUTTON_STYLE_TEXT"
        private const val EXTRA_BUTTON_STYLE_OUTLINE = "EXTRA_BUTTON_STYLE_OUTLINE"
        private const val EXTRA_TWO_BUTTON_STYLE_FILLED = "EXTRA_TWO_BUTTON_STYLE_FILLED"
        private const val EXTRA_TWO_BUTTON_STYLE = "EXTRA_TWO_BUTTON_STYLE"

        // Marks that no second button text was given
        private const val BUTTON_TYPE_DEFAULT = -2

        /**
         * Returned by getFragmentTag for use as the fragment tag.
         */
        private val className: String = ErrorDialogFragment::class.java.name

        /**
         * buttonStyle must equal one of the EXTRA_ style strings; those constants are private, so
         * callers pass the literal value.
         */
        fun newInstance(
            requestKey: String,
            @StringRes titleKey: Int,
            @StringRes reasonKey: Int,
            details: String?,
            @StringRes actionTextKey: Int,
            buttonStyle: String,
            @StringRes buttonText2Key: Int = BUTTON_TYPE_DEFAULT,
        ): ErrorDialogFragment {
            val errorFragment: ErrorDialogFragment = ErrorDialogFragment()
            val args: Bundle = Bundle()
            args.putString(KEY_REQUEST_KEY, requestKey)
            args.putInt(KEY_TITLE_ID, titleKey)
            args.putInt(KEY_REASON_ID, reasonKey)
            args.putString(KEY_DETAILS, details)
            args.putInt(KEY_BUTTON_TEXT_ID, actionTextKey)
            args.putString(KEY_BUTTON_STYLE, buttonStyle)

            // The second text ID is stored only when given, so onViewCreated can substitute
            // Defaults.secondaryButtonText when it is absent.
            if (buttonText2Key != BUTTON_TYPE_DEFAULT) {
                args.putInt(KEY_BUTTON_2_TEXT_ID, buttonText2Key)
            }

            errorFragment.arguments = args
            return errorFragment
        }

        fun getFragmentTag(): String = className
    }

    override fun onStart() {
        super.onStart()
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        val percent = 0.88
        // Sets the window to 88% of the screen width after super.onStart has shown the dialog;
        // e.g. 1080 px gives 950 px after truncation.
        params?.width = (resources.displayMetrics.widthPixels * percent).toInt()
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // newInstance always stores a title ID, and getString needs it to be a valid string
        // resource.
        val args: Bundle = requireArguments()

        // Title
        getBinding().titleText.setText(getString(args.getInt(KEY_TITLE_ID)))

        // Reason
        val reasonResId = args.getInt(KEY_REASON_ID, -1)
        // -1 appears only if the caller passed it; the text is then cleared and the view hidden as
        // empty.
        if (reasonResId != -1) {
            getBinding().reasonText.setText(reasonResId)
        } else {
            getBinding().reasonText.text = null
        }
        // Hidden whenever the resolved reason text is empty, including an empty string resource.
        getBinding().reasonText.visibility = if (getBinding().reasonText.text.isEmpty()) View.GONE else View.VISIBLE

        // Details
        getBinding().detailsText.setText(args.getString(KEY_DETAILS))
        // A null details string sets empty text, which hides the view.
        getBinding().detailsText.visibility = if (getBinding().detailsText.text.isEmpty()) View.GONE else View.VISIBLE

        // Button style and texts
        val buttonStyle: String? = args.getString(KEY_BUTTON_STYLE)
        val button1Res = args.getInt(KEY_BUTTON_TEXT_ID)
        // Falls back to Defaults.secondaryButtonText when newInstance stored no second text ID.
        val button2Res = args.getInt(KEY_BUTTON_2_TEXT_ID, Defaults.secondaryButtonText)

        // A null or unrecognised style changes no button, leaving the layout's own visibilities.
        if (buttonStyle != null) {
            when (buttonStyle) {
                EXTRA_BUTTON_STYLE_CONTAINED     -> showContainedButton(button1Res)
                EXTRA_BUTTON_STYLE_TEXT          -> showTextButton(button1Res)
                EXTRA_BUTTON_STYLE_OUTLINE       -> showOutlineButton(button1Res)
                EXTRA_TWO_BUTTON_STYLE_FILLED    -> showFilledWithTextButton(button1Res)
                EXTRA_TWO_BUTTON_STYLE           -> showTwoFilledButtons(button1Res, button2Res)
            }
        }
    }
}
