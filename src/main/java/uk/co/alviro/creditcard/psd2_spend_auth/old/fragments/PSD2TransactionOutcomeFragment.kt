/*
 * Shows the outcome screen for a PSD2 transaction, bound to the same activity-scoped
 * SpendAuthViewModel, which is obtained here through viewModelFactory. DataBindingUtil inflates
 * the layout by its id. initViews watches outcomeEvent. Each outcome it emits opens an error
 * dialog whose positive button passes that same outcome back to the view model's decline retry.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.old.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import uk.co.alviro.creditcard.core.ui.base.ViewModelFragment
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthViewModel
import uk.co.alviro.creditcard.psd2_spend_auth.old.models.PSD2UIModel
import resources.BindingLayoutIds
import resources.DialogResourceIds
import bindings.FragmentPsd2OutcomeBinding as PSD2TransactionOutcomeBinding

class PSD2TransactionOutcomeFragment : ViewModelFragment() {

    /**
     * Cleared in onDestroyView, so getBinding throws if it is used outside the view's lifetime.
     */
    private var binding: PSD2TransactionOutcomeBinding? = null
    private val getBinding get() = binding!!

    private lateinit var spendAuthViewModel: SpendAuthViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        spendAuthViewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        ).get(SpendAuthViewModel::class.java)

        return DataBindingUtil.inflate<PSD2TransactionOutcomeBinding>(
            inflater,
            BindingLayoutIds.psd2TransactionOutcome,
            container,
            false
        ).apply {
            viewModel = spendAuthViewModel
            // Lets LiveData-backed binding expressions refresh only while the view is alive.
            lifecycleOwner = viewLifecycleOwner
            binding = this
        }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun initViews() {
        spendAuthViewModel.outcomeEvent.observe(
            viewLifecycleOwner,
            Observer {
                // The emitted outcome is asserted non-null and captured by the dialog, so a retry
                // sends back the exact outcome that triggered it.
                showDeclinedErrorDialog(it!!)
            })
    }

    private fun showDeclinedErrorDialog(outcome: PSD2UIModel.OutcomeState) {
        showErrorDialog(
            titleResId = DialogResourceIds.titleResId,
            null,
            messageResId = DialogResourceIds.messageResId,
            onPositiveClick = {
                spendAuthViewModel.onDeclineTechErrorTryAgain(outcome)
            }
        )
    }
}
