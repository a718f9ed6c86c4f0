/*
 * Lets the user pick how much to pay: current balance, statement, boosted, requested or a custom
 * amount, with a banner driven by the cycle state. onAttach gets the activity-scoped
 * FasterPaymentViewModel and asks it for pay details. initViews observes detailsResult: on success
 * bindPayDetails fills the rows, and on error a retry-or-quit dialog appears.
 * registerBackStackListener wires each row to selectOption and writes paymentOption and amount
 * into the view model; the pay button stays disabled until a row is selected. The binding exists
 * only between onCreateView and onDestroyView.
 */
package uk.co.alviro.feature_faster_payments.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import databinding.FpChooseAmountBinding
import dialogs.InfoDialogFactory
import accounts.model.FasterPayment
import permission.PermissionsProvider
import java.text.NumberFormat
import java.util.Locale
import uk.co.alviro.creditcard.core.model.data.PayOnlineType
import uk.co.alviro.creditcard.core.utils.htmlToSpanned
import uk.co.alviro.feature_faster_payments.DrawableRes
import uk.co.alviro.feature_faster_payments.FasterPaymentStrings
import uk.co.alviro.feature_faster_payments.FasterPaymentViewModel
import uk.co.alviro.feature_faster_payments.FasterPaymentViewModel.CycleState
import uk.co.alviro.feature_faster_payments.FasterPaymentViewModel.DetailsResult
import uk.co.alviro.feature_faster_payments.FeatureColors
import uk.co.alviro.feature_faster_payments.FeatureLayouts
import uk.co.alviro.feature_faster_payments.ui.widgets.ExpandableCheck

class FPChooseAmountFragment : FPChooseAmountHiltFragment() {

    /**
     * Not assigned in this class; bindPayDetails reads it, so that call throws
     * UninitializedPropertyAccessException if nothing has set it first.
     */
    lateinit var userPermissions: PermissionsProvider

    private lateinit var viewModel: FasterPaymentViewModel
    /**
     * Nullable so the view hierarchy is released in onDestroyView while the fragment instance
     * lives on.
     */
    private var binding: FpChooseAmountBinding? = null

    /**
     * Uses UK currency formatting, so 1234.5 becomes "£1,234.50"; every row title and the boosted
     * delta go through here.
     */
    private fun formatCurrency(amount: Double): String {
        val currency = NumberFormat.getCurrencyInstance(Locale.UK)
        return currency.format(amount)
    }

    /**
     * The custom path calls no selectOption, so the pay button's enabled state and the row checks
     * are left as they were.
     */
    private fun confirmAmount() {
        viewModel.showCustomAmount()
    }

    /**
     * Throws IllegalStateException outside the onCreateView to onDestroyView window, so every
     * caller must run while the view exists.
     */
    private fun getBinding(): FpChooseAmountBinding = checkNotNull(binding)

    /**
     * Called for each Success result with viewModel.payOnlineAmounts, isDirectDebitOn() as isPD36,
     * and cycleState; the isPD36 flag picks the alternative information strings for three rows.
     */
    private fun bindPayDetails(payDetails: FasterPayment, isPD36: Boolean, ddState: CycleState) {
        with(getBinding()) {
            // Each branch sets the banner's visibility itself, so a later binding with another
            // state hides or shows views correctly. The subtitle is hidden for InCycle and shown
            // for OutOfCycle.
            when (ddState) {
                is CycleState.NoDirectDebit -> {
                    directDebitBanner.visibility = View.GONE
                }

                is CycleState.InCycle -> {
                    directDebitBanner.visibility = View.VISIBLE
                    directDebitBanner.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            FeatureColors.inCycleBackground
                        )
                    )
                    directDebitTitle.text = getString(FasterPaymentStrings.inCycleTitle)
                    directDebitIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            DrawableRes.inCycleIcon
                        )
                    )
                    directDebitSubtitle.visibility = View.GONE
                }

                is CycleState.OutOfCycle -> {
                    directDebitBanner.visibility = View.VISIBLE
                    directDebitBanner.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            FeatureColors.outOfCycleBackground
                        )
                    )
                    directDebitSubtitle.text = getString(FasterPaymentStrings.outOfCycleSubtitle)
                    directDebitSubtitle.visibility = View.VISIBLE
                    directDebitTitle.text = getString(FasterPaymentStrings.outOfCycleTitle)
                    directDebitIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            DrawableRes.outOfCycleIcon
                        )
                    )
                }
            }
            // Visibility and enabled state come from separate flags: the row appears only when
            // isCurrentBalanceChanged and is tappable only when isCurrentBalanceDue.
            fpExpandableBalance.visibility =
                if (payDetails.isCurrentBalanceChanged) View.VISIBLE else View.GONE
            fpExpandableBalance.isEnabled = payDetails.isCurrentBalanceDue
            fpExpandableBalance.setTitle(formatCurrency(payDetails.currentBalance))
            fpExpandableBalance.setInformation(
                getString(if (isPD36) FasterPaymentStrings.balanceInfoPd36 else FasterPaymentStrings.balanceInfo).htmlToSpanned()
            )

            fpExpandableStatement.isEnabled = payDetails.isStatementPayable
            fpExpandableStatement.setTitle(formatCurrency(payDetails.statementAmount))
            fpExpandableStatement.setInformation(
                getString(if (isPD36) FasterPaymentStrings.statementInfoPd36 else FasterPaymentStrings.statementInfo).htmlToSpanned()
            )

            fpExpandableBoosted.visibility =
                if (payDetails.isBoostedAboveRequested) View.VISIBLE else View.GONE
            fpExpandableBoosted.setTitle(formatCurrency(payDetails.boostedAmount))
            // The boosted text embeds the formatted deltaAmount; for example, 12.5 is shown as
            // "£12.50" inside the boostedInfo string.
            fpExpandableBoosted.setInformation(
                String.format(
                    getString(
                        FasterPaymentStrings.boostedInfo,
                        formatCurrency(payDetails.deltaAmount)
                    )
                ).htmlToSpanned()
            )
            // Tracking runs before the sheet opens, so each tap on the information link is
            // recorded once.
            fpExpandableBoosted.setInformationOnClick {
                viewModel.trackBoostedInfo()
                showInfoSheet(getString(FasterPaymentStrings.boostedInfoTitle), FeatureLayouts.boostedInfoLayout)
            }

            fpExpandableRequested.isEnabled = payDetails.isRequestedPaymentCovered
            fpExpandableRequested.setTitle(formatCurrency(payDetails.requestedAmount))
            fpExpandableRequested.setInformation(
                getString(if (isPD36) FasterPaymentStrings.requestedInfoPd36 else FasterPaymentStrings.requestedInfo).htmlToSpanned()
            )
            fpExpandableRequested.setInformationOnClick {
                showInfoSheet(getString(FasterPaymentStrings.requestedInfoTitle), FeatureLayouts.requestedInfoLayout)
            }

            // The custom row is tappable only when hasCurrentBalance; it has no title or
            // information to bind.
            fpExpandableCustom.isEnabled = payDetails.hasCurrentBalance

            // Preselection happens only with this permission, and it does what the matching click
            // handler does. Amounts are read from viewModel.payOnlineAmounts, the same object
            // passed in as payDetails at the one call site. Any other paymentType leaves every row
            // unchecked and the pay button disabled.
            if (userPermissions.isElvaRaEnabled()) {
                when (payDetails.paymentType) {
                    PayOnlineType.CURRENT_BALANCE -> {
                        selectOption(fpExpandableBalance)
                        viewModel.paymentOption = FasterPaymentViewModel.PaymentOption.CURRENTBALANCE
                        viewModel.amount = viewModel.payOnlineAmounts.currentBalance
                    }

                    PayOnlineType.STATEMENT -> {
                        selectOption(fpExpandableStatement)
                        viewModel.paymentOption = FasterPaymentViewModel.PaymentOption.STATEMENT
                        viewModel.amount = viewModel.payOnlineAmounts.statementAmount
                    }

                    else -> {
                        //do nothing
                    }
                }
            }
        }
    }

    /**
     * Checks only the given row and unchecks the other three; the custom row is not part of this
     * group. It re-enables the pay button and sets it to full opacity, undoing the 0.2 alpha set
     * in registerBackStackListener.
     */
    private fun selectOption(view: ExpandableCheck) {
        with(getBinding()) {
            fpExpandableBalance.setChecked(view == fpExpandableBalance)
            fpExpandableStatement.setChecked(view == fpExpandableStatement)
            fpExpandableBoosted.setChecked(view == fpExpandableBoosted)
            fpExpandableRequested.setChecked(view == fpExpandableRequested)
            payButton.alpha = 1.0f
            payButton.isEnabled = true
        }
    }

    /**
     * The positive button calls getPayOnlineDetails again, so a new result reaches the observer in
     * initViews. The negative button finishes the host activity if one is attached.
     */
    private fun showErrorDialog() {
        showAlertDialog(
            title = FasterPaymentStrings.errorTitle,
            message = FasterPaymentStrings.errorMessage,
            posText = FasterPaymentStrings.errorPositive,
            negText = FasterPaymentStrings.errorNegative,
            posButton = {
                viewModel.getPayOnlineDetails()
            },
            negButton = {
                activity?.finish()
            }
        )
    }

    private fun showInfoSheet(title: String, layout: Int) {
        val transaction = parentFragmentManager.beginTransaction()
        // The title is also used as the fragment tag for the dialog.
        InfoDialogFactory.create(title, layout).show(transaction, title)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to the activity, so its paymentOption and amount stay shared
        // after this fragment is gone. If activity is null, viewModel remains uninitialized and
        // the next line throws.
        activity?.let {
            viewModel = ViewModelProvider(it).get(FasterPaymentViewModel::class.java)
        }

        // Details are requested on every attach, before any view exists; the result is consumed
        // later through detailsResult.
        viewModel.getPayOnlineDetails()
    }

    override fun shouldInject(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FpChooseAmountBinding.inflate(inflater, container, false)

        return getBinding().root
    }

    override fun onDestroyView() {
        // Cleared before super so no later code in this fragment reaches the destroyed views.
        binding = null
        super.onDestroyView()
    }

    /**
     * Each option handler writes both paymentOption and the matching amount from payOnlineAmounts,
     * so the confirm step reads a consistent pair.
     */
    override fun registerBackStackListener() {
        super.registerBackStackListener()

        with(getBinding()) {
            fpExpandableBalance.setOnClickListener {
                selectOption(fpExpandableBalance)
                viewModel.paymentOption = FasterPaymentViewModel.PaymentOption.CURRENTBALANCE
                viewModel.amount = viewModel.payOnlineAmounts.currentBalance
            }
            fpExpandableStatement.setOnClickListener {
                selectOption(fpExpandableStatement)
                viewModel.paymentOption = FasterPaymentViewModel.PaymentOption.STATEMENT
                viewModel.amount = viewModel.payOnlineAmounts.statementAmount
            }
            fpExpandableBoosted.setOnClickListener {
                selectOption(fpExpandableBoosted)
                viewModel.paymentOption = FasterPaymentViewModel.PaymentOption.BOOSTED
                viewModel.amount = viewModel.payOnlineAmounts.boostedAmount
            }
            fpExpandableRequested.setOnClickListener {
                selectOption(fpExpandableRequested)
                viewModel.paymentOption = FasterPaymentViewModel.PaymentOption.REQUESTED
                viewModel.amount = viewModel.payOnlineAmounts.requestedAmount
            }
            // Sets only the option; no amount is written here, and the custom entry flow is
            // started instead.
            fpExpandableCustom.setOnClickListener {
                viewModel.paymentOption = FasterPaymentViewModel.PaymentOption.CUSTOM
                confirmAmount()
            }
            // Continue is possible only after selectOption has enabled the button.
            payButton.setOnClickListener {
                viewModel.trackSelectAmountContinue()
                viewModel.showConfirmAmount()
            }
            // The initial disabled, dimmed state is undone only by selectOption.
            payButton.isEnabled = false
            payButton.alpha = 0.2f
        }
    }

    override fun initViews() {
        // Only Success and Error are handled; any other DetailsResult leaves the screen unchanged.
        viewModel.detailsResult.observe(this) { result ->
            when (result) {
                is DetailsResult.Success -> {
                    bindPayDetails(viewModel.payOnlineAmounts, viewModel.isDirectDebitOn(), viewModel.cycleState)
                }

                is DetailsResult.Error -> {
                    showErrorDialog()
                }

                else -> {
                }
            }
        }
    }
}
