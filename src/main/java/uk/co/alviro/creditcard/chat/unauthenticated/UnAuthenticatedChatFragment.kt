/*
 * Shows an unauthenticated chat inside a bottom sheet dialog that opens fully expanded at full
 * height. Attaching starts the chat through the view model. Once the view exists, the screen is
 * tracked and the toolbar is filled from the app name. The chat engine is then asked for a chat
 * fragment, and the optional engagement attribute is sent and push notifications are registered
 * only after that fragment has been placed in the child container.
 */
package uk.co.alviro.creditcard.chat.unauthenticated

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.config.BuildConfigInfoProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.FragmentChatBinding
import javax.inject.Inject
import res.ViewIds
import uk.co.alviro.creditcard.chat.ChatEngine
import uk.co.alviro.creditcard.chat.ChatIds
import uk.co.alviro.creditcard.chat.ChatStrings

internal class UnAuthenticatedChatFragment : UnAuthenticatedChatBottomSheet() {

  private var _binding: FragmentChatBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; any read outside that window throws.
   */
  private val binding get() = _binding!!

  /**
   * Read once from the bundle written by newInstance; requireArguments throws if no bundle was
   * set, and the value is null when the key is absent or null was passed.
   */
  private val engagementAttribute: String? by lazy {
    requireArguments().getString("ArgEngagementAttribute")
  }

  private val viewModel: UnAuthenticatedChatViewModel by viewModels()

  /**
   * Lateinit, so these must be injected before onViewCreated reads them or an exception is thrown.
   */
  @Inject lateinit var chatEngine: ChatEngine
  @Inject lateinit var buildConfigInfoProvider: BuildConfigInfoProvider

  override fun onAttach(context: Context) {
    super.onAttach(context)
    viewModel.initChat()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // Smart cast; throws if the superclass ever returns a different dialog type.
    dialog as BottomSheetDialog
    // Waits for the show event, since the sheet view can only be found once the dialog is laid
    // out.
    dialog.setOnShowListener {
      expandBottomSheet(dialog, it)
    }
    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = FragmentChatBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Cleared before super so the binding does not hold views past their lifetime.
    _binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.trackScreen()

    binding.closeButton.setOnClickListener { onCloseClicked(it) }
    binding.toolbarTitle.text = getString(ChatStrings.chatTitle, buildConfigInfoProvider.appName())

    binding.toolbarTitle.contentDescription = getString(
      ChatStrings.chatTitleContentDescription,
      buildConfigInfoProvider.appName(),
    )

    // A null fragment ends the flow here: nothing is shown, no attribute is sent and no push
    // registration happens.
    chatEngine.openChatFragment(getString(ChatStrings.chatEntryPoint)) { fragment ->
      if (fragment != null) {
        // Replace, not add, so a repeated callback swaps the fragment instead of stacking it.
        childFragmentManager.beginTransaction().run {
          replace(ChatIds.chatContainer, fragment)
          commit()
        }

        // The same attribute string fills both the context id and the message fields.
        engagementAttribute?.let { attribute ->
          val error = ErrorEngagementAttribute(
            error = ErrorEngagementAttribute.ErrorDescription(
              contextId = attribute,
              message = attribute,
            ),
          )
          // For example, the attribute "abc" gives contextId "abc" and message "abc".
          viewModel.sendErrorEngagementAttributes(
            attribute = error,
          )
        }

        viewModel.registerForPushNotifications()
      }
    }
  }

  // Opens the sheet fully expanded and stretched to the full height once the dialog is shown.
  private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog, dialogInterface: DialogInterface) {
    // The cast fails if the dialog has no view with this id.
    val bottomSheet = bottomSheetDialog.findViewById<View>(ViewIds.bottomSheet) as FrameLayout
    val behavior = BottomSheetBehavior.from(bottomSheet)
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
    // The new height only takes effect after the following requestLayout.
    bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    bottomSheet.requestLayout()
  }

  companion object {

    /**
     * A null attribute is stored as null, so the lazy property yields null and no attribute is
     * sent.
     */
    fun newInstance(engagementAttribute: String?): UnAuthenticatedChatFragment {
      return UnAuthenticatedChatFragment().apply {
        arguments = Bundle().apply {
          putString("ArgEngagementAttribute", engagementAttribute)
        }
      }
    }
  }

  private fun onCloseClicked(view: View) {
    // Dismisses even if state was already saved, where a plain dismiss would throw.
    dismissAllowingStateLoss()
  }
}
