/*
 * Hosts the combined transactions and statements Compose screen inside a fragment. newInstance
 * stores a flag in the arguments bundle. onCreateView reads that flag back while composing, sets
 * the matching OrionState, and passes the flag to the screen inside the injected theme. onStart
 * and onStop report visibility changes to the base class according to isInteractive.
 */
package uk.co.alviro.creditcard.feature_transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.feature_transactions.ui.screens.TransactionStatementContainerScreen
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider

@AndroidEntryPoint
class TransactionsContainerFragment : BaseFragment() {

    private var openStatementByDefault = false

    @Inject
    lateinit var theme: NewDayThemeProvider

    /**
     * Returns the private field, not the bundle argument that onCreateView reads.
     */
    override val isOpenStatementByDefault
        get() = openStatementByDefault

    companion object {
        /**
         * The default of false opens the transactions tab, and true makes onCreateView select
         * STATEMENTS.
         */
        fun newInstance(openStatementByDefault: Boolean = false):
                TransactionsContainerFragment {
            val fragment = TransactionsContainerFragment()
            val args = Bundle()
            args.putBoolean("ARG_OPEN_STATEMENT_BY_DEFAULT", openStatementByDefault)
            fragment.setArguments(args)

            return fragment
        }
    }

    override fun onSetupComplete() {
    }

    override val isTransparentBackground: Boolean
        get() = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                // Missing arguments or a missing key both fall back to false, which gives the
                // transactions tab.
                val shouldOpenStatementsTab =
                    arguments?.getBoolean("ARG_OPEN_STATEMENT_BY_DEFAULT", false) ?: false
                // This call sits in the composable body, so it runs again whenever this content
                // recomposes.
                if (shouldOpenStatementsTab) {
                    setOrionState(OrionState.STATEMENTS)
                } else {
                    setOrionState(OrionState.TRANSACTIONS)
                }
                ComposableTheme(theme) {
                    TransactionStatementContainerScreen(shouldOpenStatementsTab)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A fragment that starts while not interactive is reported as hidden, so the base class
        // gets a state on every start.
        if (isInteractive) {
            onVisible()
        } else {
            onHidden()
        }
    }

    override fun onStop() {
        super.onStop()
        //Notifies this fragment is being changed from visible to hidden
        //if previous state of the fragment VISIBLE (isInteractive = true)
        if (isInteractive) {
            onHidden()
        }
    }

}
