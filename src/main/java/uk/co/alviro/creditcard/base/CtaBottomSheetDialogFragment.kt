package uk.co.alviro.creditcard.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.CtaBottomSheetBinding
import uk.co.alviro.creditcard.core.utils.ViewUtils

/**
 * Helper [BottomSheetDialogFragment] that can be used to display a CTA bottom sheet to the user with the builtin layout.
 * The `showDialog` method hides this functionality from the client, whilst still allowing the client to control what actions are taken when CTAs are invoked.
 */
class CtaBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Holds the views only between onCreateView and onDestroyView, so the fragment keeps no view
     * references once its view is destroyed.
     */
    private var binding: CtaBottomSheetBinding? = null

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): CtaBottomSheetBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = CtaBottomSheetBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        this.binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancelling off, back press and outside taps cannot close the sheet, so every
        // dismissal goes through a button that also sends a result.
        isCancelable = false

        val args = requireArguments()
        // showDialog stores the icon only when it is non-null; the absent key reads as -1 here,
        // becomes null and hides the image.
        val icon = (args.getInt(KEY_ICON_ID, -1)).takeUnless { it == -1 }
        val title = args.getInt(KEY_TITLE_TEXT_ID)
        val message = args.getInt(KEY_MESSAGE_TEXT_ID)
        val primaryButton = args.getInt(KEY_PRIMARY_BUTTON_TEXT_ID)
        val secondaryButton = args.getInt(KEY_SECONDARY_BUTTON_TEXT_ID)

        // Any type other than the two EXTRA_ constants, or none, binds nothing, leaving the
        // inflated layout without click listeners.
        val type = args.getString(KEY_TYPE)
        if (type != null) {
            when (type) {
                EXTRA_TYPE_THREE_BUTTON -> showThreeButtons(icon, title, message, primaryButton, secondaryButton)
                EXTRA_TYPE_TWO_BUTTON -> bindCommonViews(icon, title, message, primaryButton)
            }
        }
    }

    private fun showThreeButtons(
        icon: Int?,
        titleTextId: Int,
        messageTextId: Int,
        primaryButtonTextId: Int,
        secondaryButtonTextId: Int
    ) {
        this.bindCommonViews(icon, titleTextId, messageTextId, primaryButtonTextId)

        val secondaryButton = requireBinding().secondaryButton
        secondaryButton.setText(secondaryButtonTextId)
        secondaryButton.setOnClickListener {
            dismiss()
            sendResult(Button.SECONDARY)
        }
        // bindCommonViews hides the secondary button, so it must run before this show call.
        ViewUtils.show(secondaryButton)
    }
    private fun sendResult(button: Button) {
        val args = requireArguments()
        // Posted on this dialog's parentFragmentManager, which is the manager showDialog passed to
        // show(), so listeners registered there under the request key receive it.
        setFragmentResult(
            args.getString(KEY_REQUEST_KEY, ""),
            bundleOf(KEY_CLICKED_BUTTON to button)
        )
    }

    private fun bindCommonViews(
        icon: Int?,
        titleTextId: Int,
        messageTextId: Int,
        primaryButtonTextId: Int
    ) {
        if (icon != null) {
            requireBinding().image.setImageResource(icon)
        } else {
            ViewUtils.hide(requireBinding().image)
        }
        // getText throws Resources.NotFoundException for an id with no resource, such as the 0
        // read from a missing key.
        requireBinding().title.setText(getText(titleTextId))
        // A sheet without a message (-1, its default) hides the message.
        if (messageTextId != -1) requireBinding().message.text = getText(messageTextId) else ViewUtils.hide(requireBinding().message)
        requireBinding().primaryButton.apply {
            setText(primaryButtonTextId)
            setOnClickListener {
                dismiss()
                sendResult(Button.PRIMARY)
            }
        }
        ViewUtils.hide(requireBinding().secondaryButton)
        requireArguments().getInt(KEY_CLOSE_BUTTON_TEXT_ID, -1).takeUnless { it == -1 }?.let { requireBinding().closeButton.setText(it) }
        requireBinding().closeButton.setOnClickListener {
            dismiss()
            sendResult(Button.CLOSE)
        }
    }

    /**
     * Which button got clicked?
     */
    enum class Button {
        PRIMARY,
        SECONDARY,
        CLOSE
    }

    companion object {
        private val TAG = CtaBottomSheetDialogFragment::class.java.name
        fun getFragmentTag(): String = TAG

        private const val KEY_TYPE = "KEY_TYPE"
        private const val KEY_REQUEST_KEY = "KEY_REQUEST_KEY"
        private const val KEY_ICON_ID = "KEY_ICON_ID"
        private const val KEY_TITLE_TEXT_ID = "KEY_TITLE_TEXT_ID"
        private const val KEY_MESSAGE_TEXT_ID = "KEY_MESSAGE_TEXT_ID"
        private const val KEY_PRIMARY_BUTTON_TEXT_ID = "KEY_PRIMARY_BUTTON_TEXT_ID"
        private const val KEY_SECONDARY_BUTTON_TEXT_ID = "KEY_SECONDARY_BUTTON_TEXT_ID"
        private const val KEY_CLOSE_BUTTON_TEXT_ID = "KEY_CLOSE_BUTTON_TEXT_ID"
        /**
         * Used when creating the bottom sheet, this tells the ui to display a 2 button layout
         */
        const val EXTRA_TYPE_TWO_BUTTON = "EXTRA_TYPE_TWO_BUTTON"
        /**
         * Used when creating the bottom sheet, this tells the ui to display a 3 button layout
         */
        const val EXTRA_TYPE_THREE_BUTTON = "EXTRA_TYPE_THREE_BUTTON"

        /**
         * The key of the clicked [Button] in the fragment result bundle,
         * this can be used to decide which button was clicked by the user
         */
        const val KEY_CLICKED_BUTTON = "KEY_CLICKED_BUTTON"

        /**
         * @param targetFragment fragment used to resolve the fragment manager
         * @param type which layout of the bottom sheet to use (see the `EXTRA_` constants)
         * @param requestKey a unique key used in the fragment results API which uniquely identifies your request
         * @param icon the drawable resource identifier on the bottom sheet.
         * @param titleTextId the string resource on the bottom sheet alert
         * @param messageTextId the string resource on the bottom sheet alert
         * @param primaryButtonTextId the string resource id for the primary button.
         * @param secondaryButtonTextId optional argument: if using [EXTRA_TYPE_THREE_BUTTON], use this argument to set the secondary button.
         * @param closeButtonTextId optional argument: the close button's text.
         */
        fun showDialog(
            targetFragment: Fragment,
            type: String,
            requestKey: String,
            icon: Int?,
            titleTextId: Int,
            messageTextId: Int = -1,
            primaryButtonTextId: Int,
            secondaryButtonTextId: Int = -1,
            closeButtonTextId: Int = -1
        ): CtaBottomSheetDialogFragment {
            val dialog = CtaBottomSheetDialogFragment()
            dialog.arguments = Bundle().also { bundle ->
                bundle.putString(KEY_TYPE, type)
                bundle.putString(KEY_REQUEST_KEY, requestKey)
                icon?.let { bundle.putInt(KEY_ICON_ID, it) }
                bundle.putInt(KEY_TITLE_TEXT_ID, titleTextId)
                bundle.putInt(KEY_MESSAGE_TEXT_ID, messageTextId)
                bundle.putInt(KEY_PRIMARY_BUTTON_TEXT_ID, primaryButtonTextId)
                // Stored even for the two-button layout, where it is read but never shown; -1 is
                // the default.
                bundle.putInt(KEY_SECONDARY_BUTTON_TEXT_ID, secondaryButtonTextId)
                bundle.putInt(KEY_CLOSE_BUTTON_TEXT_ID, closeButtonTextId)
            }
            dialog.show(targetFragment.parentFragmentManager, getFragmentTag())
            return dialog
        }
    }
}
