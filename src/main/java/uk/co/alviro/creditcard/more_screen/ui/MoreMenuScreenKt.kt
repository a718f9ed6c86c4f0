/*
 * Renders the More menu screen with Jetpack Compose. MoreMenuScreenRoute gets the view model from
 * Hilt and calls onScreenEntered once. It reads the view model's Compose state, shows a
 * confirmation dialog whenever that state names one, and then draws MoreMenuScreenContent. The
 * content composable holds no state of its own. It draws an account header for signed-in users,
 * groups and sorts the menu items by section, and emits a lazy list of an optional chat row,
 * optional tiles, sticky section headers with their items, and a footer. Every user action goes
 * back through one userEvent callback as a MoreMenuAction.
 */
package uk.co.alviro.creditcard.more_screen.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel

import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItemType
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuSection
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.lineitems.lazyColumnLineItemGroup
import uk.co.alviro.library_compose_widgets.composables.other.Divider
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.colorOne
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * sectionToOpen is forwarded unchanged to the view model on entry, and onChatItemClicked is passed
 * through to the content; the route itself never navigates.
 */
@Composable
fun MoreMenuScreenRoute(
    viewModel: MoreMenuViewModel = hiltViewModel(),
    onChatItemClicked: () -> Unit = {},
    sectionToOpen: MoreMenuItemType? = null
) {
    // The context is read during composition so that it can be passed both to onScreenEntered and
    // to the LogoutConfirmed action.
    val context = LocalContext.current

    // A constant key means the effect starts once, when this route enters composition, and does
    // not restart on recomposition; it runs again only if the route leaves and re-enters
    // composition.
    LaunchedEffect(true) {
        viewModel.onScreenEntered(sectionToOpen, context)
    }

    // remember keeps the same State object across recompositions, and reading it through by makes
    // this composable recompose whenever the view model writes a new state.
    val screenState by remember { viewModel.state }
    // A null dialogToShow shows no dialog; the dialog stays on screen as long as the state keeps a
    // non-null value, so dismissal depends on the view model clearing it after DialogDismissed or
    // a confirmation.
    screenState.dialogToShow?.let { dialogToShow ->
        when (dialogToShow) {
            // Only LOGOUT is matched explicitly, and every other dialog value falls into the else
            // branch and shows the switch-user dialog, so a new dialog type needs its own branch
            // here.
            MoreMenuDialog.LOGOUT -> ThemeAlertDialog(
                title = stringResource(R.string.more_confirm_dialog_logout_title),
                body = stringResource(R.string.more_confirm_dialog_logout_message),
                positiveButtonText = stringResource(R.string.more_logout),
                negativeButtonText = stringResource(R.string.more_confirm_dialog_button_cancel),
                onPositiveButton = { viewModel.onUserEvent(MoreMenuAction.LogoutConfirmed(context = context)) },
                onNegativeButton = { viewModel.onUserEvent(MoreMenuAction.DialogDismissed) }
            )

            else -> ThemeAlertDialog(
                title = stringResource(R.string.more_confirm_dialog_switch_user_title),
                body = stringResource(R.string.more_confirm_dialog_switch_user_message),
                positiveButtonText = stringResource(R.string.more_switch_user),
                negativeButtonText = stringResource(R.string.more_confirm_dialog_button_cancel),
                onPositiveButton = { viewModel.onUserEvent(MoreMenuAction.SwitchUserConfirmed) },
                onNegativeButton = { viewModel.onUserEvent(MoreMenuAction.DialogDismissed) }
            )
        }
    }

    // The content is drawn after the dialog call and receives the view model's onUserEvent as a
    // method reference, so the previews can pass a no-op instead.
    MoreMenuScreenContent(state = screenState, userEvent = viewModel::onUserEvent, onChatItemClicked = onChatItemClicked)
}

/**
 * The opt-in is needed for stickyHeader, which is used for the section headers below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MoreMenuScreenContent(
    state: MoreMenuUiState,
    userEvent: (MoreMenuAction) -> Unit,
    onChatItemClicked: () -> Unit = {},
) {
    //
    // Chatbot
    //
    val isChatVisible = state.isChatItemVisible.observeAsState(initial = false)

    //
    // Top stuff (account details)
    //
    Column(modifier = Modifier
        .fillMaxSize()
        .background(colorOne)) {

        // Signed-out users get no switch-user, logout or account block, and the screen starts
        // directly with the menu list.
        if (state.isAuthenticated) {
            Divider()
            // SpaceBetween pushes switch user to the left edge and logout to the right edge, both
            // inside 16dp padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween)
            {
                // Clicking only sends SwitchUserClicked, and the actual switch happens after the
                // dialog's positive button sends SwitchUserConfirmed.
                HyperlinkButton(text = stringResource(R.string.more_switch_user),
                    textColor = Color.Blue, onLinkClick ={ userEvent(MoreMenuAction.SwitchUserClicked)}, modifier = Modifier.testTag("more_switch_user_button"),
                    textStyle = TextStyle(fontSize = 16.sp))
                // Like switch user, this only asks for confirmation, and logout proceeds on
                // LogoutConfirmed from the dialog.
                HyperlinkButton(text = stringResource(R.string.more_logout),
                    textColor = Color.Red, onLinkClick ={ userEvent(MoreMenuAction.LogoutClicked)}, modifier = Modifier.testTag("more_logout_button"),
                    textStyle = TextStyle(fontSize = 16.sp))
            }
            Divider()

            ConstraintLayout(modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(vertical = 16.dp)) {

                // The cardImage reference is created even when no image is drawn, which is why the
                // account block must not link to it in that case.
                val (cardImage, accountBlock) = createRefs()

                // A null cardImageId draws no card image, and the account text then starts at the
                // parent's left edge.
                state.cardImageId?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier
                            .constrainAs(cardImage){}
                            .testTag("more_card_image"),
                        contentScale = ContentScale.Fit
                    )
                }


                Column(modifier = Modifier
                    .constrainAs(accountBlock) {
                        // This condition must match the null check above, because linking to the
                        // end of a card image that was never placed would leave the text without a
                        // valid anchor.
                        if (state.cardImageId != null) start.linkTo(cardImage.end) else start.linkTo(parent.start)
                        // Linking both top and bottom to the parent centres the text block
                        // vertically against the card image.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    verticalArrangement = Arrangement.SpaceAround) {

                    Text(text = state.accountName,
                        modifier = Modifier.testTag("more_account_name"),
                        style = MaterialTheme.typography.body1)

                    // A 4dp gap separates the account name from the account info line.
                    Spacer(modifier = Modifier.height(4.dp))

                    Text(text = state.accountInfo,
                        modifier = Modifier.testTag("more_account_number"),
                        style = MaterialTheme.typography.caption)

                }
            }
            Divider()
        }

        //
        // MAIN MENU
        //
        val context = LocalContext.current


        // Example: items ranked 2 and 1 in ACCOUNT plus one ranked 1 in another section give two
        // keys, with ACCOUNT holding the rank 1 item and then the rank 2 item after sorting;
        // because the sort is stable, items with equal rank keep their input order.
        val itemsBySection = state.menuItems.groupBy { it.moreType.preferredSection }
        val itemsBySectionSorted = itemsBySection.mapValues { it.value.sortedWith(
            compareBy { item -> item.moreType.rankInSection }
        ) }

        LazyColumn(
            modifier = Modifier
                .background(colorOne)
                .padding(horizontal = 4.dp)
        ) {

            //
            // Chat (not part of tiles)
            //
            if (isChatVisible.value) {
                item {
                    chatItemContent(onChatItemClicked = onChatItemClicked)
                }
            }

            //
            // Tiles
            //
            if (state.isTilesEnabled) {
                // The loop below does not skip ACCOUNT, so the account items shown in this header
                // also appear again under the ACCOUNT section header.
                item { spacerComposable() }

                // A missing ACCOUNT key gives an empty list, so the account header is still drawn
                // when tiles are enabled.
                val accountItems = itemsBySectionSorted[MoreMenuSection.ACCOUNT] ?: listOf()
                item {
                    accountHeaderContent(accountItems, userEvent, context)
                }

            }
            // Section order on screen follows the enum's declaration order, not the order of the
            // grouped map, and a section with no items gets no header.
            for (section in MoreMenuSection.entries) {

                val items = itemsBySectionSorted[section]
                if (items.isNullOrEmpty()) {
                    continue
                }

                // Each section header stays pinned at the top of the list until the next section's
                // header pushes it off.
                stickyHeader {
                    sectionHeaderContent(section)
                }
                // Each menu item is wrapped in its own composable lambda so the shared widget can
                // lay out the section's items as one group.
                lazyColumnLineItemGroup(
                    items.map { item ->
                        @Composable {
                            lineItemContent(item, userEvent, context)
                        }
                    }
                )

            }

            // The footer is always the last list entry, for both signed-in and signed-out states.
            item {
                footerContent(state)
            }
        }
    }
}



/**
 * Shows the signed-out layout using the state's default values, so the list holds only the
 * sections and footer that those defaults produce.
 */
@Preview
@Composable
private fun MoreMenuScreenUnAuthenticatedPreview() {
    ComposableTheme(theme = themeFor(false)) {
        MoreMenuScreenContent(
            state = MoreMenuUiState(
                isAuthenticated = false
            ),
            userEvent = {}
        )
    }

}



/**
 * Shows the signed-in layout with a card image and tiles, using the sample items below.
 */
@Preview
@Composable
private fun MoreMenuScreenAuthenticatedCardPreview() {



    ComposableTheme(theme = themeFor(false)) {
        MoreMenuScreenContent(
            state = MoreMenuUiState(
                menuItems = fakeItemList,
                isAuthenticated = true,
                isInAppPlusVisible = true,
                accountInfo = "••• 3453",
                accountName = "First Name",
                cardImageId = R.drawable.mcd_def,
                isTilesEnabled = true,
            ),
            userEvent = {}
        )
    }

}

/**
 * Omits cardImageId, so the account text is anchored to the parent's start edge instead of the
 * card image.
 */
@Preview
@Composable
private fun MoreMenuScreenAuthenticatedNoCardPreview() {

    ComposableTheme(theme = themeFor(false)) {
        MoreMenuScreenContent(
            state = MoreMenuUiState(
                menuItems = fakeItemList,
                isAuthenticated = true,
                accountInfo = "No active accounts",
                accountName = "First Name",
                isTilesEnabled = true,
            ),
            userEvent = {}
        )
    }

}

/**
 * Sample items for the previews; each passes an empty trailing lambda, and only the INBOX item
 * turns on the new label.
 */
private val fakeItemList = mutableListOf(
    MoreMenuItem(
        moreType = MoreMenuItemType.ACCOUNT_SETTINGS,
        tileName = "Account Settings",
    ) {},
    MoreMenuItem(
        moreType = MoreMenuItemType.PERSONAL_LOANS,
        tileName = "Personal Loans",
    ) {},
    MoreMenuItem(
        moreType = MoreMenuItemType.TRUSTED_RETAILERS,
        tileName = "Trusted Retailers",
    ) {},
    MoreMenuItem(
        moreType = MoreMenuItemType.CREDIT_COACH,
        tileName = "Credit Score",
    ) {},
    MoreMenuItem(
        moreType = MoreMenuItemType.HELP_AND_SUPPORT,
        tileName = "FAQs",
    ) {},
    MoreMenuItem(
        moreType = MoreMenuItemType.INBOX,
        tileName = "Inbox",
        isNewLabelVisible = true,
    ) {},
    MoreMenuItem(
        moreType = MoreMenuItemType.CHANGE_PAYMENT_DUE_DATE,
        tileName = "Payment due Date",
    ) {},
    MoreMenuItem(
        moreType = MoreMenuItemType.OFFERS_AND_DISCOUNTS,
        tileName = "Offers and Discounts",
    ) {},
    MoreMenuItem(
        moreType = MoreMenuItemType.MY_REWARDS,
        tileName = "My Rewards",
    ) {},
    MoreMenuItem(
        moreType = MoreMenuItemType.CREDIT_LIMIT_INCREASE,
        tileName = "Credit Limit Increase",
    ) {},
)
