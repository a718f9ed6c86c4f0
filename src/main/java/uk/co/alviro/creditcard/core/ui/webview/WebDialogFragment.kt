/*
 * Shows a single web page inside a dialog, optionally full screen with a toolbar title, and routes
 * links, email, phone, redirect and download requests out of the WebView to other apps.
 * newInstance packs the options into arguments; onCreate reads them back into fields that
 * onViewCreated then uses to configure the WebView. Pages without authentication load straight
 * away, while authenticated pages are loaded only after the view model publishes a URL and header
 * pair to its result. The binding lives only between onCreateView and onDestroyView, so every
 * later callback reaches views through a null-checked binding.
 */
package uk.co.alviro.creditcard.core.ui.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.ValueCallback
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.viewmodel.StyleResources
import java.lang.ref.WeakReference
import javax.inject.Inject
import databinding.WebDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import permission.PermissionsProvider
import uk.co.alviro.creditcard.core.ui.base.ViewModelDialogFragment
import uk.co.alviro.creditcard.core.utils.ViewUtils
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.getAndroidId
import uk.co.alviro.creditcard.core.utils.isViewLifecycleActive
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import androidx.webkit.WebViewCompat as SafeBrowsingApi
import androidx.webkit.WebViewFeature as WebFeatures

class WebDialogFragment : ViewModelDialogFragment() {
    /**
     * Non-null only while the view exists; callbacks use safe calls so they do nothing once it is
     * cleared.
     */
    private var binding: WebDialogBinding? = null
    private var fullScreenMode = false
    private var authRequired = false
    private var openUrlsInExternalBrowser = false
    private val viewModel by viewModels<WebViewViewModel> { viewModelFactory }
    @Inject
    lateinit var permissionsProvider: PermissionsProvider
    private var url = ""
    private val weakReference = WeakReference<WebDialogFragment>(null)

    companion object {
        // The bundle keys written here must match exactly the keys read in onCreate and
        // onViewCreated, or those reads fall back to their defaults.
        fun newInstance(
            url: String,
            fullScreenMode: Boolean,
            screenTitle: String?,
            openUrlsInExternalBrowser: Boolean,
            authRequired: Boolean,
        ): WebDialogFragment {
            return WebDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("URL", url)
                    putBoolean("FULL_SCREEN_MODE", fullScreenMode)
                    putString("SCREEN_TITLE", screenTitle)
                    putBoolean("AUTH_REQUIRED", authRequired)
                    putBoolean("OPEN_URLS_IN_EXTERNAL_BROWSER", openUrlsInExternalBrowser)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().run {
            fullScreenMode = getBoolean("FULL_SCREEN_MODE", false)
            if (fullScreenMode) {
                // setStyle has to run here, before the dialog is created, for the frameless
                // full-screen style to take effect.
                setStyle(DialogFragment.STYLE_NO_FRAME, StyleResources.fullScreenDialog)
            }
            authRequired = getBoolean("AUTH_REQUIRED", false)
            url = getString("URL", "")
            openUrlsInExternalBrowser = getBoolean("OPEN_URLS_IN_EXTERNAL_BROWSER", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features must be requested before any content is attached, so the title is
        // removed before the layout is inflated.
        getAlertDialog()?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = WebDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before the superclass call so nothing keeps the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled", "RequestFeature")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            analytics.log(AnalyticConstants.LogType.INFO, "Loading URL $url")
            if (fullScreenMode) {
                ViewUtils.show(binding.toolbar)
                arguments?.getString("SCREEN_TITLE")?.let { screenTitle ->
                    binding.title.run { text = screenTitle }
                }
            }
            binding.closeButton.setOnClickListener { popBackStackAndDismiss() }
            val settings = binding.webView.settings
            // The app prefixes the platform's default agent string, for example "Android 14,
            // AppVersion 1.0, " followed by that default.
            val userAgentString = "Android ${Build.VERSION.RELEASE}, " +
                    "AppVersion ${buildConfigInfoProvider.versionName()}, " + settings.userAgentString
            settings.userAgentString = userAgentString
            settings.javaScriptEnabled = true
            settings.allowContentAccess = false
            if (WebFeatures.isFeatureSupported(WebFeatures.START_SAFE_BROWSING)) {
                // Safe Browsing is switched on only after initialisation reports success; a
                // failure is logged and the page still loads without it.
                SafeBrowsingApi.startSafeBrowsing(requireContext(), ValueCallback<Boolean> { started ->
                    if (started) {
                        settings.setSafeBrowsingEnabled(true)
                    } else {
                        analytics.log(AnalyticConstants.LogType.ERROR, "Unable to initialize Safe Browsing!")
                    }
                })
            }
            // An authenticated load waits for the view model, whose result is observed at the end
            // of onViewCreated and loaded together with its headers.
            if (authRequired) {
                val androidId = context?.contentResolver?.getAndroidId()
                viewModel.getUrlData(url, authRequired, androidId, false)
            } else {
                this.binding?.webView?.loadUrl(url)
            }
            // Download requests are not handled in the WebView but handed to the external browser
            // with the download URL.
            binding.webView.setDownloadListener { downloadUrl, _, _, _, _ ->
                openExternalBrowser(requireContext(), downloadUrl)
            }
        }
        binding?.webView?.run {
            // This reads the same argument as the url field and falls back to an empty string if
            // it is absent.
            val initUrl = requireArguments().getString("URL", "")
            val appVersion = buildConfigInfoProvider.appVersion

           webViewClient = AppWebViewClient(initUrl, appVersion, false, logger = logger, callback = object: AppWebViewClient.WebViewCallback {

                override fun openLink(url: String, isExternal: Boolean) {
                    // An external link opens in the browser only when both the option and
                    // isExternal are true; every other combination is left to the client.
                    if (openUrlsInExternalBrowser && isExternal) {
                        this@WebDialogFragment.context?.let {
                            openExternalBrowser(it, url)
                        }
                    }
                }


                override fun openEmail(url: String) {
                    if (isViewLifecycleActive()) {
                        openExternalBrowser(requireContext(), url)
                    }
                }

                override fun dialPhone(url: String) {
                    if (isViewLifecycleActive()) {
                        val dialIntent = Intent(Intent.ACTION_DIAL, url.toUri())
                        launchIntent(dialIntent)
                    }
                }

                // Starts the intent only if some activity can handle it.
                private fun launchIntent(intent: Intent) {
                    // A null package manager or an empty result list means no handler exists, and
                    // the dial intent is then silently dropped.
                    val resolveInfo = requireContext().packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    if (resolveInfo?.isNotEmpty() == true) {
                        startActivity(intent)
                    }
                }

                override fun onRedirect(url: String) {
                    if (isViewLifecycleActive()) {
                        try {
                            // NEW_TASK starts the target in its own task; if no app can handle the
                            // URL the exception is logged instead of crashing.
                            startActivity(Intent(Intent.ACTION_VIEW).apply {
                                data = url.toUri()
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            })
                        } catch (e: ActivityNotFoundException) {
                            analytics.logException(e, "No activity found to handle redirect")
                        }
                    }
                }

                override fun onMainFrameError(errorCode: Int) {
                    // On a main-frame error the error layout is hidden and the WebView shown, and
                    // then the whole dialog closes; allowing state loss lets it close even after
                    // the state has been saved.
                    binding?.errorLayout?.layout?.let { ViewUtils.hide(it) }
                    binding?.webView?.let { ViewUtils.show(it) }
                    dismissAllowingStateLoss()
                }

                override fun onLoadStarted() {
                    super.onLoadStarted()
                    binding?.errorLayout?.layout?.let { ViewUtils.show(it) }
                }

                override fun onLoadFinished() {
                    // When loading finishes the WebView is shown and the error layout hidden,
                    // before the base handling runs.
                    binding?.webView?.let {
                        ViewUtils.show(it)
                    }
                    binding?.errorLayout?.layout?.let {
                        ViewUtils.hide(it)
                    }
                    super.onLoadFinished()
                }

            }, permissionsProvider = permissionsProvider, analytics = analytics)
        }
        // A null result is ignored; otherwise the first value is the URL and the second the
        // request headers passed to loadUrl.
        viewModel.result.observe(this) { urlAndHeaders ->
            urlAndHeaders?.let {
                binding?.webView?.loadUrl(it.first, it.second)
            }
        }
    }

    private fun popBackStackAndDismiss() {
        // The parent back stack is popped before the dialog itself is dismissed.
        parentFragmentManager.popBackStack()
        dismiss()
    }
}
