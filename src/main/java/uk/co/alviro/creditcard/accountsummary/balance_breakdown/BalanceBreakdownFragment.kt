/*
 * Shows the balance breakdown as a frameless dialog whose layout is data-bound straight to the
 * view model. onCreateView inflates the binding and gives it the view model and the view's
 * lifecycle owner. onViewCreated wires the toolbar's navigation button to dismiss and starts a
 * load. The binding exists only between onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.accountsummary.balance_breakdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentBalanceBreakdownBinding
import uk.co.alviro.creditcard.accountsummary.StyleIds

@AndroidEntryPoint
internal class BalanceBreakdownFragment : BalanceBreakdownHiltFragment() {

    // MARK: Component
    private val viewModel: BalanceBreakdownViewModel by viewModels()
    private var _binding: FragmentBalanceBreakdownBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView assigns it or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!

    // Opts out of the base fragment's default behaviour.
    override fun shouldInjectOnAttach(): Boolean = false

    // MARK: Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_FRAME, StyleIds.DIALOG_STYLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBalanceBreakdownBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Uses the view's lifecycle rather than the fragment's, so bound LiveData stops updating
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        _binding = binding
        return this.binding.root
    }

    override fun onDestroyView() {
        // Dropped so the destroyed view hierarchy is not held.
        _binding = null
        super.onDestroyView()
    }

    // MARK: View Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        // Runs on every onViewCreated, so a recreated view fetches again.
        viewModel.loadBalanceAndPendingTransactions()
    }

    // MARK: Interaction
    private fun onNavigationClick(view: View) {
        dismiss()
    }

    companion object {
        const val MAX_VISIBLE_ITEMS = 8
    }
}
