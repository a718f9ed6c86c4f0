/*
 * Hosts a web page in a WebView and turns messages from that page into native actions. Arguments
 * written by newInstance are read when the view is created, the entry URL is passed to
 * WebViewViewModel, and the observed result of a URL plus headers is loaded into the WebView. The
 * fragment registers itself as the callback of AppWebViewClient, JavascriptBridge and
 * WebProgressChromeClient, so loading, errors, links, file picking and page messages all return
 * here. Page messages drive token refresh, passcode step-up, payment navigation and ending the
 * activity. The shared binding is null before onCreateView, after onDestroyView and when the
 * fallback layout is shown, so every UI step reaches it null-safely.
 */
package uk.co.alviro.creditcard.core.ui.webview

import callback.IntentCallback
import app.config.EnvironmentConfiguration
import databinding.FragmentWebviewBinding
import databinding.FragmentWebviewFallbackBinding
import permission.PermissionsProvider
import rating.AppRater
import app.viewmodel.ColorIds
import resources.StringIds

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.MATCH_DEFAULT_ONLY
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.InflateException
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.util.Locale

import javax.inject.Inject

import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.model.data.CollectionsPaymentData
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.OrionStateFragment
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.getAndroidId
import uk.co.alviro.creditcard.core.utils.isViewLifecycleActive
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.core.utils.removeSpaces
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean
import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * Implements both callback interfaces so that setupUI can pass this instance directly to
 * AppWebViewClient and JavascriptBridge.
 */
class WebViewFragment : OrionStateFragment(), AppWebViewClient.WebViewCallback, JavascriptBridge.NativeBridgeListener {

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    @Inject
    lateinit var appRater: AppRater

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var permissionsProvider: PermissionsProvider

    /**
     * Maps menu item ids to actions. onOptionsItemSelected consumes only ids present as keys, so
     * with the empty default every item goes to super.
     */
    private var menuActions: Map<Int, () -> Unit> = emptyMap()

    private lateinit var viewModel: WebViewViewModel
    private lateinit var passcodeLauncher: ActivityResultLauncher<Intent>
    /**
     * Set by WebProgressChromeClient through setFileChooserCallback and cleared once a result is
     * delivered, so the same WebView request is never answered twice.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    private var binding: FragmentWebviewBinding? = null
    /**
     * Filled in setupUI from IS_ORION_APP; nativeCallback reads it to decide whether an empty
     * callback switches user.
     */
    private var isOrionApp: Boolean = false

    /**
     * Only URLs containing "make-a-payment" are changed. For example, "…/make-a-payment?a=1"
     * becomes "…/make-a-payment?a=1&isNativePaymentsEnabled=true" when the provider returns true,
     * and every other URL passes through unchanged.
     */
    private val addPermissionToUrl: (url: String) -> String =
        { url ->
            "$url${if (url.contains("make-a-payment"))
                "&isNativePaymentsEnabled=${permissionsProvider.isNativePaymentsEnabled()}" else ""}"
        }

    /**
     * Kept as a lambda so registration happens only when setupUI invokes it. Result codes other
     * than OK and CANCELED leave the pending WebView callback untouched.
     */
    private val registerFileChooser: () -> ActivityResultLauncher<Intent> = {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode.takeIf { code -> code == RESULT_OK || code == RESULT_CANCELED } != null) {
                fileChooserCallback?.onReceiveValue(parseFileChooserResult(it.data))
                fileChooserCallback = null
            }
        }
    }

    /**
     * Any parse failure, such as a plain command string that is not JSON, yields null, and
     * notifyApp then treats the string as a command. A new Moshi instance is built on each call.
     */
    private val parseCollectionsPayment: (response: String) -> CollectionsPaymentData? = { response ->
        try {
            val collectionsPaymentModelAdapter: JsonAdapter<CollectionsPaymentData> =
                Moshi.Builder()
                    .build()
                    .adapter(CollectionsPaymentData::class.java)

            collectionsPaymentModelAdapter.fromJson(response)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds the same URL as loadEntryPoint and gives the empty string when there is no "URL"
     * argument. The result serves both as AppWebViewClient's entry URL and as the eventName in
     * error logs.
     */
    private val getEntryPointUrl: (arguments: Bundle?) -> String = { bundle ->
        addPermissionToUrl(bundle?.getString("URL").orEmpty())
    }

    /**
     * Only an eventName equal to "Payment" navigates; the nullable equals returns false for null,
     * so a missing name is logged like any unknown one.
     */
    private val handleCollectionsPayment: (collectionsPaymentData: CollectionsPaymentData) -> Unit = { collectionsPaymentData ->
        val collectionsCallback: String? = collectionsPaymentData.eventName

        when {
            collectionsCallback.equals("Payment") -> {
                // The amount is treated as pence and converted through Money to a pounds Double. A
                // missing amount leaves "set_amount" null.
                val amount = collectionsPaymentData.amount
                    ?.toInt()
                    ?.let {
                        Money(it, CurrencyUnit.PENCE).toPounds().toDouble()
                    }
                // The subtype is appended with no separator, so type "A" with subtype "B" is sent
                // as "AB".
                val paymentTypeWithSubtype = collectionsPaymentData.run {
                    when {
                        paymentSubtype != null -> {
                            paymentType + paymentSubtype
                        }

                        else -> {
                            paymentType
                        }
                    }
                }
                val navigatorExtras = bundleOf(
                    "from_collection_webview" to true,
                    "set_amount" to amount,
                    "set_type" to paymentTypeWithSubtype,
                    "set_description" to collectionsPaymentData.paymentDescription
                )
                // finish only schedules the end of the activity, so the requireContext call below
                // still returns the attached context.
                activity?.finish()

                // "PAY_ONLINE" selects FASTER_PAYMENT. Anything else, including the empty default
                // from newInstance, selects PAYMENTS_ACTIVITY.
                val nativeDestination = arguments?.getString("NATIVE_DESTINATION")

                navigator.navigateTo(
                    requireContext(),
                    when (nativeDestination) {
                        "PAY_ONLINE" -> AppNavigator.Destination.FASTER_PAYMENT
                        else -> AppNavigator.Destination.PAYMENTS_ACTIVITY
                    },
                    navigatorExtras
                )
            }

            else -> logger.logError(
                eventName = getEntryPointUrl(arguments),
                message = collectionsCallback.orEmpty(),
                extra = ::handleCollectionsPayment.name
            )
        }
    }

    /**
     * Gives an empty array when the intent is null or carries neither a data URI nor clip items. A
     * cancelled picker therefore still answers the WebView, with no files.
     */
    private fun parseFileChooserResult(intent: Intent?): Array<Uri> {
        return mutableListOf<Uri>().apply {
            intent?.let {
                val clip = intent.clipData
                val data = intent.dataString
                    ?.takeIf { it.isNotBlank() }
                    ?.let { Uri.parse(it) }
                // A single picked file arrives as data; only multiple selections use the clip data
                if (data != null) {
                    add(data)
                    // This return exits parseFileChooserResult itself from inside apply, so the
                    // clip data is ignored once a single URI is found.
                    return toTypedArray()
                }
                clip
                    ?.takeIf { it.itemCount > 0 }
                    ?.let {
                        repeat(it.itemCount) {
                            add(clip.getItemAt(it).uri)
                        }
                    }
            }
        }.toTypedArray()
    }

    /**
     * Hides the error layout again before any load or reload, undoing showError.
     */
    private fun showWebContent() {
        binding?.apply {
            errorLayoutWebview.setVisibilityFromBoolean(false)
            webviewContent.setVisibilityFromBoolean(true)
            progressBarWebviewContent.setVisibilityFromBoolean(true)
        }
    }

    /**
     * The browser opens only from the dialog's positive button. Because the dialog is not
     * cancelable, the user must pick one of the two buttons.
     */
    private fun loadExternalUrl(url: String) {
        showAlertDialog(
            StringIds.EXTERNAL_LINK_TITLE,
            StringIds.EXTERNAL_LINK_MESSAGE,
            StringIds.EXTERNAL_LINK_TITLE,
            StringIds.CANCEL,
            {
                requireContext().openExternalBrowser(url)
            },
            cancelable = false
        )
    }

    private fun openInAppUrl(
        url: String,
        viewBinding: FragmentWebviewBinding
    ) {
        navigator.openUrl(viewBinding.webviewContent.context, url)
    }

    private fun loadEntryPoint(bundle: Bundle?) {
        val entryPointUrl = addPermissionToUrl(
            bundle?.getString("URL").orEmpty()
        )
        // getBoolean returns false for an absent key, so this true default applies only when the
        // whole arguments bundle is null. The same holds for the false default below.
        val authRequired = bundle?.getBoolean("AUTH_REQUIRED") ?: true
        val useFirstStepToken =
            bundle?.getBoolean("USE_FIRST_STEP_TOKEN") ?: false
        logger.setCustomKey("EntryPointUrl", entryPointUrl)
        // The outcome arrives through viewModel.result, which setupViewModel observes.
        viewModel.getUrlData(
            url = entryPointUrl,
            authRequired = authRequired,
            deviceId = context?.contentResolver?.getAndroidId(),
            useFirstStepToken = useFirstStepToken
        )
    }

    private fun onAuthResult(result: ActivityResult) {
        // Every result reaches the page; didAuthenticateUser is called with true only for
        // RESULT_OK, so a cancelled passcode step sends false.
        binding?.webviewContent?.evaluateJavascript("didAuthenticateUser(${result.resultCode == RESULT_OK})", null)
    }

    /**
     * Passed to registerForActivityResult in onViewCreated, so every passcode result ends in
     * onAuthResult.
     */
    private val handleAuthResult: (ActivityResult) -> Unit = { result -> onAuthResult(result) }

    private fun reloadWebView() {
        showWebContent()
        binding?.webviewContent?.apply {
            // Reloads whatever page is current rather than the entry URL. Restarting from the
            // entry URL is left to the retry button through loadEntryPoint.
            loadUrl("javascript:window.location.reload(true)");
        }
    }

    private fun startIfResolvable(intent: Intent) {

        // Checks for a handler first, so startActivity cannot throw ActivityNotFoundException. An
        // intent with no handler is dropped silently.
        val resolvable = requireContext()
            .packageManager
            .queryIntentActivities(intent, MATCH_DEFAULT_ONLY)
            .isNotEmpty()

        if (resolvable) {
            startActivity(intent)
        }
    }

    /**
     * Pull-to-refresh reloads the current page, while retry requests the entry URL from the view
     * model again.
     */
    private val onRefreshRequested: () -> Unit = { reloadWebView() }
    private val onRetryClicked: (View) -> Unit = { loadEntryPoint(arguments) }

    private var menuResId: Int? = null

    private fun showError(statusCode: Int) {
        binding?.apply {
            errorLayoutWebview.setVisibilityFromBoolean(true)
            webviewContent.setVisibilityFromBoolean(null)
            progressBarWebviewContent.setVisibilityFromBoolean(false)

            // Only status 500 logs "server_down". The code 0 used by setupViewModel for a null
            // result shows the error layout without that event.
            if (statusCode == 500) {
                analytics.logEvent("server_down")
            }
        }
    }

    override fun openLink(url: String, isExternal: Boolean) {
        // Returns early once detached. With a null binding, as in the fallback layout, neither
        // branch runs.
        if (isDetached) return

        binding?.let { viewBinding ->
            if (isExternal) {
                loadExternalUrl(url)
            } else {
                openInAppUrl(url, viewBinding)
            }
        }
    }

    override fun openEmail(url: String) {
        if (isViewLifecycleActive()) {
            requireContext().openExternalBrowser(url)
        }
    }

    override fun dialPhone(url: String) {
        if (isViewLifecycleActive()) {
            startIfResolvable(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
        }
    }

    override fun onLoadStarted() {
        // The progress bar stays visible until onLoadFinished hides it.
        binding?.progressBarWebviewContent?.show()
    }

    override fun onLoadFinished() {
        binding?.apply {
            progressBarWebviewContent.hide()
            // Also stops the spinner started by a pull-to-refresh, since a refresh ends in a new
            // page load.
            swipeLayoutWebview.isRefreshing = false
        }
    }

    override fun onMainFrameError(statusCode:Int) {
        if (isViewLifecycleActive()) showError(statusCode)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach so the view model exists before onViewCreated calls loadEntryPoint
        // and before setupViewModel observes it.
        viewModel = ViewModelProvider(this, viewModelFactory)[WebViewViewModel::class.java]
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menuResId?.let { inflater.inflate(it, menu) }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // On the fallback path binding stays null, so setupUI, setupViewModel and all WebView
        // callbacks do nothing.
        return try {
            val viewBinding = FragmentWebviewBinding.inflate(inflater, container, false)
            binding = viewBinding
            viewBinding.root
        } catch (e: InflateException) {
            // Without an installed WebView the layout cannot be inflated, so a fallback layout is shown
            if (e.message?.takeIf { it.contains("android.webkit.WebView") } == null) throw e
            analytics.logException(e, "Unable to inflate layout due to missing web-view")
            FragmentWebviewFallbackBinding.inflate(inflater, container, false).root
        }
    }

    override fun onRedirect(url: String) {
        if (isViewLifecycleActive()) {
            val redirectIntent = Intent(Intent.ACTION_VIEW)
            redirectIntent.data = Uri.parse(url)
            // A missing handler is logged to analytics instead of crashing the fragment.
            redirectIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                startActivity(redirectIntent)
            } catch (e: ActivityNotFoundException) {
                analytics.logException(e, "No activity found to handle redirect")
            }
        }
    }

    /**
     * Handed to WebProgressChromeClient as a function reference in setupUI. This is how the
     * chooser's pending callback reaches registerFileChooser's result handler.
     */
    fun setFileChooserCallback(callback: ValueCallback<Array<Uri>>?){
        fileChooserCallback = callback
    }

    override fun setupUI() {
        // When binding is null the whole setup is skipped, including super.setupUI.
        binding?.let { viewBinding ->
            super.setupUI()

            val isAppToApp = arguments?.getBoolean("IS_APP_TO_APP") ?: false
            isOrionApp = arguments?.getBoolean("IS_ORION_APP") ?: false

            viewBinding.webviewContent.settings.apply {
                val appUserAgent =
                    "Android ${Build.VERSION.RELEASE}, AppVersion ${buildConfigInfoProvider.appVersion}"
                // Prefixes the default agent string, giving "Android <release>, AppVersion
                // <version>, <default agent>".
                userAgentString = "$appUserAgent, ${this.userAgentString}"
                javaScriptEnabled = true
                allowContentAccess = false
            }

            // redirectPending comes from IS_APP_TO_APP, and the entry URL matches the one that
            // loadEntryPoint requests.
            viewBinding.webviewContent.webViewClient =
                AppWebViewClient(
                    entryPointUrl = getEntryPointUrl(arguments),
                    brand = buildConfigInfoProvider.getDomain().lowercase(Locale.UK),
                    redirectPending = isAppToApp,
                    logger = logger,
                    callback = this@WebViewFragment,
                    permissionsProvider = permissionsProvider,
                    analytics = analytics
                )

            viewBinding.webviewContent.webChromeClient =
                WebProgressChromeClient(
                    progressBar = viewBinding.progressBarWebviewContent,
                    swipeRefreshLayout = viewBinding.swipeLayoutWebview,
                    uploadLauncher = registerFileChooser(),
                    callback = ::setFileChooserCallback
                )

            // Pages reach JavascriptBridge as window.nativeBridge, and their messages come back
            // through notifyApp and nativeCallback.
            viewBinding.webviewContent.addJavascriptInterface(
                JavascriptBridge(this),
                "nativeBridge"
            )

            viewBinding.apply {
                swipeLayoutWebview.setColorSchemeResources(
                    ColorIds.GRADIENT_PURPLE,
                    ColorIds.GRADIENT_BLUE
                )
                swipeLayoutWebview.setOnRefreshListener(onRefreshRequested)
                retryButton.setOnClickListener(onRetryClicked)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so callbacks arriving after the view is gone find null and do
        // nothing.
        binding = null

        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // An id present as a key is consumed even if its action is absent. Any other id falls
        // through to super.
        return if (menuActions.containsKey(item.itemId)) {
            menuActions[item.itemId]?.invoke()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * With native payments enabled, a JSON param that parses becomes "nativePayments". A plain
     * string such as "SCA_REQUIRED" fails to parse and is matched as is. With the flag off, even
     * payment JSON is matched as a plain string and reaches the logging branch.
     */
    override fun notifyApp(param: String?) {
        fun handleNotifyApp(modifiedParam: String, collectionsPaymentData: CollectionsPaymentData?) {
            when (modifiedParam) {
                "TOKEN_REFRESH_REQUIRED" -> {
                    viewModel.onTokenRefreshRequired(
                        context?.contentResolver?.getAndroidId()
                    )
                }

                "SCA_REQUIRED" -> {
                    // The navigator supplies the passcode intent. It is marked as step-up and
                    // launched through passcodeLauncher, so its result reaches the page through
                    // onAuthResult as didAuthenticateUser.
                    val passcodeIntentCallback = object : IntentCallback {
                        override fun onIntent(intent: Intent) {
                            intent.putExtra("EXTRA_IS_STEP_UP", true)
                            passcodeLauncher.launch(intent)
                        }
                    }
                    activity?.let {
                        navigator.navigateForResult(
                            it,
                            AppNavigator.Destination.PASSCODE_ACTIVITY,
                            intentCallback = passcodeIntentCallback
                        )
                    }
                }

                "ACCOUNT_DETAILS_CHANGED" -> {
                    requireActivity().apply {
                        // This only sets the result returned to the activity's caller; the
                        // activity is not finished here.
                        setResult(RESULT_OK, Intent().apply { putExtra("dd_setup_changed", true) })
                    }
                }

                "nativePayments" -> collectionsPaymentData?.let { handleCollectionsPayment(it) }

                else -> {
                    logger.logError(
                        eventName = getEntryPointUrl(arguments),
                        message = modifiedParam,
                        extra = ::handleNotifyApp.name
                    )
                }
            }
        }
        logger.setCustomKey("param", param.orEmpty())
        val nativePaymentsEnabled = permissionsProvider.isNativePaymentsEnabled()

        val collectionsPaymentData =
            if (nativePaymentsEnabled && param != null) parseCollectionsPayment(param) else null

        val modifiedParam = when {
            nativePaymentsEnabled && collectionsPaymentData != null -> "nativePayments"
            else -> param
        }
        logger.setCustomKey("modifiedParam", modifiedParam.orEmpty())

        if (modifiedParam != null) {
            handleNotifyApp(modifiedParam, collectionsPaymentData)
        } else if (environmentConfiguration.shouldFinishOnEmptyCallback()) activity?.finish() else Unit
    }

    override fun nativeCallback(param: String?) {
        fun handleNativeCallBack(callbackParam: String) {
            when (callbackParam) {
                "successfulCLI" -> {
                    appRater.showIfEligible(requireActivity())
                }

                "TransactionDisputeSuccess" -> {
                    // Trace: this calls openLink with an empty URL and isExternal false, which
                    // reaches navigator.openUrl with "".
                    openLink("", false)
                }

                else -> {
                    logger.logError(
                        eventName = getEntryPointUrl(arguments),
                        message = callbackParam,
                        extra = ::handleNativeCallBack.name
                    )
                }
            }
        }
        logger.setCustomKey("param", param.orEmpty())

        // Order matters: with a null param, Orion mode switches user even when the configuration
        // would finish the activity.
        when {
            param == null && isOrionApp -> viewModel.switchUser()
            param == null && environmentConfiguration.shouldFinishOnEmptyCallback() -> activity?.finish()
            param == null -> Unit
            else -> handleNativeCallBack(param)
        }
    }

    override fun setupViewModel() {
        binding?.apply {
            updateOrionState(OrionState.WEBVIEW)

            // The pair holds the URL first and the request headers second. A null model shows the
            // error layout with status 0.
            viewModel.result.observe(viewLifecycleOwner) { model ->
                analytics.log(AnalyticConstants.LogType.INFO, "Loading URL ${model?.first}")
                if (model != null) {
                    showWebContent()
                    webviewContent.loadUrl(model.first, model.second)
                } else {
                    onMainFrameError(0)
                }
            }

            // The token is inserted between single quotes in the script passed to didRefreshToken.
            viewModel.token.observe(viewLifecycleOwner) { jwt ->
                webviewContent.evaluateJavascript("didRefreshToken('$jwt')", null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // The screen name is DISPLAY_NAME with spaces removed, or "WebView" when that argument
            // is absent.
            analytics.trackScreen(arguments?.getString("DISPLAY_NAME")?.removeSpaces() ?: "WebView")
        }

        // Registered on every view creation, before loadEntryPoint, so step-up requests from the
        // page always have a launcher.
        passcodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), handleAuthResult)

        loadEntryPoint(arguments)
    }

    override fun getToolbarTitle(): String {
        // Only Orion instances show DISPLAY_NAME as the toolbar title; all others show an empty
        // one.
        val isOrion = requireArguments().getBoolean("IS_ORION_APP", false)
        return if (isOrion) {
            requireArguments().getString("DISPLAY_NAME", "")
        } else {
            ""
        }
    }

    override fun popChildFragment(): Boolean {
        // Consumes back navigation only while the WebView has history. It returns false otherwise,
        // including when binding is null.
        return binding?.run {
            if (webviewContent.canGoBack()) {
                webviewContent.goBack()
                true
            } else {
                false
            }
        } ?: false
    }

    companion object {

        /**
         * Writes every argument key that the fragment reads later. The defaults give authenticated
         * loading, no app-to-app redirect, no Orion mode, no first-step token and the
         * PAYMENTS_ACTIVITY destination.
         */
        fun newInstance(
            url: String,
            displayName: String,
            authRequired: Boolean = true,
            isAppToApp: Boolean = false,
            isOrionApp: Boolean = false,
            useFirstStepToken: Boolean = false,
            nativeDestination: String = "",
        ) =
            WebViewFragment().apply {
                arguments =
                    Bundle().apply {
                        putString("URL", url)
                        putBoolean("AUTH_REQUIRED", authRequired)
                        putString("DISPLAY_NAME", displayName)
                        putBoolean("IS_APP_TO_APP", isAppToApp)
                        putBoolean("IS_ORION_APP", isOrionApp)
                        putBoolean("USE_FIRST_STEP_TOKEN", useFirstStepToken)
                        putString("NATIVE_DESTINATION", nativeDestination)
                    }
            }
    }
}
