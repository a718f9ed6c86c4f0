/*
 * Builds the pay screen in Compose. PayScreen reads flags from a PayState to decide which sections
 * to emit, and each tap becomes an Action value sent to the single onAction callback. Each section
 * is wrapped in PayScreenSection, titled by PayScreenHeader and filled with PayScreenItem or
 * ManageDDItem rows, with PayScreenDivider between two rows that share a section. The screen holds
 * no state of its own: the info dialog shows only while state.dialogShow is true, so the caller
 * must clear that flag when it receives the dialog's actions. The Preview functions render fixed
 * PayState values inside the default theme.
 */
package uk.co.alviro.creditcard.ui.main.pay

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.ColorIds
import resources.DrawableIds
import resources.StringResources
import theme.AppShapes
import uk.co.alviro.creditcard.payments.ColorRes
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.payonlineinfo.PayOnlineInfoDialog
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * The pay screen: a scrollable list of sections driven by [state], plus the pay online info dialog.
 *
 * @param state The state that decides which sections are shown.
 * @param onAction The callback receiving the user's actions.
 */
@Composable
internal fun PayScreen(
    state: PayState,
    onAction: (Action) -> Unit,
) {
    // The background comes before the padding, so the grey fills the whole screen, including the
    // 16dp side margins.
    Column(
        modifier = Modifier
            .background(color = Color(0xFFF5F5F5))
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
    ) {
        // Only the title and the sections scroll; the dialog is drawn outside this Column.
        ScrollableContent {
            Text(
                text = stringResource(StringResources.payTitle),
                modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h5,
            )

            // The promo banner and the two statement rows exclude each other. For example, with
            // isQuicksilver = true and hasNoPaymentAmount = false, the else branch runs, and
            // hasNoBalance = true still shows the balance row.
            if (state.isQuicksilver && state.hasNoPaymentAmount) {
                PayScreenSection { PayScreenPromoBanner { onAction(Action.PROMOTIONS_CARD_CLICK) } }
            } else {
                // The balance row and the statement pay-online row are checked separately, so both
                // can appear in this branch.
                if (state.hasNoBalance) {
                    PayScreenSection {
                        PayScreenItem(
                            icon = DrawableIds.balanceIcon,
                            text = stringResource(StringResources.balanceStatement),
                            onClick = { onAction(Action.BALANCE_STATEMENT) },
                        )
                    }
                }
                // This row uses the same icon and text as the payment-methods row below but sends
                // ACCOUNT_STATEMENT_PAY_ONLINE instead of PAY_ONLINE, so the caller can tell the
                // two apart.
                if (state.hasNoAccountStatement) {
                    PayScreenSection {
                        PayScreenItem(
                            icon = DrawableIds.onlinePaymentIcon,
                            text = stringResource(StringResources.payOnline),
                            onClick = { onAction(Action.ACCOUNT_STATEMENT_PAY_ONLINE) },
                        )
                    }
                }
            }

            // This section shows when either flag holds, but the info icon follows isPayOnline
            // alone. With hasNoPaymentAmount = true and isPayOnline = false, the row appears with
            // no info icon. It can also appear together with the promo banner above.
            if (state.isPayOnline || state.hasNoPaymentAmount) {
                PayScreenHeader(stringResource(StringResources.paymentMethodsHeader))
                PayScreenSection {
                    PayScreenItem(
                        icon = DrawableIds.onlinePaymentIcon,
                        text = stringResource(StringResources.payOnline),
                        infoIconVisible = state.isPayOnline,
                        onInfoClick = { onAction(Action.SHOW_PAY_ONLINE_INFO_SCREEN) },
                        onClick = { onAction(Action.PAY_ONLINE) },
                    )
                }
            }

            // The whole section, with its 16dp spacer and header, shows when at least one of its
            // two rows does.
            if (state.showManageDd || state.showCardsVisa) {
                Spacer(modifier = Modifier.height(16.dp))
                PayScreenHeader(stringResource(StringResources.moreOptionsHeader))
                PayScreenSection {
                    if (state.showManageDd) {
                        ManageDDItem { onAction(Action.MANAGE_DIRECT_DEBIT) }
                    }
                    // The divider is drawn only when both rows are present, so a single row never
                    // gets a stray line.
                    if (state.showManageDd && state.showCardsVisa) {
                        PayScreenDivider()
                    }
                    if (state.showCardsVisa) {
                        PayScreenItem(
                            icon = DrawableIds.cardsIcon,
                            text = stringResource(StringResources.cardsOnTap),
                            onClick = { onAction(Action.CARDS_ON_TAP) },
                        )
                    }
                }
            }

            // The row reads as mobilePay but sends APPLE_PAY as its action.
            if (state.showOnMobileApplication) {
                Spacer(modifier = Modifier.height(16.dp))
                PayScreenHeader(stringResource(StringResources.otherOptionsHeader))
                PayScreenSection {
                    PayScreenItem(
                        icon = DrawableIds.mobilePayIcon,
                        text = stringResource(StringResources.mobilePay),
                        onClick = { onAction(Action.APPLE_PAY) },
                    )
                }
            }
        }
    }

    // The dialog's continue and dismiss only forward actions. It stays on screen until the caller
    // sets dialogShow back to false.
    if (state.dialogShow) {
        PayOnlineInfoDialog(
            onContinue = { onAction(Action.INFO_DIALOG_CONTINUE) },
            onDismissRequest = { onAction(Action.INFO_DIALOG_DISMISSED) },
            true,
        )
    }
}

/**
 * A promotional banner with a title and a button.
 *
 * @param onAction The callback function to be executed when the button is clicked.
 */
@Composable
@Suppress("LongMethod")
internal fun PayScreenPromoBanner(
    onAction: () -> Unit,
) {
    // The padding comes before the background, so only the inner area is white and the 16dp border
    // keeps the colour behind it.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .background(color = Color.White),
    ) {
        Text(
            text = stringResource(StringResources.promoBannerTitle),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.h6,
        )
        // enabled is left at its default, so this call draws with the normal background and
        // content colours.
        Button(
            onClick = onAction,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(ColorRes.buttonBackground),
                contentColor = colorResource(ColorRes.buttonContent),
                disabledBackgroundColor = colorResource(ColorRes.buttonBackground).copy(alpha = 0.2f),
                disabledContentColor = colorResource(ColorRes.buttonDisabledContent),
            ),
            contentPadding = PaddingValues(vertical = 12.dp),
        ) {
            Text(
                text = stringResource(StringResources.promoBannerButton),
            )
        }
    }
}

/**
 * A Composable function that displays a custom header for a payment screen.
 *
 * @param text The text to be displayed in the header.
 */
@Composable
internal fun PayScreenHeader(
    text: String,
) {
    // The 4dp start padding sets the header text slightly in from the section's edge.
    Text(
        modifier = Modifier
            .padding(start = 4.dp),
        text = text,
        color = colorResource(ColorIds.headerText),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 20.sp,
    )
}

/**
 * A Composable function that displays a section on a surface with padding for PayScreen.
 *
 * @param content The composable content to be displayed within the section.
 */
@Composable
internal fun PayScreenSection(
    content: @Composable ColumnScope.() -> Unit,
) {
    // The shape is read from AppShapes each time the section composes.
    val shape = AppShapes.current().section
    // The 8dp top gap separates the section from its header. The 16dp bottom gap adds to the 16dp
    // Spacer that PayScreen puts before the next header, leaving 32dp between sections.
    Surface(
        modifier = Modifier
            .padding(
                start = 0.dp, top = 8.dp, end = 0.dp, bottom = 16.dp,
            ),
        shape = shape,
    ) {
        // The Column stacks the rows a section receives, such as the direct debit row, the divider
        // and the cards row.
        Column {
            content()
        }
    }
}

/**
 * A Composable function that displays a divider for a payment screen.
 */
@Composable
internal fun PayScreenDivider() {
    // The 56dp inset equals the row's 16dp padding plus the 24dp icon plus the text's 16dp start
    // padding, so the line starts under the row text. Because the padding comes first, the grey
    // covers only the inset 1dp line.
    Spacer(
        modifier = Modifier
            .padding(top = 0.dp, start = 56.dp, end = 0.dp)
            .background(color = Color(0xFFF5F5F5))
            .height(1.dp)
            .fillMaxWidth(),
    )
}

/**
 * A Composable function that displays a menu button item with an icon and text for a payment screen.
 *
 * @param icon The resource ID of the icon to be displayed.
 * @param text The text to be displayed next to the icon.
 * @param infoIconVisible Determines whether the information icon is visible. Default is false.
 * @param onInfoClick The callback function to be executed when the information icon is clicked. Default is null.
 * @param onClick The callback function to be executed when the item is clicked.
 */
@Suppress("LongMethod")
@Composable
internal fun PayScreenItem(
    @DrawableRes icon: Int,
    text: String,
    infoIconVisible: Boolean = false,
    onInfoClick: (() -> Unit)? = null,
    onClick: () -> Unit,
) = Row(
    modifier = Modifier
        .clickable { onClick() }
        .padding(horizontal = 16.dp, vertical = 10.dp),
) {
    // The icon is fixed at 24dp so that text starts at the same place in every row. Its null
    // contentDescription leaves the text as the only label.
    Image(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
    )
    // The text is centred against the icon. The row itself has no vertical alignment set.
    Text(
        text = text,
        fontSize = 18.sp,
        modifier = Modifier
            .padding(start = 16.dp)
            .align(alignment = Alignment.CenterVertically),
    )

    // The weighted Spacer takes all leftover width, pushing the info icon and chevron to the end
    // edge.
    Spacer(modifier = Modifier.weight(1f))

    if (infoIconVisible) {
        // The icon has its own clickable, so a tap on it runs onInfoClick and not the row's
        // onClick. The padding sits before clickable, so the 16dp end gap does not respond to
        // taps.
        Image(
            painter = painterResource(DrawableIds.infoIcon),
            contentDescription = null,
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(end = 16.dp)
                .clickable {
                    // When onInfoClick is null, a tap on the visible icon does nothing.
                    onInfoClick?.invoke()
                },
        )
    }

    // The chevron is drawn on every item, whether or not it shows the info icon.
    Image(
        painter = painterResource(id = DrawableIds.chevronIcon),
        contentDescription = null,
        modifier = Modifier
            .align(alignment = Alignment.CenterVertically),
    )
}

/**
 * A clickable row that leads to managing the direct debit.
 *
 * @param onClick The callback function to be executed when the row is clicked.
 */
@Composable
private fun ManageDDItem(
    onClick: () -> Unit,
) = Row(
    modifier = Modifier
        .clickable { onClick() },
) {
    // The weight makes the title take all spare width, so the action text stays at the end edge.
    // The 16dp padding here stands in for the row padding that PayScreenItem uses.
    Text(
        text = stringResource(StringResources.manageDirectDebitTitle),
        modifier = Modifier
            .weight(1f)
            .padding(16.dp),
        color = Color.Black,
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
    )
    // The action text takes the link colour, but taps are handled by the whole row and not by this
    // text alone.
    Text(
        text = stringResource(StringResources.manageDirectDebitAction),
        modifier = Modifier
            .padding(16.dp)
            .align(alignment = Alignment.CenterVertically),
        color = colorResource(ColorIds.linkText),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
    )
}

/**
 * This renders the default PayState, the same input as PreviewNoOfferOptions.
 */
@Composable
fun Preview() {
    ComposableTheme(themeFor()) {
        PayScreen(state = PayState(), onAction = {})
    }
}

/**
 * This shows the direct debit row on its own, outside any section surface.
 */
@Composable
fun PreviewManageDD() {
    ComposableTheme(themeFor()) {
        ManageDDItem(onClick = {})
    }
}

@Composable
fun PreviewNoBalanceOffer() {
    // Only hasNoBalance is set; every other flag keeps its PayState default.
    ComposableTheme(themeFor()) {
        PayScreen(state = PayState(hasNoBalance = true), onAction = {})
    }
}

@Composable
fun PreviewNoMoneyOffer() {
    // Only hasNoAccountStatement is set, aiming at the statement pay-online row.
    ComposableTheme(themeFor()) {
        PayScreen(state = PayState(hasNoAccountStatement = true), onAction = {})
    }
}

@Composable
fun PreviewNoOfferOptions() {
    ComposableTheme(themeFor()) {
        PayScreen(state = PayState(), onAction = {})
    }
}

@Composable
fun ShowPayOnlineInfoDialogPreview() {
    ComposableTheme(themeFor()) {
        // onAction ignores every action here, so the dialog cannot be closed in this preview.
        PayScreen(state = PayState(dialogShow = true), onAction = {})
    }
}

@Composable
fun PreviewPromoBanner() {
    // The banner is shown without PayScreenSection, so no surface shape surrounds it.
    ComposableTheme(themeFor()) {
        PayScreenPromoBanner(onAction = {})
    }
}
