package uk.co.alviro.creditcard.feature_card_name_options.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import uk.co.alviro.android.dataclasses.NameOptionKey
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaActivity
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaDrawableIds
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaModel
import uk.co.alviro.creditcard.feature_card_name_options.ui.ObleZaConfirmScreen
import uk.co.alviro.creditcard.feature_card_name_options.ui.ObleZaEditScreen
import uk.co.alviro.creditcard.feature_card_name_options.ui.ObleZaStatusScreen

@Composable
internal fun SetUpNavGraph(
    viewModel: ObleZaModel,
    // The NavHostController is used by the NavHost to set up the nav graph
    navHostController: NavHostController = rememberNavController(),
    // The actions object is recreated only when the NavHostController changes
    navActions: NavigationActions = remember(navHostController) {
        // Keyed on the controller, so a new controller gets actions that navigate it rather than a
        // stale one.
        NavigationActions(navHostController)
    },
) {

    // Get the activity
    val activity = LocalContext.current as? ObleZaActivity

    NavHost(
        navController = navHostController,
        startDestination = ObleZaModel.Route.EditScreen.route
    ) {
        /**
         * The EditScreen is the first screen seen by the user.
         * The user can edit the name on the screen and then press the "Next" button to move to the ConfirmScreen.
         */
        composable(ObleZaModel.Route.EditScreen.route) {
            val nameOptions = viewModel.nameOptionsData.options
            val cardArtResId =
                viewModel.nameOptionsData.cardArt ?: ObleZaDrawableIds.defaultCardArt
            val nameTitle = viewModel.nameOptionsData.title
            val showTitle = viewModel.nameOptionsData.shouldShowTitle
            val selectedOption = viewModel.nameOptionsData.selectedOption
            val csAddress = viewModel.nameOptionsData.customerServiceAddress
            // Without a configured colour the text is opaque black. 0xFF000000 as an Int is
            // -16777216, with alpha in the top byte.
            val textColor = viewModel.nameOptionsData.textColor?.toInt() ?: 0xFF000000.toInt()

            // The EditScreen is the first screen seen by the user. The user can edit the name on the screen and then press the "Next" button to move to the ConfirmScreen.
            ObleZaEditScreen(
                suggestionList = nameOptions,
                onCancelClick = {
                    viewModel.postStatus(true)
                },
                onConfirmClick = viewModel::showConfirmScreen,
                title = nameTitle,
                showTitle = showTitle,
                preSelectedOptions = selectedOption,
                csAddress = csAddress,
                idRes = cardArtResId,
                nameTextColor = textColor,
            )

            // BackHandler
            BackHandler(enabled = true) {
                // Back on this screen posts the inverse of the current status. It posts true when
                // status is null or false, and false only when status is already true.
                viewModel.postStatus(viewModel.status.value != true)
            }
        }

        /**
         * The user is shown a confirmation screen with the name they have entered, or selected.
         * When the user presses "Next" the chosen name is submitted.
         * When the user presses "Back" they are returned to the EditScreen.
         */
        composable(ObleZaModel.Route.ConfirmScreen().route,
            arguments = listOf(navArgument("key") {
                type = NavType.StringType
            }, navArgument("name") {
                type = NavType.StringType
            }, navArgument("title") {
                type = NavType.StringType
                // Only the title is optional and defaults to empty. Key and name have no default,
                // so the route must supply them.
                defaultValue = ""
            }),

            // slideIntoContainer() is used to create a sliding animation when the user moves to the next screen
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Start, animationSpec = tween(300)
                )
            }) {
            val keyArg = it.arguments?.getString("key")
            // The "key" argument must exactly match the name of a NameOptionKey constant, because
            // valueOf throws for any other string. Only a missing argument falls back to UNKNOWN.
            val key = keyArg?.let { keyString -> NameOptionKey.valueOf(keyString) }
                ?: NameOptionKey.UNKNOWN
            val name = it.arguments?.getString("name") ?: ""
            val title = it.arguments?.getString("title") ?: ""
            // The title and name are joined and trimmed, so "Mr" and "Smith" give "Mr Smith". An
            // empty title gives " Smith", which trims to "Smith".
            val confirmTitle = "$title $name".trim()
            val cardArtResId =
                viewModel.nameOptionsData.cardArt ?: ObleZaDrawableIds.defaultCardArt
            val textColor = viewModel.nameOptionsData.textColor?.toInt() ?: 0xFF000000.toInt()
            // A loading value that has not been set yet counts as not loading.
            val isLoading = viewModel.loading.value ?: false
            ObleZaConfirmScreen(name = confirmTitle,
                onBackClick = { viewModel.showEditScreen(viewModel.nameOptionsData) },
                onConfirmClick = { viewModel.goToStatusScreen(key, name, title) },
                idRes = cardArtResId,
                nameTextColor = textColor,
                isLoadingPrimaryButton = isLoading)


            // BackHandler
            BackHandler(enabled = true) {
                // Back pops to the previous entry on the nav stack. It does not call
                // showEditScreen as the on-screen back button does.
                navHostController.navigateUp()
            }
        }
        /**
         * If the user is successful in ordering a name then a success message is displayed,
         * otherwise an error is shown.
         * The user can close this screen, returning them to the main app.
         */
        composable(ObleZaModel.Route.StatusScreen().route, arguments = listOf(
            navArgument("status") {
                type = NavType.BoolType
            }),

            // slideIntoContainer() is used to create a sliding animation when the user moves to the next screen
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Start, animationSpec = tween(300)
                )
            }) {
            // A missing status argument is treated as a failure.
            val status = it.arguments?.getBoolean("status") ?: false
            ObleZaStatusScreen(onCancelClick = { activity?.finish() }, isSuccess = status)


            // BackHandler
            BackHandler(enabled = true) {
                // Back leaves the whole flow instead of returning to the confirm screen. When the
                // context is not a ObleZaActivity, activity is null and nothing happens.
                activity?.finish()
            }
        }
    }

    // Hook up screen navigation for the activity
    ScreenNavigation(activity, navActions, viewModel)
}
