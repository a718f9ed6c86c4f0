/*
 * Shows the retailer offers screen by observing the view model's fetching state and drawing a
 * loading spinner, the offers navigation host or an error dialog. User actions in the navigation
 * host and the dialog are passed back to the view model as callbacks. A system back handler is
 * added whatever the state is.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.ui.composables

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import discounts.RetailersDiscountsFetchingState
import uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsResourceIds
import uk.co.alviro.creditcard.feature_retailers_discounts.navigation.RetailersDiscountNavHost
import uk.co.alviro.creditcard.feature_retailers_discounts.navigation.RetailersDiscountsDestination
import uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel.RetailersDiscountsViewModel
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner

@Composable
fun OffersAndDiscounts(
    viewModel: RetailersDiscountsViewModel,
    navController: NavHostController,
    onBackButtonPressed: () -> Unit
) {
    // observeAsState gives null until the LiveData has a value, and each later emission recomposes
    // this function.
    val state = viewModel.state.observeAsState()
    // The application context, not the activity context, is what copyOfferCode receives.
    val context = LocalContext.current.applicationContext

    // A null state draws nothing. Any state other than the three handled ones also falls to the
    // empty else branch, so only the back handler is active then.
    currentFetchingState(state)?.run {
        when (this) {

            is RetailersDiscountsFetchingState.Loading -> FullScreenLoadingSpinner()
            is RetailersDiscountsFetchingState.Success -> {
                // The cast reads the same state value that `this` already matched, so it holds.
                // Selecting an offer first records the click, then navigates to the details route
                // with the offer id appended, e.g. "<route>/42".
                RetailersDiscountNavHost(
                    navController,
                    currentFetchingState(state) as RetailersDiscountsFetchingState.Success,
                    onOfferSelected = { offer ->
                        viewModel.onOfferClick(offer)
                        navController.navigate("${RetailersDiscountsDestination.RetailersDiscountsDetailsScreen.route}/${offer.id}")
                    },
                    onSortOptionSelected = { orderedDropdownItem ->
                        viewModel.sortOffers(orderedDropdownItem)
                    },

                    onBackButtonPressed = { onBackButtonPressed() },
                    onCopyButtonClick = { viewModel.copyOfferCode(context, it) },
                    onVisitSiteClick = { viewModel.openRetailerWebsite(it) },
                    onTAndCsExpanded = { viewModel.onTermsClick(it) }
                )
            }

            is RetailersDiscountsFetchingState.Error -> {
                val title = stringResource(RetailersDiscountsResourceIds.errorDialogTitle)
                val msg = stringResource(RetailersDiscountsResourceIds.errorDialogMessage)
                val positiveButtonLabel = stringResource(RetailersDiscountsResourceIds.errorDialogPositiveLabel)
                // The positive button starts a new fetch. The negative button reuses the caller's
                // back callback, so dismissing leaves the screen.
                ThemeAlertDialog(
                    modifier = Modifier.testTag("offers_and_discounts_error_dialog"),
                    title = title,
                    body = msg,
                    positiveButtonText = positiveButtonLabel,
                    negativeButtonText = stringResource(RetailersDiscountsResourceIds.errorDialogNegativeLabel),
                    onPositiveButton = { viewModel.fetchDiscountOffers() },
                    onNegativeButton = onBackButtonPressed
                )
            }

            else -> {}
        }
    }

    // This is registered in every state, including while the spinner or the dialog is showing.
    BackHandler(onBack = { onBackButtonPressed() })
}

/**
 * Reading state.value here, during composition, is what subscribes the caller to recomposition.
 */
private fun currentFetchingState(state: State<RetailersDiscountsFetchingState?>) =
    state.value
