/*
 * Shows a frameless dialog of account payment figures, with info buttons that explain the
 * requested, minimum, recommended, statement balance and current balance amounts. It sends the
 * user on to the pay tab, a direct debit web page, or an instalment plan through a listener the
 * host must supply. When the view is created it wires every button, asks the view model to check
 * direct debit status and load the account summary, then watches the view model's state and offers
 * a retry dialog on ERROR. The binding exists only between onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.accountsummary.pay_breakdown

import permission.RemoteConfig
import dialogs.InfoDialogFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import databinding.PayBreakdownInterstitialBinding
import javax.inject.Inject
import uk.co.alviro.creditcard.accountsummary.LayoutIds
import uk.co.alviro.creditcard.accountsummary.StringIds
import uk.co.alviro.creditcard.accountsummary.StyleIds
import uk.co.alviro.creditcard.accountsummary.model.PayBreakdownUIModel
import uk.co.alviro.creditcard.navigation.AppNavigator

@AndroidEntryPoint
class PayBreakdownInterstitialFragment : PayBreakdownHiltFragment() {

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var navigator: AppNavigator

    private val viewModel: PayBreakdownInterstitialViewModel by viewModels()

    /**
     * Implemented by the host so that picking an instalment plan is handled outside this dialog,
     * which closes right after calling it.
     */
    interface InstalmentPlanClickListener {
        fun onInstalmentPlanClick()
    }

    private var viewBinding: PayBreakdownInterstitialBinding? = null
    /**
     * Throws if called before onCreateView or after onDestroyView, so it must only be used while
     * the view exists.
     */
    private fun requireBinding() = viewBinding!!

    /**
     * Must be set through setInstalmentPlanClickListener before the instalment plan button is
     * tapped, or the click throws UninitializedPropertyAccessException.
     */
    private lateinit var instalmentPlanClickListener: InstalmentPlanClickListener

    override fun shouldInjectOnAttach(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applies the pay breakdown dialog style with no frame, and does so in onCreate so it
        // takes effect before the dialog is built.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            StyleIds.pay_breakdown_dialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = PayBreakdownInterstitialBinding.inflate(inflater, container, false).apply {
            // Hands the view model to the layout, and the lifecycle owner lets the layout's data
            // bindings refresh from the view model and stop when the view is destroyed.
            viewModel = this@PayBreakdownInterstitialFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Releases the binding so the fragment holds no views once its view is gone.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Screen tracking is skipped when the fragment has no activity.
        if (activity != null) {
            analytics.trackScreen("AS_PayBreakdown")
        }

        requireBinding().toolbar.setNavigationOnClickListener { onCloseClicked(it) }
        requireBinding().requestedInfoButton.setOnClickListener {
            onRequestedInfoClicked(it)
        }
        requireBinding().minimumInfoButton.setOnClickListener {
            onMinimumInfoClicked(it)
        }
        requireBinding().recommendedInfoButton.setOnClickListener {
            onRecommendedInfoClicked(it)
        }
        requireBinding().statementBalanceInfoButton.setOnClickListener {
            onStatementBalanceInfoClicked(it)
        }
        requireBinding().currentBalanceInfoButton.setOnClickListener {
            onCurrentBalanceInfoClicked(it)
        }
        requireBinding().continueButton.setOnClickListener {
            onContinueClicked(it)
        }
        requireBinding().setupDirectDebitButton.setOnClickListener {
            onSetupDirectDebitClicked(it)
        }
        requireBinding().instalmentPlanButton.setOnClickListener {
            onInstalmentPlanSelected(it)
        }
        requireBinding().helpButton.setOnClickListener {
            onHelpClicked(it)
        }

        // Both loads start after every listener is wired, so a tap during loading is already
        // handled.
        viewModel.checkIfDirectDebitIsSetUp()
        viewModel.getAccountSummary(requireContext())

        // Only ERROR is acted on here, and the observer is tied to the view lifecycle so it ends
        // with the view.
        viewModel.state.observe(viewLifecycleOwner) { state: PayBreakdownUIModel.State? ->
            when (state) {
                PayBreakdownUIModel.State.ERROR -> {
                    showErrorDialog()
                }
                else -> {}
            }
        }
    }

    private fun navigateToPayTab() {
        // Passes the activity to the navigator and then closes this dialog.
        navigator.navigateTo(requireContext(), AppNavigator.Destination.TAB_PAY, activity = activity)
        dismiss()
    }

    private fun onInstalmentPlanSelected(view: View) {
        // Calls the host first and then closes this dialog.
        instalmentPlanClickListener.onInstalmentPlanClick()
        dismiss()
    }

    private fun onHelpClicked(view: View) {
        showAlertDialog(
            StringIds.help_dialog_title,
            StringIds.help_dialog_message,
            StringIds.help_dialog_positive
        )
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onRequestedInfoClicked(view: View) {
        analytics.trackEvent("AS_PB", "RequestedInfo")
        showAlertDialog(
            StringIds.requested_info_title,
            StringIds.requested_info_message,
            StringIds.info_dialog_positive
        )
    }

    private fun onMinimumInfoClicked(view: View) {
        analytics.trackEvent("AS_PB", "MinimumInfo")
        // This alert cannot be cancelled, and its extra action opens a longer explanation of the
        // minimum payment inside a child dialog.
        showAlertDialog(
            StringIds.minimum_info_title,
            StringIds.minimum_info_message,
            StringIds.minimum_info_positive,
            StringIds.minimum_info_negative,
            {
                showInfoDialog(getString(StringIds.minimum_info_details_title), LayoutIds.minimum_info_details)
            },
            cancelable = false
        )
    }

    private fun onRecommendedInfoClicked(view: View) {
        analytics.trackEvent("AS_PB", "RecommendedInfo")
        showAlertDialog(
            StringIds.recommended_info_title,
            StringIds.recommended_info_message,
            StringIds.info_dialog_positive
        )
    }

    private fun onStatementBalanceInfoClicked(view: View) {
        analytics.trackEvent("AS_PB", "StatementBalanceInfo")
        showAlertDialog(
            StringIds.statement_balance_info_title,
            StringIds.statement_balance_info_message,
            StringIds.info_dialog_positive
        )
    }

    private fun onCurrentBalanceInfoClicked(view: View) {
        analytics.trackEvent("AS_PB", "CurrentBalanceInfo")
        showAlertDialog(
            StringIds.current_balance_info_title,
            StringIds.current_balance_info_message,
            StringIds.info_dialog_positive
        )
    }

    private fun onContinueClicked(view: View) {
        analytics.trackEvent("AS_PB", "Continue")
        navigateToPayTab()
    }

    private fun onSetupDirectDebitClicked(view: View) {
        analytics.trackEvent("AS_PB", "SetupDD")
        dismiss()
        // The direct debit address is read from remote config under the key "direct_debit" each
        // time, and the dialog is dismissed before the page is opened.
        navigator.openUrl(requireContext(), remoteConfig.getString("direct_debit"))
    }

    private fun showErrorDialog() {
        // The supplied action repeats the same two view model calls made in onViewCreated, so a
        // retry reruns the whole load.
        showAlertDialog(
            StringIds.error_dialog_title,
            StringIds.error_dialog_message,
            StringIds.error_dialog_positive,
            StringIds.error_dialog_negative,
            {
                viewModel.checkIfDirectDebitIsSetUp()
                viewModel.getAccountSummary(requireContext())
            }
        )
    }

    private fun showInfoDialog(title: String, @LayoutRes layout: Int) {
        // Using the child fragment manager ties the info dialog to this dialog rather than to the
        // activity.
        val ft: FragmentTransaction = childFragmentManager.beginTransaction()
        val newFragment = InfoDialogFactory.newInstance(title, layout)
        newFragment.show(ft, "dialog")
    }

    /**
     * The host should call this before the user can reach the instalment plan button, since the
     * field has no default.
     */
    fun setInstalmentPlanClickListener(instalmentPlanClickListener: InstalmentPlanClickListener) {
        this.instalmentPlanClickListener = instalmentPlanClickListener
    }
}
