/*
 * Registers the nested navigation graph for setting up a direct debit. It starts at the setup
 * screen, moves to one info screen chosen by a payment-type route argument, then to account
 * details, confirmation and one of two success screens, with dialog routes opened along the way.
 * Every screen reads the same DirectDebitScreenState and reports input through the caller's
 * lambdas, and the graph only decides which destination shows. Leaving account details and
 * confirmation depends on state changes (isValidated, setUpDirectDebitResponse) seen in
 * LaunchedEffect blocks, so the caller must update that state once validateAccount or
 * setUpDirectDebit finishes.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import uk.co.alviro.android.dataclasses.DDSetUpResponseData
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames
import uk.co.alviro.creditcard.direct_debit.composables.BoostedDialogue
import uk.co.alviro.creditcard.direct_debit.screens.DDAccountDetailsScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDContractualMinimumScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDBoostedPaymentScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDConfirmDetailsScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDFixedPlusScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDRequestedPaymentScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDSetupScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDSuccessNoticeScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDSuccessScreen
import uk.co.alviro.creditcard.direct_debit.screens.GuaranteeDialogue
import uk.co.alviro.creditcard.direct_debit.screens.RecommendedDialogue
import uk.co.alviro.creditcard.direct_debit.screens.DDStatementBalanceScreen
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState.DDType
import uk.co.alviro.library_compose_widgets.composables.dialogs.ContractualMinDialogue

/**
 * Apart from the saved confirmOpened flag on the account details route, this graph holds no state
 * of its own. Every navigate and popBackStack call goes through the given navController.
 */
fun NavGraphBuilder.setUpDDNavGraph(
    navController: NavHostController,
    state: DirectDebitScreenState,
    fetchData: () -> Unit,
    onTypeSelected: (DDType) -> Unit,
    logButtonClick: (AnalyticsScreenName, AnalyticsButtonName) -> Unit,
    onDialogueDismiss: () -> Unit,
    onConsentChecked: () -> Unit,
    onExitSuccess: () -> Unit,
    onExitCancelled: () -> Unit,
    onAmountChanged: (String) -> Unit,
    onFixedInputDone: () -> Unit,
    onSortCodeChanged: (String) -> Unit,
    onAccountNumberChanged: (String) -> Unit,
    validateAccount: () -> Unit,
    setUpDirectDebit: () -> Unit,
) {
    // The outer SetUpMainStep route groups these destinations so the whole flow can be opened as
    // one target, and startDestination makes the setup screen the first one shown.
    navigation(
        route = NavigationStep.SetUpMainStep.route,
        startDestination = NavigationStep.SetUpScreenStep.route,
    ) {
        composable(
            route = NavigationStep.SetUpScreenStep.route,
        ) {

            // A system back press here calls onExitCancelled instead of popping, so it leaves the
            // flow the same way as the screen's back action, which wraps the same callback.
            BackHandler { onExitCancelled() }

            DDSetupScreen(
                state = state,
                onTypeSelected = TypeSelectedAction(onTypeSelected, navController),
                onBackAction = ExitCancelledAction(onExitCancelled),
                onContractualMinimumLearnMore = SetupFindMoreClick(logButtonClick, navController),
                onGuaranteeLearnMore = SetupGuaranteeClick(logButtonClick, navController),
                onDialogueDismiss = onDialogueDismiss,
                onRetryFetchData = fetchData,
            )

        }

        // One destination serves every payment type; the type's enum name travels as the "type"
        // argument in the route pattern.
        composable(
            route = NavigationStep.DdTypeInfoStep.ddTypePattern(),
            arguments = listOf(
                navArgument("type", DdTypeArgument),
            ),
        ) {
            // DDType.valueOf needs an exact constant name, so "Boosted" gives DDType.Boosted,
            // while any other string throws IllegalArgumentException. A missing argument falls
            // back to Initial.
            val type =
                it.arguments?.getString("type")?.let { DDType.valueOf(it) } ?: DDType.Initial
            when (type) {
                DDType.Boosted -> DDBoostedPaymentScreen(
                    state,
                    onBoostedPaymentLearnMore = BoostedFindMoreClick(logButtonClick, navController),
                    onConsentChecked = onConsentChecked,
                    onContinueAction = BoostedContinueClick(logButtonClick, navController),
                    onBackAction = BoostedBackAction(navController),
                )


                DDType.Statement -> DDStatementBalanceScreen(
                    state,
                    onConsentChecked = onConsentChecked,
                    onContinueAction = FullContinueClick(logButtonClick, navController),
                    onBackAction = FullBackAction(navController),
                )


                // Fixed is the only type that also takes amount input, passing onAmountChanged and
                // onFixedInputDone through. Its back action pops the stack inline.
                DDType.Fixed -> DDFixedPlusScreen(
                    state = state,
                    onConsentChecked = onConsentChecked,
                    onRecommendedPaymentLearnMore = FixedFindMoreNavigation(logButtonClick, navController),
                    onAmountChanged = onAmountChanged,
                    onDone = onFixedInputDone,
                    onContinueAction = FixedContinueNavigation(logButtonClick, navController),
                    onBackAction = { navController.popBackStack() },
                )

                DDType.Requested -> DDRequestedPaymentScreen(
                    state,
                    onContractualMinimumLearnMore = RequestedFindMoreNavigation(logButtonClick, navController),
                    onConsentChecked = onConsentChecked,
                    onContinueAction = RequestedContinueClick(logButtonClick, navController),
                    onBackAction = RequestedBackAction(navController),
                )

                DDType.ContractualMinimum -> DDContractualMinimumScreen(
                    state,
                    onContractualMinimumLearnMore = ContractualMinFindMoreClick(logButtonClick, navController),
                    onConsentChecked = onConsentChecked,
                    onContinueAction = ContractualMinContinueClick(logButtonClick, navController),
                    onBackAction = ContractualMinBackAction(navController),
                )

                // Initial has no info screen, so this destination pops itself during composition
                // and ignores the Boolean result.
                DDType.Initial -> navController.popBackStack()
            }
        }

        // Each dialog route shows a dialog whose dismissal pops back to the screen that opened it.
        composable(route = NavigationStep.BoostedDialogueStep.route) {
            BoostedDialogue(
                onDismiss = { navController.popBackStack() },
            )
        }

        composable(route = NavigationStep.CmpDialogueStep.route) {
            ContractualMinDialogue(onDismiss = { navController.popBackStack() })
        }
        //Guarantee info
        composable(route = NavigationStep.GuaranteeDialogueStep.route) {
            GuaranteeDialogue(
                onDismiss = { navController.popBackStack() }
            )
        }

        composable(route = NavigationStep.RecommendedDialogueStep.route) {
            RecommendedDialogue(
                onDismiss = { navController.popBackStack() },
            )
        }
        composable(route = NavigationStep.AccountDetailsStep.route) {
            // rememberSaveable keeps this flag across configuration changes and while the
            // destination waits on the back stack under the confirmation screen.
            var confirmOpened by rememberSaveable { mutableStateOf(false) }
            // Keyed on isValidated and the saved flag, this effect moves forward once per
            // validation. Returning to this screen keeps the flag, so it does not navigate again.
            LaunchedEffect(state.isValidated, confirmOpened) {
                // Clearing validation resets the flag, so the next successful validation can
                // navigate forward again.
                if (!state.isValidated) {
                    confirmOpened = false
                } else if (!confirmOpened) {
                    // Setting the flag changes one of the effect's keys and restarts it. On that
                    // rerun the flag is already true, so neither branch acts and navigation
                    // happens once.
                    confirmOpened = true
                    navController.navigate(NavigationStep.ConfirmDetailsStep.route)
                }
            }

            // Retry only re-runs validation; it neither logs nor resets the flag.
            val accountValidateHandler = { validateAccount() }

            // If isValidated is still true from an earlier pass, resetting the flag restarts the
            // effect, which navigates to confirmation straight away. It does not wait for the new
            // validateAccount result.
            val accountLogHandler = {
                logButtonClick(ScreenNames.DD_SETUP, ButtonNames.CONTINUE)
                confirmOpened = false
                validateAccount()
            }

            DDAccountDetailsScreen(
                state = state,
                onSortCodeChanged = onSortCodeChanged,
                onAccountNumberChanged = onAccountNumberChanged,
                onDialogueDismiss = onDialogueDismiss,
                onContinueAction = accountLogHandler,
                onRetryAction = accountValidateHandler,
                onBackAction = { navController.popBackStack() },
            )
        }


        composable(route = NavigationStep.ConfirmDetailsStep.route) {
            // Only these two response constants move the flow forward; any other value keeps the
            // confirmation screen showing. Each LaunchedEffect(Unit) runs once while its branch
            // stays in composition. The success screen is pushed on top of confirmation rather
            // than replacing it.
            if (state.setUpDirectDebitResponse == DDSetUpResponseData.successWithinPaymentCycle) {
                LaunchedEffect(Unit) {
                    navController.navigate(NavigationStep.SuccessStep.route)
                }
            } else if (state.setUpDirectDebitResponse == DDSetUpResponseData.successOutwithPaymentCycle) {
                LaunchedEffect(Unit) {
                    navController.navigate(NavigationStep.SuccessNoticeStep.route)
                }
            }

            DDConfirmDetailsScreen(
                state = state,
                onContinueAction = setUpDirectDebit,
                onTryAgainAction = DialogueDismissRetry(onDialogueDismiss, state, logButtonClick, navController, setUpDirectDebit),
                onBackAction = { navController.popBackStack() },
                onGuaranteeLearnMore = GuaranteeNavigation(logButtonClick, navController),
                onDialogueDismiss = onDialogueDismiss,
            )
        }

        composable(route = NavigationStep.SuccessStep.route) {

            // Back calls onExitSuccess rather than popping. Popping would recompose confirmation
            // with an unchanged success response, and its effect would push this screen again.
            BackHandler { onExitSuccess() }

            // Logging happens before exit, so the click is recorded under DD_SUCCESS before the
            // flow is left.
            val successLogHandler = {
                logButtonClick(ScreenNames.DD_SUCCESS, ButtonNames.CONTINUE)
                onExitSuccess()
            }

            DDSuccessScreen(
                onContinueAction = successLogHandler,
            )

        }

        composable(route = NavigationStep.SuccessNoticeStep.route) {

            // This mirrors the success route but logs under DD_WARNING. It is reached when the
            // response reports success outside the payment cycle.
            BackHandler { onExitSuccess() }

            val successNoticeLogHandler = {
                logButtonClick(ScreenNames.DD_WARNING, ButtonNames.CONTINUE)
                onExitSuccess()
            }
            DDSuccessNoticeScreen(onContinueAction = successNoticeLogHandler)
        }
    }
}
