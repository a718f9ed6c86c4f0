/*
 * Reads the pending spend from the intent and hosts a Compose navigation graph of four routes that
 * all share that one transaction object. Decision leads to Approved or Declined, and Declined
 * leads to a Result route that carries the customer's answer as a path segment. The injected theme
 * must be set before setContent runs, because the whole graph is drawn inside it.
 */
package uk.co.alviro.creditcard.psd2_spend_auth

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.ui.psd2_spend_auth.PSD2TransactionPendingUIModel
import uk.co.alviro.creditcard.psd2_spend_auth.decision.DecisionScreen
import uk.co.alviro.creditcard.psd2_spend_auth.decisionApproved.DecisionApprovedScreen
import uk.co.alviro.creditcard.psd2_spend_auth.decisionDeclined.DecisionDeclinedScreen
import uk.co.alviro.creditcard.psd2_spend_auth.navigation.ScreenState2
import uk.co.alviro.creditcard.psd2_spend_auth.result.ResultScreen
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider
import javax.inject.Inject

/**
 * The pending spend to approve or decline (the extra SPEND_AUTH_MODEL), on the Compose screens:
 * the decision, then the approval, or the declined screen's question and its result.
 */
@AndroidEntryPoint
class SpendAuthActivity : BaseActivity(), GeneratedComponentManager<Any> {

    /** The Hilt activity component, which the screens' hiltViewModel() asks for their view models. */
    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * Delegates to the lazily built manager, so the component is created on the first request
     * rather than when the activity is constructed.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Set by the activity component (SpendAuthThemeBinder) before onCreate. */
    @Inject
    lateinit var theme: ThemeProvider

    override fun showsToolbar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras, or no parcel under that key, the activity finishes and the return inside
        // run leaves onCreate before setContent. No screen is ever built without a transaction.
        val transaction = intent.extras?.getParcelable<PSD2TransactionPendingUIModel>("SPEND_AUTH_MODEL") ?: run {
            finish()
            return
        }
        setContent {
            ComposableTheme(theme) {
                val navController = rememberNavController()
                // Each navigate pushes onto the back stack, so leaving Approved or Declined by
                // back returns to Decision.
                NavHost(navController, startDestination = ScreenState2.Decision.key) {
                    composable(ScreenState2.Decision.key) {
                        DecisionScreen(
                            transaction,
                            onConfirm = { navController.navigate(ScreenState2.Approved.key) },
                            onDecline = { navController.navigate(ScreenState2.Declined.key) },
                        )
                    }
                    // Approved gets no navigation callbacks, so this graph offers no route onward
                    // from it.
                    composable(ScreenState2.Approved.key) { DecisionApprovedScreen(transaction) }
                    composable(ScreenState2.Declined.key) {
                        // onDecided turns the answer into a route. For example, wasMe = false
                        // gives the Result key followed by "/false". onBack pops the stack back to
                        // Decision.
                        DecisionDeclinedScreen(
                            transaction,
                            onDecided = { wasMe -> navController.navigate("${ScreenState2.Result.key}/$wasMe") },
                            onBack = { navController.popBackStack() },
                        )
                    }
                    // The {wasMe} placeholder receives that segment as a String. toBoolean() gives
                    // true only for "true", ignoring case. A missing argument or any other text
                    // gives false.
                    composable("${ScreenState2.Result.key}/{wasMe}") { entry ->
                        ResultScreen(transaction, entry.arguments?.getString("wasMe").toBoolean())
                    }
                }
            }
        }
    }
}
