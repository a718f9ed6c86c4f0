package uk.co.alviro.creditcard.feature_retailers_discounts.navigation

import retailersdiscounts.RetailersDiscountsFetchingState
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
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.model.OffersAndDiscountsItem
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.screens.RetailersDiscountsDetailsScreen
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.screens.RetailersDiscountsEmptyScreen
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.screens.RetailersDiscountsHomeScreen
import uk.co.alviro.library_compose_widgets.composables.menus.OrderedMenuItem

/**
 * Takes only the Loaded state. Back presses go to onBackButtonPressed rather than popping
 * navController here.
 */
@Composable
fun RetailersDiscountNavHost(
    navController: NavHostController,
    state: RetailersDiscountsFetchingState.Loaded,
    onOfferSelected: (OffersAndDiscountsItem) -> Unit,
    onSortOptionSelected: (OrderedMenuItem) -> Unit,
    onBackButtonPressed: () -> Unit,
    onCopyButtonClick: (OffersAndDiscountsItem) -> Unit = {},
    onVisitSiteClick: (OffersAndDiscountsItem) -> Unit = {},
    onTAndCsExpanded: (OffersAndDiscountsItem) -> Unit = {}
) {
    // The Scaffold padding goes on the Box so every destination sits inside it.
    Scaffold { paddingValue ->
        Box(
            modifier = Modifier
                .padding(paddingValue)
                .fillMaxSize()
        ) {
            NavHost(
                navController,
                startDestination = RetailersDiscountsDestination.RetailersDiscountsHomeScreen.instance.route
            ) {
                composable(
                    RetailersDiscountsDestination.RetailersDiscountsHomeScreen.instance.route,
                ) {
                    // An empty offer list shows the empty screen, so sort options are not offered
                    // then.
                    if (state.offers.isEmpty()) {
                        RetailersDiscountsEmptyScreen(onBackButtonPressed)
                    } else {
                        RetailersDiscountsHomeScreen(
                            offersAndDiscountsItems = state.offers,
                            sortOptionsList = state.sortOptions,
                            onOfferSelected = onOfferSelected,
                            onSortOptionSelected = onSortOptionSelected,
                            onBackButtonPressed = onBackButtonPressed
                        )
                    }
                }
                // The offer id travels in the route path, so callers must navigate to the details
                // route followed by "/" and the id. It is read back as a string and compared with
                // offer.id. The screen slides in towards the left and leaves towards the right,
                // 300 ms each way.
                composable(
                    "${RetailersDiscountsDestination.RetailersDiscountsDetailsScreen.instance.route}/{offerId}",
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
                    // With no offerId argument the details destination renders nothing.
                    offerId?.let { id ->
                        val offerItem = state.offers.find { offer ->
                            offer.id == id
                        }
                        RetailersDiscountsDetailsScreen(
                            detailScreenInfo = offerItem!!,
                            retailerList = state.retailers,
                            onBackButtonPressed = onBackButtonPressed,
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
