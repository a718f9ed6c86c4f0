/*
 * Shows the transaction decision screen, bound to the activity-scoped SpendAuthViewModel.
 * onCreateView fetches the view model and inflates the binding. onViewCreated reports the screen
 * as shown. initViews fills in the card art and watches the view model's exception stream. Each
 * emission opens an error dialog whose positive button asks the view model to retry the approval.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.old.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import uk.co.alviro.creditcard.core.ui.base.ViewModelFragment
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthViewModel
import resources.DialogResourceIds
import bindings.FragmentPsd2DecideBinding as DecideOnTransactionBinding

class DecideOnTransactionFragment : ViewModelFragment() {

    /**
     * Held only between onCreateView and onDestroyView, so the fragment does not keep views alive
     * after its view is destroyed.
     */
    private var binding: DecideOnTransactionBinding? = null
    /**
     * Throws if read outside that window, so initViews must run after onCreateView.
     */
    private val getBinding
        get() = binding!!

    private lateinit var spendAuthViewModel: SpendAuthViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so fragments of the same activity share one instance.
        spendAuthViewModel = ViewModelProvider(requireActivity()).get(SpendAuthViewModel::class.java)

        return DecideOnTransactionBinding.inflate(inflater, container, false).apply {
            viewModel = spendAuthViewModel
            lifecycleOwner = viewLifecycleOwner
            binding = this
        }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        spendAuthViewModel.onScreenShown()
    }

    override fun initViews() {
        spendAuthViewModel.cardArtUIModel?.let {
            with(getBinding.cardArt) {
                cardArtUIModel = it
            }
        }

        spendAuthViewModel.exception.observe(
            viewLifecycleOwner,
            Observer {
                showApprovedErrorDialog()
            }
        )
    }

    private fun showApprovedErrorDialog() {
        showErrorDialog(
            titleResId = DialogResourceIds.titleResId,
            null,
            messageResId = DialogResourceIds.messageResId,
            onPositiveClick = {
                spendAuthViewModel.onApproveTechErrorTryAgain()
            }
        )
    }
}
