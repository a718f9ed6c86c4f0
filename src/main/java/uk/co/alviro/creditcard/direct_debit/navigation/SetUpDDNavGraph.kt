package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import androidx.navigation.p_2
import uk.co.alviro.android.dataclasses.DDSetUpResponseData
import uk.co.alviro.creditcard.direct_debit.composables.BoostedDialogue
import uk.co.alviro.creditcard.direct_debit.screens.AccountDetailsScreen
import uk.co.alviro.creditcard.direct_debit.screens.ContractualMinimumScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDBoostedPaymentScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDConfirmDetailsScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDFixedPlusScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDRequestedPaymentScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDSetupScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDSuccessNoticeScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDSuccessScreen
import uk.co.alviro.creditcard.direct_debit.screens.GuaranteeDialogue
import uk.co.alviro.creditcard.direct_debit.screens.RecommendedDialogue
import uk.co.alviro.creditcard.direct_debit.screens.statementBalanceScreen
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState.DDType
import uk.co.alviro.library_compose_widgets.composables.dialogs.contractualMinDialogue

fun NavGraphBuilder.setUpDDNavGraph(
    navController: p_2,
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
    // Nested graph whose entry route is SetUpMainStep. It always opens on SetUpScreenStep.
    navigation(
        route = NavigationStep.SetUpMainStep.route,
        startDestination = NavigationStep.SetUpScreenStep.route,
    ) {
        composable(
            route = NavigationStep.SetUpScreenStep.route,
        ) {

            // System back on the first step cancels the whole flow through onExitCancelled.
            BackHandler { onExitCancelled() }

            DDSetupScreen(
                directDebitScreenState = state,
                onTypeSelected = { type ->
                    onTypeSelected(type)
                    navController.d("${NavigationStep.DdTypeInfoStep.route}/${type.name}")
                },
                onDirectDebitCancelled = onExitCancelled,
                logButtonClick = { screenName, buttonName ->
                    logButtonClick(screenName, buttonName)
                    navController.d(NavigationStep.RecommendedDialogueStep.route)
                },
                navControllerNavigateToHelp = { screenName, buttonName ->
                    logButtonClick(screenName, buttonName)
                    navController.d(NavigationStep.GuaranteeDialogueStep.route)
                },
                onDialogueDismiss = onDialogueDismiss,
                fetchData = fetchData,
            )

        }

        // The type step is registered with the route pattern. The same screen therefore serves
        // every DDType, chosen by the "type" path argument.
        composable(
            route = NavigationStep.DdTypeInfoStep.ddTypePattern,
            arguments = listOf(
                navArgument("type") {
                    type = NavType.StringType
                },
            ),
        ) {
            // A missing "type" argument falls back to Initial. valueOf throws
            // IllegalArgumentException for a string that is not an exact DDType name, so the route
            // segment must stay the enum's name, as built from type.name on the setup screen.
            val type =
                it.arguments?.getString("type")?.let { DDType.valueOf(it) } ?: DDType.Initial
            when (type) {
                DDType.Boosted -> DDBoostedPaymentScreen(
                    state,
                    logButtonClick = { screenName, buttonName ->
                        logButtonClick(screenName, buttonName)
                        navController.d(NavigationStep.AccountDetailsStep.route)
                    },
                    onConsentChecked = onConsentChecked,
                    navigateToBoostedDialogue = { screenName, buttonName ->
                        logButtonClick(screenName, buttonName)
                        navController.d(NavigationStep.BoostedDialogueStep.route)
                    },
                    directDebitScreenNavigateBack = { navController.popBackStack() },
                )


                DDType.Statement -> statementBalanceScreen(
                    state,
                    onConsentChecked = onConsentChecked,
                    navControllerNavigateToGuaranteeInfo = { screenName, buttonName ->
                        logButtonClick(screenName, buttonName)
                        navController.d(NavigationStep.GuaranteeDialogueStep.route)
                    },
                    directDebitScreenNavigateBack = { navController.popBackStack() },
                )


                DDType.Fixed -> DDFixedPlusScreen(
                    directDebitScreenState = state,
                    onConsentChecked = onConsentChecked,
                    navigateToGuaranteeInfo = { screenName, buttonName ->
                        logButtonClick(screenName, buttonName)
                        navController.d(NavigationStep.GuaranteeDialogueStep.route)
                    },
                    onPaymentAmountChange = onAmountChanged,
                    onFixedAmountTextInputDone = onFixedInputDone,
                    navigateToFixedPlusTooltip = { screenName, buttonName ->
                        logButtonClick(screenName, buttonName)
                        navController.d(NavigationStep.BoostedDialogueStep.route)
                    },
                    directDebitScreenNavigateBack = { navController.popBackStack() },
                )

                DDType.Requested -> DDRequestedPaymentScreen(
                    state,
                    logButtonClick = { screenName, buttonName ->
                        logButtonClick(screenName, buttonName)
                        navController.d(NavigationStep.AccountDetailsStep.route)
                    },
                    onConsentChecked = onConsentChecked,
                    navControllerNavigateToGuaranteeInfo = { screenName, buttonName ->
                        logButtonClick(screenName, buttonName)
                        navController.d(NavigationStep.GuaranteeDialogueStep.route)
                    },
                    directDebitScreenNavigateBack = { navController.popBackStack() },
                )

                DDType.ContractualMinimum -> ContractualMinimumScreen(
                    state,
                    directDebitScreenNavigateToMoreInfo = { screenName, buttonName ->
                        logButtonClick(screenName, buttonName)
                        navController.d(NavigationStep.CmpDialogueStep.route)
                    },
                    onConsentChecked = onConsentChecked,
                    navControllerNavigateToGuaranteeInfo = { screenName, buttonName ->
                        logButtonClick(screenName, buttonName)
                        navController.d(NavigationStep.GuaranteeDialogueStep.route)
                    },
                    directDebitScreenNavigateBack = { navController.popBackStack() },
                )

                // Initial is the fallback when no type argument is present, so no type screen is
                // composed for it.
                DDType.Initial -> navController.popBackStack()
            }
        }

        composable(route = NavigationStep.BoostedDialogueStep.route) {
            BoostedDialogue(
                onDialogueDismiss = { navController.popBackStack() },

                )
        }

        composable(route = NavigationStep.CmpDialogueStep.route) {
            contractualMinDialogue(onDialogDismiss = { navController.popBackStack() })
        }
        //Guarantee info
        composable(route = NavigationStep.GuaranteeDialogueStep.route) {
            GuaranteeDialogue(
                onDialogueDismiss = { navController.popBackStack() }
            )
        }

        composable(route = NavigationStep.RecommendedDialogueStep.route) {
            RecommendedDialogue(
                onDialogueDismiss = { navController.popBackStack() },
            )
        }
        composable(route = NavigationStep.AccountDetailsStep.route) {
            if (state.isValidated) {
                // Keyed on Unit, this effect runs once each time the block enters composition, not
                // on every recomposition. It starts when isValidated turns true, including after
                // validateAccount completes while this screen is shown.
                LaunchedEffect(Unit) {
                    navController.d(NavigationStep.ConfirmDetailsStep.route)
                }
            }

            // Validates without logging. The Continue button uses accountLogHandler below, which
            // logs first and then validates.
            val accountValidateHandler = { validateAccount() }

            val accountLogHandler = {
                logButtonClick(AnalyticsScreenName.DirectDebitAccountDetails, AnalyticsButtonName.Continue)
                validateAccount()
            }

            AccountDetailsScreen(
                directDebitScreenState = state,
                onSortCodeChanged = onSortCodeChanged,
                onAccountNumberChanged = onAccountNumberChanged,
                directDebitScreenNavigateBack = onDialogueDismiss,
                accountValidateHandler = accountValidateHandler,
                onAccountLogButtonClick = accountLogHandler,
                onGuaranteeInfoClick = {
                    navController.d(NavigationStep.GuaranteeDialogueStep.route)
                },
            )
        }


        composable(route = NavigationStep.ConfirmDetailsStep.route) {
            // Only these two responses move on: one to SuccessStep, the other to
            // SuccessNoticeStep. Any other value, including null, leaves the confirm screen
            // showing.
            if (state.setUpDirectDebitResponse == DDSetUpResponseData.successWithinPaymentCycle) {
                LaunchedEffect(Unit) {
                    navController.d(
                        NavigationStep.SuccessStep.route
                    )
                }
            } else if (state.setUpDirectDebitResponse == DDSetUpResponseData.successOutwithPaymentCycle) {
                LaunchedEffect(Unit) {
                    navController.d(
                        NavigationStep.SuccessNoticeStep.route
                    )
                }
            }

            DDConfirmDetailsScreen(
                directDebitScreenState = state,
                setUpDirectDebit = setUpDirectDebit,
                onNavigateNext = { screenName, buttonName ->
                    onDialogueDismiss()
                    logButtonClick(screenName, buttonName)
                    if (state.isValidated) {
                        setUpDirectDebit()
                    } else {
                        navController.d(NavigationStep.AccountDetailsStep.route)
                    }
                },
                directDebitScreenNavigateBack = { navController.popBackStack() },
                navControllerNavigateToGuaranteeInfo = { screenName, buttonName ->
                    logButtonClick(screenName, buttonName)
                    navController.d(NavigationStep.GuaranteeDialogueStep.route)
                },
                onDialogueDismiss = onDialogueDismiss,
            )
        }

        composable(route = NavigationStep.SuccessStep.route) {

            // System back here exits with success through onExitSuccess, the same as the Done
            // button but without logging it.
            BackHandler { onExitSuccess() }

            val successLogHandler = {
                logButtonClick(AnalyticsScreenName.DirectDebitSuccess, AnalyticsButtonName.Done)
                onExitSuccess()
            }

            DDSuccessScreen(
                onBack = successLogHandler,
            )

        }

        composable(route = NavigationStep.SuccessNoticeStep.route) {

            // Same back handling as SuccessStep: back leaves the flow with success, and only Done
            // logs.
            BackHandler { onExitSuccess() }

            val successNoticeLogHandler = {
                logButtonClick(AnalyticsScreenName.DirectDebitSuccessNotice, AnalyticsButtonName.Done)
                onExitSuccess()
            }
            DDSuccessNoticeScreen(onBack = successNoticeLogHandler)
        }
    }
}
