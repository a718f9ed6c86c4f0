/*
 * Shows the notification settings screen as a list of toggle rows plus one link row, driven by
 * NotificationPreferenceViewModel. When the view model's state LiveData emits Loaded, renderState
 * builds rows from it and diffs them into PreferenceAdapter. Row taps go back to the view model
 * through the adapter listener. Failures and the permission prompt open an ErrorDialogFragment
 * under a request key, and the result listeners route the tapped button back to the view model.
 * The current notification permission is pushed to the view model when the view is created and on
 * every resume.
 */
package uk.co.alviro.creditcard.ui.orion.preferences.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.ErrorDialogFragment
import databinding.MotionState
import androidx.recyclerview.widget.DividerItemDecoration
import resources.StringResources
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.WebLink
import uk.co.alviro.creditcard.core.utils.setUpHeaderBehaviour
import uk.co.alviro.creditcard.ui.orion.preferences.LinkWithSubtitlePreference
import uk.co.alviro.creditcard.ui.orion.preferences.PreferenceAdapter
import uk.co.alviro.creditcard.ui.orion.preferences.TogglePreference
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel.ErrorState
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel.ViewState

class NotificationPreferenceFragment : NotificationPreferenceFragmentBase() {
  /**
   * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view references
   * once its view is gone; every binding!! below assumes the view exists.
   */
  private var binding: MotionState? = null
  /**
   * Assigned in onViewCreated; renderState reads and mutates adapter.items, so it must be assigned
   * before any state is rendered.
   */
  private lateinit var adapter: PreferenceAdapter
  private val viewModel: NotificationPreferenceViewModel by viewModels()

  override fun shouldInject(): Boolean = false

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = MotionState.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    binding = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Checked again on each resume because the user can change notification permission in system
    // settings, for example after the go-to-settings dialog; true means notifications are
    // currently disabled.
    viewModel.setAwaitingPermission(!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.setAwaitingPermission(!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
    with(binding!!) {
      backButton.setUpHeaderBehaviour()

      adapter = PreferenceAdapter()
      // Each toggle sends the opposite of its current enabled flag, so tapping a row that shows on
      // asks the view model for off. The view model's next state then redraws the list. The casts
      // hold because createPreference builds those four ids as TogglePreference. Any id not listed
      // here is ignored.
      adapter.addListener { preference ->
        when {
          preference.id == Notifications.PAYMENT_DUE_REMINDERS.id -> {
            viewModel.onPaymentDueReminderChange(!(preference as TogglePreference).enabled)
          }
          preference.id == Notifications.PURCHASE_ALERTS.id -> {
            viewModel.onPurchaseAlertsChange(!(preference as TogglePreference).enabled)
          }
          preference.id == Notifications.MISSED_PAYMENT_OR_OVER_LIMIT.id -> {
            viewModel.onMissedPaymentOrOverCreditLimitChange(!(preference as TogglePreference).enabled)
          }
          preference.id == Notifications.SPEND_CAP_ALERTS.id -> {
            viewModel.onSpendCapChange(!(preference as TogglePreference).enabled)
          }
          preference.id == Notifications.OTHER.id -> {
            viewModel.onEditOtherNotifications()
          }
        }
      }

      recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
      recyclerView.layoutManager = LinearLayoutManager(context)
      recyclerView.adapter = adapter

      scrollView.isNestedScrollingEnabled = true

      // Tied to viewLifecycleOwner, so the listeners are dropped with the view and registered
      // again when the view is recreated.
      registerResultListeners()
    }
  }

  override fun initViews() {
    with(viewModel) {
      requestActivityPopup()
      updateOrionState(OrionState.PREFERENCE_NOTIFICATIONS)
      updateError.observe(viewLifecycleOwner) {
        it?.let { showErrorDialog(it) }
      }
      state.observe(viewLifecycleOwner) {
        it?.let { renderState(it) }
      }
      remoteLoading.observe(viewLifecycleOwner) {
        it?.let { setLoadingVisible(it) }
      }
      promptToGoToSettings.observe(viewLifecycleOwner) {
        it?.let {
          // Only true opens the dialog; false does nothing.
          if (it) showSettingsDialog()
        }
      }
    }
    binding!!.backButton.setOnClickListener {
      handleActivityBackPress()
    }
    viewModel.onScreenShown()
  }

  /**
   * This list's order sets the display order. OTHER becomes a link row, not a toggle.
   */
  private fun createPreferenceItems(viewState: ViewState.Loaded) =
    listOf(
      createPreference(Notifications.PURCHASE_ALERTS, viewState.purchaseAlertsNotificationsEnabled),
      createPreference(Notifications.PAYMENT_DUE_REMINDERS, viewState.paymentDueNotificationsEnabled),
      createPreference(Notifications.MISSED_PAYMENT_OR_OVER_LIMIT, viewState.missedPaymentOrOverLimitNotificationsEnabled),
      createPreference(Notifications.SPEND_CAP_ALERTS, viewState.spendCapNotificationsEnabled),
      createOtherPreference(Notifications.OTHER),
    )

  private fun registerResultListeners() {
    // ErrorDialogFragment reports the tapped button's string id under KEY_BUTTON_CLICKED_ID. The
    // default of -1 matches no branch, so a result without a button is ignored. After a load
    // failure, the positive button retries through onScreenShown.
    parentFragmentManager.setFragmentResultListener("REQUEST_KEY_MARKETING_PREFERENCES_FETCH_ERROR", viewLifecycleOwner) { _, result ->
      when (result.getInt("KEY_BUTTON_CLICKED_ID", -1)) {
        StringResources.errorDialogPositiveButton -> viewModel.onScreenShown()
        StringResources.errorDialogNegativeButton -> viewModel.onUpdateErrorClose()
      }
    }
    parentFragmentManager.setFragmentResultListener("REQUEST_KEY_MARKETING_PREFERENCES_UPDATE_ERROR", viewLifecycleOwner) { _, result ->
      when (result.getInt("KEY_BUTTON_CLICKED_ID", -1)) {
        StringResources.errorDialogPositiveButton -> viewModel.onUpdateErrorRetry()
        // After an update failure, the negative button leaves the screen through the activity's
        // back handling.
        StringResources.errorDialogNegativeButton -> activity?.onBackPressed()
      }
    }
    // Any other result, including a missing id (-1), counts as declining the prompt.
    parentFragmentManager.setFragmentResultListener("REQUEST_KEY_GO_TO_SETTINGS", viewLifecycleOwner) { _, result ->
      if (result.getInt("KEY_BUTTON_CLICKED_ID", -1) == StringResources.goToSettingsButton) {
        // Opens this app's details page in system settings, where notification permission can be
        // changed; onResume reports the outcome when the user returns.
        startActivity(
          Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${requireActivity().packageName}")
          )
        )
        viewModel.onPushPromptChoice(true)
      } else viewModel.onPushPromptChoice(false)
    }
  }

  private fun renderState(viewState: ViewState) {
    when (viewState) {
      is ViewState.Loaded -> {
        // The old items are copied before the list is cleared in place. Without toList, the diff
        // would compare the new list against itself.
        val oldList = adapter.items.toList()
        val newList = createPreferenceItems(viewState)
        adapter.items.clear()
        adapter.items.addAll(newList)
        DiffUtil.calculateDiff(PreferenceDiffCallback(oldList, newList)).dispatchUpdatesTo(adapter)
        // Navigation to the account details page is carried on the Loaded state rather than a
        // separate observer; runIfNotHandled decides whether this render performs it.
        viewState.editOtherNotifications.runIfNotHandled(true) {
          navigateToWebView(WebLink.AccountDetailsLink)
        }
      }
      // Loading draws nothing here; the loading overlay is driven separately by remoteLoading.
      ViewState.Loading -> Unit
    }
  }

  private fun showErrorDialog(error: ErrorState) {
    // The request key selects which listener in registerResultListeners handles the buttons, so
    // the strings must match those keys exactly.
    val listenerKey = when (error) {
      ErrorState.LoadFailed -> "REQUEST_KEY_MARKETING_PREFERENCES_FETCH_ERROR"
      ErrorState.UpdateFailed -> "REQUEST_KEY_MARKETING_PREFERENCES_UPDATE_ERROR"
    }

    // A two-button dialog; whichever button is tapped comes back as its string id in the fragment
    // result.
    ErrorDialogFragment
      .newInstance(
        requestKey = listenerKey,
        titleKey = StringResources.errorDialogTitle,
        reasonKey = StringResources.errorDialogMessage,
        details = null,
        actionTextKey = StringResources.errorDialogPositiveButton,
        buttonStyle = "EXTRA_TWO_BUTTON_STYLE",
        buttonText2Key = StringResources.errorDialogNegativeButton
      ).show(parentFragmentManager, ErrorDialogFragment.getFragmentTag())
  }

  private fun setLoadingVisible(visible: Boolean) {
    // The overlay shows the loading message while the view model reports remote work in progress.
    if (visible) binding!!.loadingView.show(StringResources.loadingMessage)
    else binding!!.loadingView.hide()
  }

  /**
   * Reuses the error dialog for a permission prompt; its result reaches the
   * REQUEST_KEY_GO_TO_SETTINGS listener.
   */
  private fun showSettingsDialog() {
    ErrorDialogFragment
      .newInstance(
        requestKey = "REQUEST_KEY_GO_TO_SETTINGS",
        titleKey = StringResources.goToSettingsTitle,
        reasonKey = StringResources.goToSettingsMessage,
        details = null,
        actionTextKey = StringResources.goToSettingsButton,
        buttonStyle = "EXTRA_TWO_BUTTON_STYLE",
        buttonText2Key = StringResources.goToSettingsDismissButton
      ).show(parentFragmentManager, ErrorDialogFragment.getFragmentTag())
  }

  /**
   * Uses the enum id as the row id, which the click listener matches to reach
   * onEditOtherNotifications.
   */
  private fun createOtherPreference(notifications: Notifications) = LinkWithSubtitlePreference(
    notifications.id,
    notifications.title,
    notifications.type
  )

  /**
   * The enabled value comes from the Loaded state, and the click listener inverts it on tap.
   */
  private fun createPreference(notifications: Notifications, enabled: Boolean): TogglePreference {
    return TogglePreference(
      notifications.id,
      notifications.title,
      notifications.type,
      enabled
    )
  }
}
