/*
 * Hosts the retailer discounts feature inside a Scaffold and routes between a home list and a
 * details screen for one offer. Both destinations read the same Success state passed in, so the
 * details screen finds its offer by id in state.allOffers instead of being handed the item. User
 * actions are not handled here: each is forwarded to the caller's callbacks, and the caller's
 * navController decides which destination is shown.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.navigation

import discounts.RetailersDiscountsFetchingState
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.model.OffersAndDiscountsItem
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.screens.RetailersDiscountsDetailsScreen
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.screens.RetailersDiscountsEmptyScreen
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.screens.RetailersDiscountsHomeScreen
import uk.co.alviro.library_compose_widgets.composables.menus.OrderedMenuItem

/**
 * Takes only the Success state. Back presses go to onBackButtonPressed rather than popping
 * navController here.
 */
@Composable
fun RetailersDiscountNavHost(
    navController: NavHostController,
    state: RetailersDiscountsFetchingState.Success,
    onOfferSelected: (OffersAndDiscountsItem) -> Unit,
    onSortOptionSelected: (OrderedMenuItem) -> Unit,
    onBackButtonPressed: () -> Unit,
    onCopyButtonClick: (OffersAndDiscountsItem) -> Unit = {},
    onVisitSiteClick: (OffersAndDiscountsItem) -> Unit = {},
    onTAndCsExpanded: (OffersAndDiscountsItem) -> Unit = {}
) {
    // The Scaffold's content padding goes on the Box, so the navigation host sits inside the area
    // the Scaffold reserves.
    Scaffold { paddingValue ->
        Box(
            modifier = Modifier
                .padding(paddingValue)
                .fillMaxSize()
        ) {
            // The home route is the start destination, so the list (or the empty screen) is what
            // appears when the host is first composed.
            NavHost(
                navController,
                startDestination = RetailersDiscountsDestination.RetailersDiscountsHomeScreen.route
            ) {
                composable(
                    RetailersDiscountsDestination.RetailersDiscountsHomeScreen.route,
                ) {
                    // An empty offers list shows the empty screen instead of the home screen.
                    // Because state is a parameter, a later state that has offers brings the home
                    // screen back on recomposition.
                    if (state.allOffers.isEmpty()) {
                        RetailersDiscountsEmptyScreen(onBackButtonPressed)
                    } else {
                        // Featured offers are passed alongside the full list, and sort choices go
                        // straight out to onSortOptionSelected.
                        RetailersDiscountsHomeScreen(
                            offers = state.allOffers,
                            featuredOffers = state.featuredOffers,
                            onOfferSelected = onOfferSelected,
                            onSortOptionSelected = onSortOptionSelected,
                            onBackActionClick = onBackButtonPressed
                        )
                    }
                }
                // The details route adds an offerId path segment. For example, navigating to the
                // details route followed by /42 gives offerId "42" as a string. Only this
                // destination sets transitions: it slides in toward the left and out toward the
                // right, each over 300 ms.
                composable(
                    "${RetailersDiscountsDestination.RetailersDiscountsDetailsScreen.route}/{offerId}",
                    arguments = listOf(navArgument("offerId") { type = NavType.StringType }),
                    enterTransition = {
                        slideIntoContainer(
                            animationSpec = tween(300, easing = FastOutSlowInEasing),
                            towards = AnimatedContentTransitionScope.SlideDirection.Left
                        )
                    },
                    exitTransition = {
                        slideOutOfContainer(
                            animationSpec = tween(300, easing = LinearOutSlowInEasing),
                            towards = AnimatedContentTransitionScope.SlideDirection.Right
                        )
                    },
                ) { backStackEntry ->
                    val offerId = backStackEntry.arguments?.getString("offerId")
                    // If the back stack entry carries no offerId, this destination renders
                    // nothing.
                    offerId?.let { id ->
                        val offerItem = state.allOffers.find { offer ->
                            offer.id == id
                        }
                        // The brand name shown on the details screen is the app name string
                        // resource, not a field of the offer.
                        RetailersDiscountsDetailsScreen(
                            offersAndDiscountsItem = offerItem!!,
                            brandName = stringResource(R.string.app_name),
                            onBackActionClick = onBackButtonPressed,
                            onCopyButtonClick = onCopyButtonClick,
                            onVisitSiteClick = onVisitSiteClick,
                            onTAndCsExpanded = onTAndCsExpanded
                        )
                    }
                }
            }
        }
    }
}
