/*
 * Binds the payment calculator's layout to PaymentCalculatorViewModel. Taps and slider drags go to
 * the view model, and each ViewState it publishes is drawn back onto the views. Only Loaded states
 * are drawn, and the slider is set up per loaded case; in collections it is set up per kind of
 * behind repayment. One-off requests carried in the state are each acted on through navigator,
 * which passes the selected amount in pounds under EXTRA_AMOUNT to the payment screens. The
 * binding exists only between onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import databinding.FragmentPaymentCalculatorBinding
import permission.PermissionsProvider
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.core.repo.Repayment
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.core.utils.formatAmount
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState

/**
 * The payment calculator: the amount chosen on the slider, snapped to the account's marked
 * amounts, with the interest it leaves; paying it, by card, or changing the direct debit.
 */
class PaymentCalculatorFragment : Hilt_PaymentCalculatorFragment() {

    lateinit var navigator: AppNavigator

    lateinit var permissionsProvider: PermissionsProvider

    private val viewModel: PaymentCalculatorViewModel by viewModels()

    /**
     * Null outside the view's lifetime; initViews returns early while it is null.
     */
    private var binding: FragmentPaymentCalculatorBinding? = null

    /** Its Hilt base injects it (through PaymentCalculatorInjector), not the base screen's injector. */
    override fun shouldInject(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPaymentCalculatorBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        // Dropping the binding here lets the views be released while the fragment itself lives on,
        // for example on the back stack.
        binding = null
        super.onDestroyView()
    }

    override fun initViews() {
        val views = binding ?: return
        // Progress changes that happen while the user is not dragging are ignored, so only a drag
        // moves the selection. Each dragged value is first snapped to the nearest marked amount.
        views.paymentSlider.listener = { progress ->
            if (views.paymentSlider.currentlyDragging) {
                viewModel.onSelectedPaymentChanged(viewModel.snapPaymentToClosest(progress))
            }
        }
        views.payButton.setOnClickListener { viewModel.onClicked() }
        views.payByCardButton.setOnClickListener { viewModel.onContinueDirectDebitClicked() }
        views.directDebitButton.setOnClickListener { viewModel.onChangeToDdAmount() }
        viewModel.showCard().observe(viewLifecycleOwner) { views.cardNumber.text = it }
        viewModel.showFullPaymentsData().observe(viewLifecycleOwner) { views.paymentDetails.text = it }
        viewModel.viewState().observe(viewLifecycleOwner) { render(views, it) }
        // The load starts last, after every observer is attached, so no published state is missed.
        viewModel.getAccountSummary()
    }

    private fun render(views: FragmentPaymentCalculatorBinding, state: ViewState) {
        // Any state other than a loaded one leaves the views as they were.
        if (state !is ViewState.Loaded) return
        views.selectedAmount.text = state.selectedPayment.toPounds().formatAmount()
        views.interest.text = getString(R.string.payment_calculator_interest, state.interest.toPounds().formatAmount())
        views.interestOver12Months.text = getString(
            R.string.payment_calculator_interest_12_months,
            state.interestOver12Months.totalInterest.toPounds().formatAmount(),
        )
        // With no due date, the text is set to null, which empties that line.
        views.paymentDue.text = state.paymentDue?.let {
            getString(R.string.payment_calculator_due, DateFormatter.formatDate(it.toLocalDate()))
        }
        // The pay button's enabled state comes from the view model, not from the state being
        // drawn.
        views.payButton.isEnabled = viewModel.isContinueButtonEnabled()
        bindSlider(views.paymentSlider, state)
        handleRequests(state)
    }

    private fun bindSlider(slider: PaymentSliderView, state: ViewState.Loaded) {
        when (state) {
            is ViewState.Loaded.FirstCycle -> slider.bindFirstCycle(state)
            is ViewState.Loaded.StatementNotPaid -> slider.bindStatementNotPaid(state)
            is ViewState.Loaded.StatementPaid -> slider.bindStatementPaid(state)
            is ViewState.Loaded.Collections -> {
                // A collections state hands the slider to a controller, and each Repayment.Behind
                // subtype picks its own configuration.
                val controller = PaymentSliderView.ViewController(slider)
                when (val repayment = state.repayment) {
                    is Repayment.Behind.BoostRepayment -> controller.configureBoost(state, repayment)
                    is Repayment.Behind.ArrearsAndOverLimit -> controller.configureSevenPoint(state, repayment)
                    is Repayment.Behind.ArrearsOnly -> controller.configureMinimum(state, repayment)
                    is Repayment.Behind.SingleStep -> controller.configurePastDue(state, repayment)
                    is Repayment.Behind.NoStep -> controller.configureOverlimit(state, repayment)
                }
            }
        }
    }

    /** Acts once on each request the view model raises. */
    private fun handleRequests(state: ViewState.Loaded) {
        // The bundle is built on every render, even when no request is raised, and carries the
        // amount as a Double in pounds.
        val amount = Bundle().apply { putDouble(EXTRA_AMOUNT, state.selectedPayment.toPounds().toDouble()) }
        // A make-payment request only switches the view model to a custom payment and opens no
        // screen.
        state.makePayment.runIfNotHandled(true) { viewModel.onSwitchViewToCustomPayment() }
        state.makeFasterPayment.runIfNotHandled(true) {
            navigator.navigateTo(requireContext(), AppNavigator.Destination.FASTER_PAYMENT, amount)
        }
        state.payByCard.runIfNotHandled(true) {
            navigator.navigateTo(requireContext(), AppNavigator.Destination.PAYMENTS_ACTIVITY, amount)
        }
        // Editing the direct debit opens its screen without the selected amount.
        state.editDirectDebit.runIfNotHandled(true) {
            navigator.navigateTo(requireContext(), AppNavigator.Destination.DIRECT_DEBIT_ACTIVITY)
        }
        state.showFasterPaymentInfo.runIfNotHandled(true) {
            navigator.navigateTo(requireContext(), AppNavigator.Destination.FASTER_PAYMENT_INFO)
        }
    }

    companion object {
        /** The chosen amount, in pounds, handed to the payment screens. */
        const val EXTRA_AMOUNT = "EXTRA_AMOUNT"
    }
}
