/*
 * Shows the account's card screen: card details with number copy and CVV reveal, the add-to-wallet
 * button, the biometrics switch, developer rows, logout and menu rows that open app states, web
 * links or other destinations. ViewCardViewModel publishes LiveData that the observers registered
 * in initViews write into the view binding. Clicks, dialog results and lifecycle callbacks feed
 * actions back to the view model or to navigation. The binding exists only between onCreateView
 * and onDestroyView, so observers use the view lifecycle owner and delayed handler work is
 * cancelled in onStop. Deeplink keys in the fragment arguments are consumed once by
 * handleDeeplinks.
 */
package uk.co.alviro.creditcard.ui.orion.view_card

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import app.config.ErrorDialogHandler
import databinding.ViewCardBinding
import javax.inject.Inject
import logging.AppLogger
import permission.PermissionsProvider
import resources.AppConfig
import resources.ResourceIds
import resources.StringResources
import support.FingerprintCipherManager
import accounts.model.CvvDetails
import accounts.model.CardDetails
import uk.co.alviro.creditcard.core.model.data.Env
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.WebLink
import uk.co.alviro.creditcard.core.utils.ErrorMessage
import uk.co.alviro.creditcard.core.utils.ViewUtils
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.event_logs.EventLogActivity

class ViewCardFragment : ViewCardFragmentBase() {

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var userPermissions: PermissionsProvider

    @Inject
    lateinit var biometricComponent: FingerprintCipherManager

    /**
     * Runs delayed UI work on the main thread; onStop clears every pending callback so a queued
     * hideLoading cannot touch the binding after the view is gone.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold the view
     * hierarchy while it sits on the back stack.
     */
    private var _binding: ViewCardBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window; callers rely on running
     * only while the view exists.
     */
    private val binding: ViewCardBinding
        get() = _binding!!
    private var errorHandler: ErrorMessage? = null

    override fun shouldInject(): Boolean = false

    /**
     * Scoped to the fragment rather than its view, so LiveData values such as cvvLive outlive view
     * recreation and are re-delivered to new observers.
     */
    private val viewModel: ViewCardViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ViewCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so nothing in the teardown reads a view that is being destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        initDebugViews()
        initBiometricsViews(biometricComponent)
        initPeriodsOfTheDay()
        initVersionInfo("2024.38.1")
        analytics.trackScreen("MyAccount")

        ViewUtils.requestAccessibilityFocus(binding.backButton)

        handleDeeplinks()

        // The dialog result carries the clicked button id under KEY_BUTTON_CLICKED_ID; -1 means
        // none was found, and only the showCvv id starts a CVV fetch while any other id is
        // ignored.
        registerResultListener { result ->
            val buttonClicked =
                result.getInt("KEY_BUTTON_CLICKED_ID", -1)
            when (buttonClicked) {
                StringResources.showCvv -> viewModel.onGetCvv()
            }
        }

        /** Get fired when user clicks on `Logout` button in dialog fragment */
        getParentFragmentManager().setFragmentResultListener(CONFIRM_LOGOUT_REQUEST_KEY, getViewLifecycleOwner()) { _: String, result: Bundle ->
            val buttonClicked = RequestDialogFragment.getClickedButtonId(result)
            if (buttonClicked == ResourceIds.BTN_CANCEL_ID) viewModel.logout()
        }
    }

    override fun registerBackStackListener() {
        super.registerBackStackListener()
        // Reads the binding getter once, so this method fails fast if the view has not been
        // created.
        val binding = binding
        binding.totalBalanceLoadBalance.setVisibility(if (userPermissions.hasBalanceTransferAccess()) View.VISIBLE else View.GONE)
        binding.totalBalanceLoadPayee.setVisibility(if (userPermissions.hasMoneyTransferAccess()) View.VISIBLE else View.GONE)
        // The shared section stays visible when either option is allowed; with balance transfer
        // access only, the section and its balance row show while the payee row is gone.
        val hasBalanceTransferOrPayee = userPermissions.hasBalanceTransferAccess() || userPermissions.hasMoneyTransferAccess()
        binding.sectionBalanceTransfersMoneyBalanceTransferAndLoadPayee.setVisibility(if (hasBalanceTransferOrPayee) View.VISIBLE else View.GONE)
        binding.activityRetailersDiscount.setVisibility(if (userPermissions.hasRetailersDiscountsAccess()) View.VISIBLE else View.GONE)
    }

    override fun initViews() {
        updateOrionState(OrionState.VIEW_CARD)

        requestActivityPopup()
        registerGooglePayLiveObserver()
        registerErrorLiveObserver()
        registerCardDetailsLiveObserver()
        registerBiometricsEnabledLive()
        registerBiometricsOptionLive()
        registerPromptBiometricsOptionLive()
        registerLoadingLive()
        registerBiometricsPromptLive()
        registerCvvLiveObserver()
    }

    override fun onStop() {
        // Passing null removes all callbacks and messages on this handler, including the delayed
        // hide posted by showCopiedFeedback.
        mainHandler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the wallet flow can move straight on to the
        // added-to-wallet screen.
        checkGooglePayState()
        refreshCardStatus()
        refreshCardData()
    }

    override fun onPause() {
        // Hides any revealed CVV before the fragment leaves the foreground, so it is not shown
        // again on return.
        binding.cardDetails.resetCvv()
        super.onPause()
    }

    // Developer menu rows are only shown outside production and release builds
    private fun initDebugViews() {
        // Each of the three rows uses the same test; with a non-production ENV and BUILD_TYPE
        // "stagingRelease", contains matches "release" ignoring case and the row is hidden, and a
        // production ENV hides it whatever the build type.
        binding.menuButtonDevEnvironment.setVisibility(if (AppConfig.ENV != Env.PROD && !AppConfig.BUILD_TYPE.contains("release", ignoreCase = true)) View.VISIBLE else View.GONE)
        binding.menuButtonDevAppVersionChange.setVisibility(if (AppConfig.ENV != Env.PROD && !AppConfig.BUILD_TYPE.contains("release", ignoreCase = true)) View.VISIBLE else View.GONE)
        binding.menuButtonDevFeatureToggles.setVisibility(if (AppConfig.ENV != Env.PROD && !AppConfig.BUILD_TYPE.contains("release", ignoreCase = true)) View.VISIBLE else View.GONE)
    }

    private fun setupClickListeners() {
        binding.apply {
            // The screen name "MyAccount" is the first argument to every trackAction call here;
            // only the credit limit increase row uses trackEvent instead.
            addToWallet.root.setOnClickListener { _: View ->
                analytics.trackAction("MyAccount", "AddToGooglePay")
                viewModel.addToWallet(getActivity())
            }
            backButton.setOnClickListener { _: View ->
                analytics.trackAction("MyAccount", "Back")
                navigateTo(OrionState.ACCOUNT_SUMMARY)
            }
            sectionLoadSpendingCap.setOnClickListener { _: View ->
                analytics.trackAction("MyAccount", "SpendingCaps")
                navigateTo(OrionState.SPENDING_CAP)
            }
            sectionCreditLimitPreference.setOnClickListener { _: View ->
                analytics.trackAction("MyAccount", "CreditLimitPreferences")
                navigateToWebView(WebLink.CreditLimitPreferencesLink(getString(StringResources.creditLimitPreferencesUrl)))
            }
            sectionAlertPreferences.setOnClickListener { _: View ->
                analytics.trackAction("MyAccount", "AlertsAndNotifications")
                navigateTo(OrionState.PREFERENCE_NOTIFICATIONS)
            }
            menuButtonTrustedRetailers.setOnClickListener { _: View ->
                analytics.trackAction("MyAccount", "TrustedRetailers")
                navigateToWebView(WebLink.TrustedRetailersLink(getString(StringResources.trustedRetailersUrl)))
            }
            menuButtonCreditScore.setOnClickListener { _: View ->
                analytics.trackAction("MyAccount", "CreditScore")
                navigateToCreditCoach()
            }
            sectionStatements.setOnClickListener { _: View ->
                analytics.trackAction("MyAccount", "Statements")
                navigateTo(OrionState.STATEMENTS)
            }
            sectionFullAccountDetails.setOnClickListener { _: View ->
                analytics.trackAction("MyAccount", "PersonalDetails")
                navigateToWebView(WebLink.AccountDetailsLink)
            }
            sectionMarketingPreference.setOnClickListener { _: View ->
                analytics.trackAction("MyAccount", "MarketingPreferences")
                navigateToWebView(WebLink.MarketingPreferencesLink)
            }
            sectionCreditLimitIncreases.setOnClickListener { _: View ->
                analytics.trackEvent("CLI_request_mobileapp")
                navigateToWebView(WebLink.CreditLimitIncreasesLink(getString(StringResources.creditLimitIncreasesUrl)))
            }
            sectionManageDirectDebit.setOnClickListener { _: View ->
                analytics.trackAction("MyAccount", "ManageDirectDebit")
                navigateToWebView(WebLink.DirectDebitLink)
            }
            sectionPasscodes.setOnClickListener { _: View ->
                analytics.trackAction("MyAccount", "Passcode")
                navigateToWebView(WebLink.PasscodeLink)
            }
            sectionThirdPartyPermissions.setOnClickListener { _: View ->
                analytics.trackAction("MyAccount", "ThirdPartyPermissions")
                navigateToWebView(WebLink.ThirdPartyPermissionsLink)
            }
            // Opens EventLogActivity as a new activity instead of changing the app state.
            menuButtonDevEnvironment.setOnClickListener { _: View? ->
                startActivity(Intent(requireActivity(), EventLogActivity::class.java))
            }
            menuButtonDevAppVersionChange.setOnClickListener { _: View? ->
                navigateTo(OrionState.APP_VERSION)
            }
            menuButtonDevFeatureToggles.setOnClickListener { _: View? ->
                navigateTo(OrionState.FEATURE_TOGGLES)
            }
            // Setting isChecked from the biometricsEnabledLive observer also fires this listener
            // when the value changes, so those updates reach onBiometricsOptionChanged and
            // analytics as well.
            biometricsStatusSwitch.setOnCheckedChangeListener { _: CompoundButton?, checked: Boolean ->
                analytics.trackAction("MyAccount", "Biometric")
                viewModel.onBiometricsOptionChanged(checked)
            }
            // Logout goes through a confirmation dialog whose result comes back to the listener
            // registered in onViewCreated under CONFIRM_LOGOUT_REQUEST_KEY.
            buttonLogout.setOnClickListener { _: View? -> showLogoutConfirmation() }

            totalBalanceLoadBalance.setOnClickListener { _: View? ->
                navigateToWebView(WebLink.BalanceTransferLink(getString(StringResources.balanceTransferUrl)))
            }
            activityRetailersDiscount.setOnClickListener { _: View ->
                viewModel.openRetailersDiscounts(requireActivity())
            }
            totalBalanceLoadPayee.setOnClickListener { _: View? ->
                navigateToWebView(WebLink.MoneyTransferLink(getString(StringResources.moneyTransferUrl)))
            }
        }
    }

    private fun initPeriodsOfTheDay() {
        binding.apply {
            // Marking the five section titles as accessibility headings lets screen reader users
            // jump between sections by heading.
            ViewCompat.setAccessibilityHeading(sectionCard, true)
            ViewCompat.setAccessibilityHeading(sectionSecurity, true)
            ViewCompat.setAccessibilityHeading(sectionAccount, true)
            ViewCompat.setAccessibilityHeading(sectionPreferences, true)
            ViewCompat.setAccessibilityHeading(sectionBalanceTransfersMoneyBalanceTransferAndLoadPayee, true)
        }
    }

    private fun initVersionInfo(appVersion: String) {
        val versionName = appVersion
        val buildCode = TEMP_BUILD_CODE
        // The environment enum's name from remote config fills the third slot of the version text.
        val mk = remoteConfig.getEnvDetails().env.name
        val lastSync = TEMP_LAST_SYNC
        // The format string receives version, build code, environment name and last sync time in
        // that order.
        val versionInfo = getString(StringResources.appVersionInfo, versionName, buildCode, mk, lastSync)
        binding.labelAppVersion.setText(versionInfo)
    }

    private fun initBiometricsViews(fingerprintCipherManager: FingerprintCipherManager) {
        // The switch and its separator are shown or hidden together from the one readiness check,
        // so the separator never shows without the switch.
        val isReady = fingerprintCipherManager.isFingerprintReady(requireContext())
        binding.biometricsStatusSwitch.setVisibility(if (isReady) View.VISIBLE else View.GONE)
        binding.biometricsSeparator.setVisibility(if (!isReady) View.GONE else View.VISIBLE)
    }

    private fun checkGooglePayState() {
        // Both conditions are needed: the view model must be in the middle of an add-to-wallet
        // action and must report a wallet card.
        if (viewModel.isAddingToWallet && viewModel.hasWalletCard()) {
            navigateToAddedToGooglePay()
        }
        // Runs whether or not navigation happened, so the prompt state is reset on every resume
        // and every true prompt emission.
        viewModel.resetBiometricsPrompt()
    }

    private fun refreshCardData() {
        viewModel.updateWalletEligibility()
    }

    private fun refreshCardStatus() {
        viewModel.updateBiometricsOption()
    }

    private fun copyCardNumber(cardNumber: String) {
        val activity = activity
        // With no attached activity the clipboard is null and the copy is skipped, but the copied
        // event, analytics and feedback still run.
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText("clipboard", cardNumber).apply {
            // EXTRA_IS_SENSITIVE marks the clip as sensitive so the system clipboard preview can
            // hide the card number.
            description.extras = PersistableBundle().apply { putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true) }
        }
        clipboard?.setPrimaryClip(clip)
        viewModel.onCardNumberCopied()
        analytics.trackEvent("CD_CardNumberCopied")
        showCopiedFeedback()
    }

    private fun showCopiedFeedback() {
        // The message shares the loadCard view with the loading indicator, so a false loadingLive
        // emission also hides it before the 2000 ms delay ends.
        binding.loadCard.showMessage(StringResources.cardNumberCopied)
        mainHandler.postDelayed({
            hideLoading()
        }, 2000L)
    }

    private fun hideLoading() {
        binding.loadCard.hide()
    }

    private fun showCardDetails(cardDetails: CardDetails) {
        binding.cardDetails.bindCardDetails(cardDetails)
        // Returning true marks the long press as handled after the number is copied.
        binding.cardDetails.onCardNumberLongPressListener = { cardNumber: String ->
            copyCardNumber(cardNumber)
            true
        }
        // A CVV tap takes the same path as the showCvv dialog button: the view model fetches and
        // cvvLive delivers the value.
        binding.cardDetails.onCvvClickListener = { viewModel.onGetCvv() }
    }

    private fun registerCardDetailsLiveObserver() {
        // Each observer here is bound to the view lifecycle owner, so it stops with onDestroyView
        // and never writes to a cleared binding.
        viewModel.cardDetailsLive.observe(getViewLifecycleOwner(), ::showCardDetails)
    }

    private fun registerErrorLiveObserver() {
        viewModel.errorLive.observe(getViewLifecycleOwner(), ::showError)
    }

    private fun registerGooglePayLiveObserver() {
        viewModel.walletStatusLive.observe(getViewLifecycleOwner()) { isApiAvailable: Boolean ->
            binding.addToWallet.root.setVisibility(if (!isApiAvailable) View.VISIBLE else View.GONE)
        }
    }

    private fun registerBiometricsOptionLive() {
        // The Boolean from biometricsOptionLive sets the trusted retailers row, not the biometrics
        // switch.
        viewModel.biometricsOptionLive.observe(getViewLifecycleOwner()) { trustedRetailersVisible: Boolean ->
            binding.menuButtonTrustedRetailers.setVisibility(if (!trustedRetailersVisible) View.GONE else View.VISIBLE)
        }
    }

    private fun registerBiometricsEnabledLive() {
        viewModel.biometricsEnabledLive.observe(getViewLifecycleOwner(), { enabled: Boolean ->
            binding.biometricsStatusSwitch.isChecked = enabled
        })
    }

    private fun registerPromptBiometricsOptionLive() {
        // walletEligibleLive drives the credit score row's visibility.
        viewModel.walletEligibleLive.observe(viewLifecycleOwner) { creditScoreVisible: Boolean ->
            binding.menuButtonCreditScore.setVisibility(if (creditScoreVisible) View.VISIBLE else View.GONE)
        }
    }

    private fun registerLoadingLive() {
        viewModel.loadingLive.observe(getViewLifecycleOwner()) { loading: Boolean ->
            if (loading) binding.loadCard.showLoading(StringResources.loadingMessage) else hideLoading()
        }
    }

    private fun registerBiometricsPromptLive() {
        // A false value does nothing; a true value runs the same wallet check as onResume.
        viewModel.biometricsPromptLive.observe(getViewLifecycleOwner()) { status: Boolean -> if (status) checkGooglePayState() }
    }

    private fun registerCvvLiveObserver() {
        viewModel.cvvLive.observe(getViewLifecycleOwner()) { cvv: CvvDetails? ->
            if (cvv != null) {
                // The value is shown once and then cleared; the observer skips null, so a new view
                // observing the retained LiveData does not reveal the CVV again.
                revealCvv(cvv.getCvv())
                viewModel.cvvLive.value = null
            }
        }
    }

    private fun navigateToCreditCoach() {
        // The MY_ACCOUNT flag is sent with both the credit coach and the retailers discounts
        // destinations.
        val args = Bundle().apply { putBoolean("MY_ACCOUNT", true) }
        navigator.navigateTo(
            requireContext(),
            AppNavigator.Destination.CREDIT_COACH_DEEPLINK,
            args
        )
    }

    private fun navigateToAddedToGooglePay() {
        navigateTo(OrionState.ADDED_TO_GPAY)
    }

    private fun showLogoutConfirmation() {
        RequestDialogFragment.newInstance(CONFIRM_LOGOUT_REQUEST_KEY).show(parentFragmentManager, RequestDialogFragment.className)
    }

    private fun revealCvv(cvv: String) {
        // Only a fixed text is logged; the CVV value itself is passed to the view only.
        AppLogger.log("Show CVV")
        analytics.trackEvent("CD_CVVViewed")
        binding.cardDetails.showCvv(cvv)
    }

    private fun showError(throwable: Throwable) {
        // Any loading or copy message is cleared and the CVV hidden before the error dialog is
        // built, so the error does not sit on top of a revealed CVV.
        hideLoading()
        binding.cardDetails.resetCvv()
        val errorHandler = ErrorDialogHandler(this)
        val errorDialog = errorHandler.createDialog(throwable)
        // The wrapper is kept in the field, and the local errorHandler above shadows that field
        // inside this method.
        this.errorHandler =
            ErrorMessage.of(errorDialog)
    }

    private fun handleDeeplinks() {
        // Only the first matching branch runs per call; with both the trusted retailers and credit
        // limit keys present, only trusted retailers opens and its key is removed, leaving the
        // other key for a later call.
        when {
            arguments?.containsKey("KEY_DEEPLINK_TO_TRUSTED_RETAILERS") == true -> {
                // Removing the key before navigating stops the same deeplink from firing again
                // when the view is recreated with these arguments.
                arguments?.remove("KEY_DEEPLINK_TO_TRUSTED_RETAILERS")
                navigateToWebView(WebLink.TrustedRetailersLink(getString(StringResources.trustedRetailersUrl)))
            }

            arguments?.containsKey("KEY_DEEPLINK_TO_CREDIT_LIMIT_INCREASES") == true -> {
                arguments?.remove("KEY_DEEPLINK_TO_CREDIT_LIMIT_INCREASES")
                navigateToWebView(WebLink.CreditLimitIncreasesLink(getString(StringResources.creditLimitIncreasesUrl)))
            }

            arguments?.containsKey("KEY_DEEPLINK_TO_ACCOUNT_SETTINGS") == true -> {
                arguments?.remove("KEY_DEEPLINK_TO_ACCOUNT_SETTINGS")
                navigateToWebView(WebLink.AlertsLink(getString(StringResources.accountSettingsUrl)))
            }

            // If the feature should be open from deeplink
            arguments?.containsKey("KEY_DEEPLINK_TO_OFFERS_AND_DISCOUNT") == true && userPermissions.hasRetailersDiscountsAccess() -> {
                // Without retailers discounts access this branch is skipped and its key stays in
                // the arguments.
                arguments?.remove("KEY_DEEPLINK_TO_OFFERS_AND_DISCOUNT")
                navigator.navigateTo(
                    requireContext(),
                    AppNavigator.Destination.RETAILERS_DISCOUNTS_ACTIVITY,
                    Bundle().apply { putBoolean("MY_ACCOUNT", true) },
                )
            }
        }
    }

    /**
     * CONFIRM_LOGOUT_REQUEST_KEY is used both to create the dialog and to register its result
     * listener, so both sides must use this same value.
     */
    private companion object {
        /** passed as fragment result listener when creating RequestDialogFragment */
        private const val CONFIRM_LOGOUT_REQUEST_KEY = "CONFIRM_LOGOUT_REQUEST_KEY"

        /**
         * Inserted into the version label as the build code.
         */
        private const val TEMP_BUILD_CODE = "49026f821"
        /**
         * Inserted into the version label as the last sync text.
         */
        private const val TEMP_LAST_SYNC = "16-09-2024 02:24"
    }
}
