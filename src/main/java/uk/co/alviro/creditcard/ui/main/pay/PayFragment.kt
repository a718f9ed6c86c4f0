/*
 * Shows the pay screen as Compose UI driven by PayViewModel's observed state, and starts whichever
 * payment flow the state names in its payMethod. After launching that flow it reports
 * NAVIGATION_DONE back to the view model. Web view flows are started through a result launcher
 * registered in onAttach, whose callback refreshes direct debit status and, when told the setup
 * changed, the banner notifications. Each onResume opens the payment result screen while AppState2
 * reports an ongoing payment. A start section item passed to newInstance is read once in initViews
 * and then cleared from the arguments.
 */
package uk.co.alviro.creditcard.ui.main.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.viewmodel.AppState2
import javax.inject.Inject
import permission.PermissionsProvider
import uk.co.alviro.creditcard.core.ui.base.ViewModelFragment
import uk.co.alviro.creditcard.feature_pay_online.ui.PayOnlineActivity
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.webview.WebViewActivity
import uk.co.alviro.creditcard.utils.identity
import uk.co.alviro.feature_faster_payments.FasterPaymentActivity
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultActivity
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider

class PayFragment : ViewModelFragment() {
    companion object Factory {
        fun newInstance(startItem: SectionItem? = null) =
            PayFragment().apply {
                startItem?.let {
                    // The arguments bundle is only set when a start item is given. initViews reads
                    // the item back under this same key.
                    arguments = bundleOf("section_item_to_open" to it)
                }
            }
    }

    private var backHandled = false

    @Inject
    lateinit var theme: NewDayThemeProvider

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var configStore: PermissionsProvider

    private lateinit var webViewDirectDebitLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var appStateProvider: AppState2

    private val viewModel: PayViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering in onAttach meets the rule that result launchers are registered before the
        // fragment reaches STARTED. openWebView depends on this launcher already existing.
        webViewDirectDebitLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Direct debit status is fetched after every return from the web view, whatever
                // the result code. Banners are refreshed only when the result is RESULT_OK and
                // carries the dd_setup_changed extra.
                viewModel.fetchDDStatus()
                if (it.resultCode == Activity.RESULT_OK) {
                    if (it.data?.hasExtra("dd_setup_changed") == true) {
                        // Direct debit setup changed, refresh banner notifications
                        viewModel.updateBannerNotifications()
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.getUiState().observeAsState(PayUiState())

                // Navigation runs during composition whenever the observed state holds a
                // payMethod. The NAVIGATION_DONE action below follows every launch.
                state.value.payMethod?.let { payMethod ->
                    when (payMethod) {
                        PayMethod.ElvaRa -> {
                            startElvaRa()
                        }

                        PayMethod.PayOnline -> {
                            startPayOnline()
                        }

                        PayMethod.NativePayments -> {
                            navigator.navigateTo(requireContext(), AppNavigator.Destination.PAYMENTS_ACTIVITY)
                        }

                        is PayMethod.UrlPayment -> {
                            // stringResource can be called here because this block runs inside
                            // setContent's composable scope.
                            openWebView(
                                title = stringResource(payMethod.labelRes),
                                url = payMethod.url,
                                nativeDestination = payMethod.nativeDestination
                            )
                        }
                    }.identity
                    viewModel.handleAction(Action.NAVIGATION_DONE)
                }

                ComposableTheme(theme) {
                    viewModel.trackScreenOpen()

                    PayScreenRootView(state = state.value, eventHandler = {
                        viewModel.handleAction(it, requireContext())
                    })
                }
            }
        }
    }

    private fun startElvaRa() {
        viewModel.trackPayOnlineClick()
        startActivity(
            Intent(context, FasterPaymentActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        )
    }

    private fun startPayOnline() {
        viewModel.trackPayOnlineClick()
        startActivity(
            Intent(context, PayOnlineActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        )
    }

    private fun openWebView(title: String, url: String, nativeDestination: Destination) {
        // WebViewActivity builds the intent, but launching goes through this fragment's registered
        // launcher. That way the result returns to the callback set up in onAttach.
        WebViewActivity.startForResult(requireContext(),
            url = url,
            displayName = title,
            activityLauncher = { intent ->
                webViewDirectDebitLauncher.launch(intent)
            },
            nativeDestination = nativeDestination.toString()
        )
    }


    private fun openPaymentResult() {
        Intent(context, FasterPaymentResultActivity::class.java).addFlags(0).also {
            requireContext().startActivity(it)
        }
    }

    override fun canGoBack(): Boolean {
        return backHandled
    }

    /**
     * The check runs on every resume, so returning to this screen during an ongoing payment opens
     * the result activity again.
     */
    override fun onResume() {
        super.onResume()
        if (appStateProvider.isPaymentOngoing()) {
            openPaymentResult()
        }
    }

    override fun initViews() {
        val item = arguments?.getParcelable<SectionItem>("section_item_to_open")
        if (item != null) {
            // Clearing the arguments stops a later initViews call from handling the same deep link
            // twice.
            arguments?.clear() // Make sure it doesn't get processed again
            // MAKE_A_PAYMENT names this screen, so no further action is taken. Any other section
            // is passed to the view model as a deep link.
            if (item.section == SectionItem.Companion.Section.MAKE_A_PAYMENT) {
                // open self
            } else {
                // start component
                viewModel.handleDeepLink(item)
            }
        }
    }
}
