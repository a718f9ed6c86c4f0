/*
 * Hosts a two-destination navigation graph for the card screens inside a full-size box painted
 * with colorOne, then overlays at most one alert dialog chosen from MyCardScreenState. The caller
 * owns the NavHostController, both state objects and every action, and each action is passed
 * straight through to MyCardScreenNormal or CardDetailsScreen. The normal destination checks a
 * boolean flag in its back-stack entry's SavedStateHandle, calls setDidTimeOut when the flag is
 * true, then clears it. Two previews build the same sample cards and section items; one adds a
 * Connection error to show the no-internet dialog.
 */
package uk.co.alviro.creditcard.mycard.composables

import AppResources.AlertStrings
import theme.DefaultColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.colorOne
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Parameter order matters because both previews pass the lambdas by position: twelve fill the
 * slots from selectCardAction to pullToRefreshAction, cardDetailsState is named, and six more
 * follow. Inserting or reordering a parameter silently rewires those lambdas.
 */
@Composable
fun MyCardNavHost(
    navController: NavHostController,
    myCardState: MyCardScreenState,
    selectCardAction: (index: Int) -> Unit,
    onAddToGPayAction: () -> Unit,
    onDismissAddedToGPayAction: () -> Unit,
    onSwitchFreezeAction: (checked: Boolean) -> Unit,
    openWebViewAction: (sItem: SectionItem) -> Unit,
    activateCardAction: () -> Unit,
    openHelpAction: () -> Unit,
    onDismissErrorAction: () -> Unit,
    openObleZa: () -> Unit,
    viewCardDetailsAction: () -> Unit,
    dismissTimeOutAction: () -> Unit,
    pullToRefreshAction: () -> Unit,
    cardDetailsState: CardDetailsState,
    copyCardDetailsAction: () -> Unit,
    revealCardNumberAction: () -> Unit,
    viewCVVAction: () -> Unit,
    copyCVVAction: () -> Unit,
    onDismissCardDetailsErrorAction: () -> Unit,
    setDidTimeOut: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // NavHost and the dialog `when` share this Box. The dialog block comes after NavHost, so it is
    // composed together with whichever destination is current.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorOne)
    ) {

        // The graph's routes are whatever MyCard.Normal() and MyCard.CardDetails() return. The
        // start destination has to equal the first composable's route for the graph to open on the
        // normal screen.
        NavHost(
            navController = navController,
            modifier = Modifier.fillMaxSize(),
            startDestination = MyCard.Normal()
        ) {
            composable(route = MyCard.Normal()) { entry ->
                // Consume the flag left behind when coming back from the card details screen
                entry.savedStateHandle.get<Boolean>("return_from_card_details")?.takeIf { it }?.let {
                    // `takeIf { it }` lets only a stored true through, so a missing key (null) or
                    // false does nothing.
                    setDidTimeOut.invoke()
                    // The saved state outlives recomposition. Writing false back means
                    // setDidTimeOut runs once for each time the flag is set, rather than on every
                    // recomposition of this destination.
                    entry.savedStateHandle["return_from_card_details"] = false
                }
                // Arguments are positional and follow MyCardScreenNormal's own order, which
                // differs from this function's. openObleZa comes before openHelpAction, and
                // onDismissAddedToGPayAction comes last.
                MyCardScreenNormal(myCardState,
                    selectCardAction,
                    onAddToGPayAction,
                    onSwitchFreezeAction,
                    openWebViewAction,
                    activateCardAction,
                    openObleZa,
                    openHelpAction,
                    viewCardDetailsAction,
                    pullToRefreshAction,
                    onDismissAddedToGPayAction)
            }
            // The details destination reads only cardDetailsState and its own error-dismiss
            // action. It never sees myCardState, so card errors raised here do not reach the
            // dialogs below.
            composable(route = MyCard.CardDetails()) {
                CardDetailsScreen(
                    cardDetailsState,
                    copyCardDetailsAction,
                    revealCardNumberAction,
                    viewCVVAction,
                    copyCVVAction,
                    onDismissCardDetailsErrorAction
                )
            }
        }
        when {
            // `when` takes the first true branch, so only one dialog is shown and the timeout
            // dialog outranks both error dialogs. For example, a state with
            // isShowingDismissTimeOut true and cardError Connection shows only the timeout dialog.
            myCardState.isShowingDismissTimeOut -> {
                ThemeAlertDialog(
                    title = stringResource(AlertStrings.MyCardTimeOutHeader),
                    body = stringResource(AlertStrings.MyCardTimeOutBody),
                    positiveButtonText = stringResource(AlertStrings.Exit),
                    onPositiveButton = dismissTimeOutAction,
                )
            }
            // The Connection type check must stay above the plain non-null branch. Otherwise every
            // Connection error would fall into the generic dialog.
            myCardState.cardError is Connection -> {
                ThemeAlertDialog(
                    title = stringResource(AlertStrings.NoInternetHeader),
                    body = stringResource(AlertStrings.NoInternet),
                    positiveButtonText = stringResource(AlertStrings.Exit),
                    onPositiveButton = onDismissErrorAction,
                )
            }
            // Any other non-null cardError gets a generic body with no title. Like the Connection
            // branch, it dismisses through onDismissErrorAction.
            myCardState.cardError != null -> {
                ThemeAlertDialog(
                    body = stringResource(AlertStrings.MyCardError),
                    positiveButtonText = stringResource(AlertStrings.Exit),
                    onPositiveButton = onDismissErrorAction,
                )
            }
            else -> {}
        }
    }
}

/**
 * No cardError is passed, so which dialog appears depends on MyCardScreenState's defaults. isError
 * = true by itself selects nothing, because the `when` reads only isShowingDismissTimeOut and
 * cardError.
 */
@Preview
@Composable
fun MyCardNavHostPreview() {
    // The two sample cards differ only in card number and text colour, so the preview shows the
    // dark-text and light-text variants side by side.
    val card1 = CardItem(
        cardNumber = "1234",
        isPrimary = true,
        isActive = true,
        isFrozen = false,
        canShowCardDetails = true,
        expiryDate = "01/01",
        cardText = "aqua",
        backgroundColor = DefaultColors.backgroundColor,
        textColor = Color.Black.toArgb()
    )
    val card2 = CardItem(
        cardNumber = "5789",
        isPrimary = true,
        isActive = true,
        isFrozen = false,
        canShowCardDetails = true,
        expiryDate = "01/01",
        cardText = "aqua",
        backgroundColor = DefaultColors.backgroundColor,
        textColor = Color.White.toArgb()
    )
    // rememberNavController is called inside the theme, so the preview gets a fresh controller and
    // starts on the Normal route.
    ComposableTheme(themeFor()) {
        val navController = rememberNavController()
        // Each section item has an empty url, which is enough to lay out the section list in the
        // preview.
        MyCardNavHost(
            navController,
            MyCardScreenState(
                cardItems = listOf(
                    card1,
                    card2
                ),
                sectionItems = listOf(
                    SectionItem(
                        section = SectionItem.Companion.Section.CARD_ACTIVATION,
                        url = ""
                    ),
                    SectionItem(
                        section = SectionItem.Companion.Section.LOST_OR_STOLEN,
                        url = ""
                    ),
                    SectionItem(
                        section = SectionItem.Companion.Section.VIEW_MY_PIN,
                        url = ""
                    ),
                    SectionItem(
                        section = SectionItem.Companion.Section.MY_REWARDS,
                        url = ""
                    ),
                    SectionItem(
                        section = SectionItem.Companion.Section.ADDITIONAL_CARD_HOLDERS,
                        url = ""
                    ),
                    SectionItem(
                        section = SectionItem.Companion.Section.CREDIT_LIMIT_INCREASE,
                        url = ""
                    )
                ),
                isWebViewVisible = true,
                isLoading = false,
                isError = true
            ),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            cardDetailsState = CardDetailsState(),
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}

/**
 * This preview matches the first one except that cardError = Connection(). Provided
 * isShowingDismissTimeOut is false, the `when` picks the Connection branch and draws the
 * no-internet dialog over the normal screen.
 */
@Preview
@Composable
fun MyCardNavHostApiErrorPreview() {
    // These card values repeat the first preview's, so the two previews differ only in the error
    // state.
    val card1 = CardItem(
        cardNumber = "1234",
        isPrimary = true,
        isActive = true,
        isFrozen = false,
        canShowCardDetails = true,
        expiryDate = "01/01",
        cardText = "aqua",
        backgroundColor = DefaultColors.backgroundColor,
        textColor = Color.Black.toArgb()
    )
    val card2 = CardItem(
        cardNumber = "5789",
        isPrimary = true,
        isActive = true,
        isFrozen = false,
        canShowCardDetails = true,
        expiryDate = "01/01",
        cardText = "aqua",
        backgroundColor = DefaultColors.backgroundColor,
        textColor = Color.White.toArgb()
    )
    // The theme wraps the whole host so the dialogs and screens pick up the same colours as in the
    // first preview.
    ComposableTheme(themeFor()) {
        val navController = rememberNavController()
        // The lambdas follow the same positional layout described on MyCardNavHost. A mismatch
        // there would compile only if the types happen to line up.
        MyCardNavHost(
            navController,
            MyCardScreenState(
                cardItems = listOf(
                    card1,
                    card2
                ),
                sectionItems = listOf(
                    SectionItem(
                        section = SectionItem.Companion.Section.CARD_ACTIVATION,
                        url = ""
                    ),
                    SectionItem(
                        section = SectionItem.Companion.Section.LOST_OR_STOLEN,
                        url = ""
                    ),
                    SectionItem(
                        section = SectionItem.Companion.Section.VIEW_MY_PIN,
                        url = ""
                    ),
                    SectionItem(
                        section = SectionItem.Companion.Section.MY_REWARDS,
                        url = ""
                    ),
                    SectionItem(
                        section = SectionItem.Companion.Section.ADDITIONAL_CARD_HOLDERS,
                        url = ""
                    ),
                    SectionItem(
                        section = SectionItem.Companion.Section.CREDIT_LIMIT_INCREASE,
                        url = ""
                    )
                ),
                cardError = Connection(),
                isWebViewVisible = true,
                isLoading = false,
                isError = true
            ),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            cardDetailsState = CardDetailsState(),
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
