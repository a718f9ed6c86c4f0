/*
 * Lets the user type their own payment amount, checks it against the balance, and moves the shared
 * FasterPaymentViewModel on to the confirm-amount step. setupUI wires an input that enables the
 * submit button only while the text is numeric. Both the button and the keyboard's done action
 * lead to validateAndSubmitAmount, which rejects invalid input, blocks amounts over the balance
 * with an alert, or stores the amount. confirmAmountOrProceed then either goes straight to the
 * confirmation step or first shows a payment-option alert whose OK button continues. Info dialogs
 * are opened through InfoDialogFactory on the parent fragment manager.
 */
package uk.co.alviro.feature_faster_payments.fragments

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import databinding.FragmentFpEnterCustomAmountBinding
import dialogs.InfoDialogFactory
import ui.input.DecimalInputFilter
import uk.co.alviro.creditcard.core.utils.AmountFormatter
import uk.co.alviro.creditcard.core.utils.InputFormatter
import uk.co.alviro.creditcard.core.utils.addAfterTextChangedListener
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.isNumeric
import uk.co.alviro.creditcard.core.utils.setOnDoneAction
import uk.co.alviro.feature_faster_payments.FasterPaymentStrings
import uk.co.alviro.feature_faster_payments.FasterPaymentViewModel
import uk.co.alviro.feature_faster_payments.FeatureLayouts

class FPEnterCustomAmountFragment : FPEnterCustomAmountHiltFragment() {

    private var binding: FragmentFpEnterCustomAmountBinding? = null

    override fun shouldInject(): Boolean = false

    private lateinit var viewModel: FasterPaymentViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // Activity-scoped, so the amount stored here is read by the confirm-payment fragment
            // later in the flow.
            viewModel = ViewModelProvider(it)[FasterPaymentViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = FragmentFpEnterCustomAmountBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun setupViewModel() {
    }

    override fun setupUI() {
        super.setupUI()
        binding?.run {
            // Starts disabled; only the text-change listener turns it on, once the input is
            // numeric.
            submitButton.isEnabled = false
            submitButton.setOnClickListener {
                viewModel.trackCustomAmountContinue()
                validateAndSubmitAmount()
            }

            // The formatted balance fills both the hint and the info message below.
            val amount = AmountFormatter.format(viewModel.payOnlineAmounts.currentBalance)
            val placeholder = getString(FasterPaymentStrings.AMOUNT_HINT, amount)
            amountInput.filters = arrayOf<InputFilter>(DecimalInputFilter(100, 2))
            amountInput.hint = placeholder
            // Runs on every edit, including programmatic setText calls in validateAndSubmitAmount.
            // The placeholder returns whenever the text stops being numeric.
            amountInput.addAfterTextChangedListener { value ->
                amountInput.hint = if (value.isNumeric()) "" else placeholder
                submitButton.isEnabled = value.isNumeric()
                if (value.isNumeric())
                    amountInput.findFocus()
            }
            amountInput.setOnDoneAction { view ->
                view.hideKeyboard()
                // Non-numeric text is ignored on done, matching the disabled button.
                if (amountInput.text.toString().isNumeric()) validateAndSubmitAmount()
            }

            messageText.text = getString(FasterPaymentStrings.CUSTOM_AMOUNT_INFO, amount)
            cancelLink.setText(
                Html.fromHtml(getString(FasterPaymentStrings.CUSTOM_AMOUNT_LINK), Html.FROM_HTML_MODE_LEGACY),
                TextView.BufferType.SPANNABLE
            )
            cancelLink.setOnClickListener {
                viewModel.trackCmpInfo()
                // Opens the general info layout, titled with the info title string, which also
                // serves as the fragment tag.
                showDialogFragment(getString(FasterPaymentStrings.INFO_TITLE), FeatureLayouts.INFO)
            }
            cancelLink.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun validateAndSubmitAmount() {
        // The raw text is passed to the view model's checks as a string; it is converted to a
        // number only after they pass.
        val inputAmount = binding?.amountInput?.text.toString()
        if (!viewModel.isValidAmount(inputAmount)) {
            // Invalid input is cleared, so the hint shows again with the balance. Clearing the
            // text also disables the button through the text listener.
            binding?.amountInput?.setText("")
            binding?.amountInput?.hint =
                getString(FasterPaymentStrings.AMOUNT_HINT,viewModel.payOnlineAmounts.currentBalance.toString())
        } else {
            if (viewModel.isOverBalance(inputAmount)) {
                // The button stays disabled until the user edits the amount to another numeric
                // value. The alert can only be closed with OK.
                binding?.submitButton?.isEnabled = false
                val alertDialog = AlertDialog.Builder(requireContext())
                alertDialog.setMessage(
                    getString(FasterPaymentStrings.BALANCE_MESSAGE, viewModel.payOnlineAmounts.currentBalance)
                )
                alertDialog.setCancelable(false)
                alertDialog.setPositiveButton(FasterPaymentStrings.BUTTON_OK)
                { dialog, _ ->
                    dialog.dismiss()
                }
                alertDialog.show()
            } else {
                binding?.amountInput?.clearFocus()
                // Stored before confirmAmountOrProceed, which reads the view model's state through
                // isWithinBalance.
                viewModel.amount = inputAmount.toDouble()
                // Replacing the text with its formatted form triggers the text listener again,
                // which recomputes the hint and the button state.
                binding?.amountInput?.setText(InputFormatter.format(inputAmount))
                confirmAmountOrProceed()
            }
        }
    }

    private fun confirmAmountOrProceed() {
        // Only when isWithinBalance is true does the user see the payment-option alert. Otherwise
        // the flow moves on directly.
        if (viewModel.isWithinBalance()) {
            // getPaymentOptionType returns a string resource id, and its text may contain HTML.
            val alertMessage = getString(viewModel.getPaymentOptionType())
            val alertDialog = AlertDialog.Builder(requireContext())

            alertDialog.setTitle(getString(FasterPaymentStrings.TITLE_ALERT))
            alertDialog.setMessage(Html.fromHtml(alertMessage, Html.FROM_HTML_MODE_LEGACY))
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton(FasterPaymentStrings.BUTTON_OK) { dialog, _ ->
                dialog.dismiss()
                // Cancel just closes the alert; only OK advances to the confirm-amount step.
                viewModel.showConfirmAmount()
            }
            alertDialog.setNegativeButton(FasterPaymentStrings.BUTTON_CANCEL) { dialog, _ -> dialog.dismiss() }
            val builder = alertDialog.create()
            builder.show()

            // The message view exists only after show(), so it is looked up afterwards; !! throws
            // if the dialog has no standard message view. Tapping the message swaps the alert for
            // the info dialog.
            val alertTextView = builder.findViewById<TextView>(android.R.id.message)!!
            alertTextView.setOnClickListener {
                builder.dismiss()
                showDialogFragment(getString(FasterPaymentStrings.INFO_TITLE), FeatureLayouts.INFO)
            }
        } else {
            viewModel.showConfirmAmount()
        }
    }

    private fun showDialogFragment(title: String, dialogLayout: Int) {
        parentFragmentManager.beginTransaction().let {
            // The dialog's show(transaction, tag) commits the transaction. The title doubles as
            // the fragment tag, so dialogs with the same title share a tag.
            InfoDialogFactory.create(title, dialogLayout).show(it, title)
        }
    }
}
