/*
 * Renders the card screen from one MyCardScreenState snapshot. It shows either a confirmation view
 * after a card is added to the wallet, or a scrollable, pull-to-refresh page with a swipeable card
 * carousel and menu sections beneath it. Apart from a flag for the freeze info dialog, it keeps no
 * data of its own: every swipe, tap and pull goes upward through a callback, and the caller is
 * expected to pass back a new state. The rows below the carousel are rebuilt on each recomposition
 * from state.selectedIndex, the selected card's flags and whichever sections state.sectionItems
 * contains. The three previews feed fixed states into the same composable with no-op callbacks.
 */
package uk.co.alviro.creditcard.mycard.composables

import android.graphics.Color
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.map

import res.DefaultColors
import res.StringIds

import uk.co.alviro.creditcard.gpay.composables.AddToGPayButton
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.model.data.findSection
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.lineitems.LineItemWithIcon
import uk.co.alviro.library_compose_widgets.composables.lineitems.LineItemWithSwitch
import uk.co.alviro.library_compose_widgets.composables.pagers.ComposableListItem
import uk.co.alviro.library_compose_widgets.composables.pagers.ViewPager
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.colorOne
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * The callbacks are only invoked, never stored, so the caller decides how state changes. Every row
 * list is built from scratch on each recomposition. A section added to or removed from
 * state.sectionItems therefore shows up on the next frame without any extra bookkeeping.
 */
@Composable
@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialApi::class)
fun MyCardScreenNormal(
    state: MyCardScreenState,
    selectCardAction: (Int) -> Unit,
    onAddToGPayAction: () -> Unit,
    onSwitchFreezeAction: (Boolean) -> Unit,
    openWebViewAction: (SectionItem) -> Unit,
    activateCardAction: () -> Unit,
    openObleZa: () -> Unit,
    openHelpAction: () -> Unit,
    viewCardDetailsAction: () -> Unit,
    pullToRefreshAction: () -> Unit,
    onDismissAddedToGPayAction: () -> Unit
) {
    // Local flag for the freeze explanation dialog. The switch row's first lambda sets it and the
    // dialog's confirm button clears it. It survives recomposition but is lost once this
    // composable leaves the composition.
    val showingInfo = remember { mutableStateOf(false) }
    // The spinner is driven by state.isLoading. A pull only calls pullToRefreshAction, and the
    // caller must raise and clear the flag.
    val pullRefreshState =
        rememberPullRefreshState(state.isLoading, { pullToRefreshAction() })

    // While showAddedToGPay is true, the whole normal layout leaves the composition, including the
    // pager and its effect. When the flag clears, a fresh pager is created and starts on page 0
    // again.
    if (state.showAddedToGPay) {
        MyCardAddedToGpay(state.addedToGPayCardId, onDismissAddedToGPayAction)
    } else {
        // pullRefresh sits on the outer Box, so a downward drag anywhere on the page starts a
        // refresh. verticalScroll on the same Box lets the content grow taller than the screen.
        // The indicator is a later child of this Box, so it is drawn over the Column.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
                .verticalScroll(rememberScrollState()),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorOne),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This spacer has no size of its own, so its height comes only from padding: 12dp
                // top plus 12dp bottom gives a 24dp gap above the carousel.
                Spacer(
                    modifier = Modifier
                        .padding(
                            horizontal = 0.dp,
                            vertical = 12.dp
                        )
                )
                // The page count is read through a lambda, so it follows state.cardItems as it
                // changes; with no cards the pager is empty. The pager always starts on page 0,
                // whatever state.selectedIndex holds.
                val pagerState = rememberPagerState { state.cardItems.size }
                // Reports every page change of the pager as the selected card
                LaunchedEffect(pagerState) {
                    // snapshotFlow emits the current page as soon as collection starts, then again
                    // whenever it changes to a different value. This means selectCardAction(0) is
                    // also called once when the screen first appears.
                    snapshotFlow { pagerState.currentPage }
                        .map { page -> page }
                        .collect { page ->
                            selectCardAction(page)
                            // After reporting the page, the pager is moved to that same page at
                            // zero offset over a 5 ms tween. collect does not take the next page
                            // until this suspending call returns.
                            pagerState.animateScrollToPage(page, 0.0f, tween(5))
                        }
                }
                // Each page looks up its card by index in state.cardItems. The count lambda on the
                // pager state keeps page indices within that list's size.
                ViewPager(pagerState) { page ->
                    MyCardCardView(cardItem = state.cardItems[page])
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The wallet button is present only while isLoadingGPay is true, entering and
                    // leaving with AnimatedVisibility's default transitions. isAddingToWallet is
                    // passed straight through to the button.
                    AnimatedVisibility(
                        visible = state.isLoadingGPay
                    ) {
                        AddToGPayButton(
                            Modifier.padding(0.dp).size(width = 240.dp, height = 64.dp),
                            onTapAction = { onAddToGPayAction() },
                            state.isAddingToWallet
                        )
                    }
                    // selectedCard is null only when there are no cards. It gates the freeze row,
                    // the activation row and the two additional-card-holder rows. This reads
                    // state.selectedIndex, not pagerState.currentPage, so these rows follow a
                    // swipe only after the caller feeds the new index back. Example: with two
                    // cards and selectedIndex 1, the second card's isFrozen, isActive and
                    // hasAdditionalCardHolders decide those rows.
                    val selectedCard = if (state.cardItems.isNotEmpty()) {
                        state.cardItems[state.selectedIndex]
                    } else {
                        null
                    }
                    selectedCard?.let { item ->
                        val selectedCardIsFrozen = item.isFrozen
                        val textId =
                            if (selectedCardIsFrozen) {
                                StringIds.cardFrozen
                            } else {
                                StringIds.cardNotFrozen
                            }
                        // The freeze switch appears only for an active card, in its own section
                        // above the others. An inactive card instead gets the activation row
                        // further down, provided a CARD_ACTIVATION section exists.
                        if (item.isActive) {
                            MyCardSection(
                                listOf(ComposableListItem {
                                    // The switch value comes from item.isFrozen, so what it shows
                                    // changes only when new state arrives. The first lambda opens
                                    // the info dialog. The second forwards the Boolean it receives
                                    // to onSwitchFreezeAction.
                                    LineItemWithSwitch(
                                        DefaultColors.freezeCard,
                                        "Freeze_Card",
                                        stringResource(textId),
                                        selectedCardIsFrozen,
                                        { showingInfo.value = true },
                                        { onSwitchFreezeAction(it) }
                                    )
                                })
                            )
                        }
                    }
                    // items collects the first menu section in a fixed order: card details,
                    // activation, obleZa, lost or stolen, view PIN. The section is drawn only if
                    // at least one row was added.
                    val items = ArrayList<ComposableListItem>()
                    if (state.showViewCardDetails) {
                        items.add(
                            ComposableListItem {
                                LineItemWithIcon(
                                    iconId = DefaultColors.viewCardDetails,
                                    text = stringResource(StringIds.viewCardDetails),
                                    tapAction = { viewCardDetailsAction() }
                                )
                            }
                        )
                        // This runs from an effect keyed on isGettingCardDetails, so it fires once
                        // each time the flag becomes true rather than on every recomposition.
                        LaunchedEffect(state.isGettingCardDetails) {
                            // The flag is checked again because this keyed effect also restarts
                            // when isGettingCardDetails turns false, and only the true case should
                            // call the action. The effect also runs on first entry, so a flag that
                            // is already true triggers one call then. It exists only while
                            // showViewCardDetails is true.
                            if (state.isGettingCardDetails) {
                                viewCardDetailsAction()
                            }
                        }
                    }
                    // The activation row needs both a CARD_ACTIVATION section and a selected card
                    // that is not active. The section's contents are ignored, and the tap goes to
                    // activateCardAction rather than to openWebViewAction.
                    state.sectionItems.findSection(
                        SectionItem.Companion.Section.CARD_ACTIVATION
                    )?.let { _ ->
                        selectedCard?.let { item ->
                            if (!item.isActive)
                                items.add(
                                    ComposableListItem {
                                        LineItemWithIcon(
                                            iconId = DefaultColors.activateCard,
                                            text = stringResource(StringIds.activateCard),
                                            tapAction = activateCardAction
                                        )
                                    }
                                )
                        }
                    }
                    // The obleZa row depends only on state.obleZaLoading, not on the selected card
                    // or on any section.
                    if (state.obleZaLoading) {
                        items.add(
                            ComposableListItem {
                                LineItemWithIcon(
                                    iconId = DefaultColors.cardName,
                                    text = stringResource(StringIds.obleZa),
                                    tapAction = { openObleZa() }

                                )
                            }
                        )
                    }
                    // This row and the view-PIN row each pass their own SectionItem to
                    // openWebViewAction, so the caller receives the section to open. Each row
                    // appears only when findSection returns non-null for its section.
                    state.sectionItems.findSection(
                        SectionItem.Companion.Section.LOST_OR_STOLEN
                    )?.let { item ->
                        items.add(
                            ComposableListItem {
                                LineItemWithIcon(
                                    iconId = DefaultColors.lostOrStolen,
                                    text = stringResource(StringIds.lostOrStolen),
                                    tapAction = { openWebViewAction(item) }
                                )
                            }
                        )
                    }
                    state.sectionItems.findSection(
                        SectionItem.Companion.Section.VIEW_MY_PIN
                    )?.let { item ->
                        items.add(
                            ComposableListItem {
                                LineItemWithIcon(
                                    iconId = DefaultColors.viewPin,
                                    text = stringResource(StringIds.viewPin),
                                    tapAction = { openWebViewAction(item) }
                                )
                            }
                        )
                    }
                    // With no cards and no matching sections, items stays empty and no section is
                    // drawn here.
                    if (items.isNotEmpty()) {
                        MyCardSection(
                            items
                        )
                    }
                    // items2 is the second section: rewards first, then two rows that appear only
                    // for a selected card with hasAdditionalCardHolders. Example: a card without
                    // additional holders, plus a MY_REWARDS section, gives a one-row section; with
                    // neither, the section is left out.
                    val items2 = ArrayList<ComposableListItem>()
                    state.sectionItems.findSection(
                        SectionItem.Companion.Section.MY_REWARDS
                    )?.let { item ->
                        items2.add(
                            ComposableListItem {
                                LineItemWithIcon(
                                    iconId = DefaultColors.myRewards,
                                    text = stringResource(StringIds.myRewards),
                                    tapAction = { openWebViewAction(item) }
                                )
                            }
                        )
                    }
                    selectedCard?.let { item ->
                        if (item.hasAdditionalCardHolders) {
                            // Inside this let, item is the SectionItem passed to
                            // openWebViewAction, hiding the card of the same name from the outer
                            // let.
                            state.sectionItems.findSection(
                                SectionItem.Companion.Section.ADDITIONAL_CARD_HOLDERS
                            )?.let { item ->
                                items2.add(
                                    ComposableListItem {
                                        LineItemWithIcon(
                                            iconId = DefaultColors.additionalCardHolders,
                                            text = stringResource(StringIds.additionalCardHolders),
                                            tapAction = { openWebViewAction(item) }
                                        )
                                    }
                                )
                            }
                            // The credit limit increase row sits inside the same
                            // hasAdditionalCardHolders check, so it is also hidden for cards
                            // without additional holders.
                            state.sectionItems.findSection(
                                SectionItem.Companion.Section.CREDIT_LIMIT_INCREASE
                            )?.let { item ->
                                items2.add(
                                    ComposableListItem {
                                        LineItemWithIcon(
                                            iconId = DefaultColors.creditLimitIncrease,
                                            text = stringResource(StringIds.creditLimitIncrease),
                                            tapAction = { openWebViewAction(item) }
                                        )
                                    }
                                )
                            }
                        }
                    }
                    if (items2.isNotEmpty()) {
                        MyCardSection(
                            items2
                        )
                    }
                    // The help button has no condition, so it is shown even when there are no
                    // cards or sections.
                    Button(
                        modifier = Modifier
                            .padding(0.dp)
                            .fillMaxWidth(),
                        onClick = { openHelpAction() }
                    ) {
                        Text(
                            text = stringResource(StringIds.help)
                        )
                    }
                }
            }
            // The indicator reads state.isLoading, the same flag given to
            // rememberPullRefreshState. The spinner and the pull state therefore agree on when a
            // refresh is in progress.
            PullRefreshIndicator(
                refreshing = state.isLoading,
                state = pullRefreshState,
                modifier = Modifier
                    .align(Alignment.TopCenter)
            )
            // The dialog is composed only inside the normal layout, so it does not appear while
            // the added-to-wallet view is showing. Here, only onPositiveButton clears the flag.
            if (showingInfo.value) {
                ThemeAlertDialog(
                    title = stringResource(StringIds.freezeInfoTitle),
                    body = stringResource(StringIds.freezeInfoMessage),
                    positiveButtonText = stringResource(StringIds.dialogConfirm),
                    onPositiveButton = {
                        showingInfo.value = false
                    }
                )
            }
        }
    }
}

/**
 * Preview of the screen with a default MyCardScreenState and no-op callbacks, so taps, swipes and
 * pulls have no effect.
 */
@Composable
@Preview(showBackground = true)
internal fun MyCardScreenNoCardsPreview() {
    ComposableTheme(themeFor()) {
        MyCardScreenNormal(
            MyCardScreenState(),
            selectCardAction = { },
            onAddToGPayAction = {},
            onSwitchFreezeAction = {},
            openWebViewAction = {},
            activateCardAction = {},
            openObleZa = {},
            openHelpAction = {},
            viewCardDetailsAction = {},
            pullToRefreshAction = {},
            onDismissAddedToGPayAction = {}
        )
    }
}

@Composable
@Preview(showBackground = true)
internal fun MyCardPreview() {
    // The two cards differ only in their first argument and backgroundColor, an
    // android.graphics.Color Int, so the pager's two pages can be told apart.
    val firstCard = CardItem("1234", true,
        true,
        false,
        true,
        "01/01",
        "aqua",
        backgroundColor = Color.BLACK,
        cardImage = DefaultColors.cardImage)

    val secondCard = CardItem("5789", true,
        true,
        false,
        true,
        "01/01",
        "aqua",
        backgroundColor = Color.WHITE,
        cardImage = DefaultColors.cardImage)

    ComposableTheme(themeFor()) {
        // Every section is listed with an empty second argument, so each findSection lookup above
        // returns non-null. isLoadingGPay set to true makes the wallet button visible.
        MyCardScreenNormal(
            MyCardScreenState(
                cardItems = listOf(firstCard, secondCard),
                sectionItems = listOf(
                    SectionItem(SectionItem.Companion.Section.CARD_ACTIVATION, ""),
                    SectionItem(SectionItem.Companion.Section.LOST_OR_STOLEN, ""),
                    SectionItem(SectionItem.Companion.Section.VIEW_MY_PIN, ""),
                    SectionItem(SectionItem.Companion.Section.MY_REWARDS, ""),
                    SectionItem(SectionItem.Companion.Section.ADDITIONAL_CARD_HOLDERS, ""),
                    SectionItem(SectionItem.Companion.Section.CREDIT_LIMIT_INCREASE, "")
                ),
                isLoadingGPay = true,
            ),
            selectCardAction = {},
            onAddToGPayAction = {},
            onSwitchFreezeAction = {},
            openWebViewAction = {},
            activateCardAction = {},
            openObleZa = {},
            openHelpAction = {},
            viewCardDetailsAction = {},
            pullToRefreshAction = {},
            onDismissAddedToGPayAction = {}
        )
    }
}

@Composable
@ExperimentalFoundationApi
@Preview(showBackground = true)
internal fun MyCardAddedToGPayPreview() {
    // Uses the same cards and sections as MyCardPreview, but showAddedToGPay is true.
    val firstCard = CardItem(
        "1234",
        true,
        true,
        false,
        true,
        "01/01",
        "aqua",
        backgroundColor = Color.BLACK,
        cardImage = DefaultColors.cardImage
    )

    val secondCard = CardItem(
        "5789",
        true,
        true,
        false,
        true,
        "01/01",
        "aqua",
        backgroundColor = Color.WHITE,
        cardImage = DefaultColors.cardImage
    )

    ComposableTheme(themeFor()) {
        // With showAddedToGPay set, only MyCardAddedToGpay renders, receiving the default
        // addedToGPayCardId. The carousel and sections in this state are never drawn.
        MyCardScreenNormal(
            MyCardScreenState(
                cardItems = listOf(firstCard, secondCard),
                sectionItems = listOf(
                    SectionItem(SectionItem.Companion.Section.CARD_ACTIVATION, ""),
                    SectionItem(SectionItem.Companion.Section.LOST_OR_STOLEN, ""),
                    SectionItem(SectionItem.Companion.Section.VIEW_MY_PIN, ""),
                    SectionItem(SectionItem.Companion.Section.MY_REWARDS, ""),
                    SectionItem(SectionItem.Companion.Section.ADDITIONAL_CARD_HOLDERS, ""),
                    SectionItem(SectionItem.Companion.Section.CREDIT_LIMIT_INCREASE, "")
                ),
                showAddedToGPay = true,
                isLoadingGPay = true,
            ),
            selectCardAction = {},
            onAddToGPayAction = {},
            onSwitchFreezeAction = {},
            openWebViewAction = {},
            activateCardAction = {},
            openObleZa = {},
            openHelpAction = {},
            viewCardDetailsAction = {},
            pullToRefreshAction = {},
            onDismissAddedToGPayAction = {}
        )
    }
}
