/*
 * Stateless Compose pieces for the card-payment screens: a bottom action bar, banners, card and
 * amount rows, headers, a simple table layout, a toolbar and tick/cross validation icons. Each
 * takes display values and callbacks from the caller and keeps no state of its own, so a tap only
 * invokes a lambda, and the screen must recompose with new arguments to change what is drawn. Many
 * of them emit a 1dp grey divider as a sibling after their main layout, so they are meant to sit
 * inside a caller's Column. PaymentsTable and PaymentsRow pair up: the table gives the white
 * background and 16dp start inset, and each row adds only top, bottom and end spacing. The private
 * preview functions call the public ones with sample values.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import java.util.Locale
import colors.PaymentsColors
import uk.co.alviro.creditcard.payments.ColorRes
import uk.co.alviro.creditcard.payments.DrawableIds
import uk.co.alviro.creditcard.payments.PaymentsStringIds

/**
 * Full-width primary action pinned at the bottom of a screen; passing enabled = false makes the
 * Button ignore taps and switch to the disabled colours below, while onAction stays attached.
 */
@Composable
public fun BottomBar(
    text: String,
    enabled: Boolean = true,
    onAction: () -> Unit,
) {
    // Corner percentages are taken of the Surface's shorter side, so only the top corners round;
    // with an 80dp tall bar each top radius would be 16dp.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(
            topStartPercent = 20,
            topEndPercent = 20,
        ),
        elevation = 4.dp,
        color = Color.White,
    ) {
        // The disabled background is the primary colour at 20% alpha, so a disabled bar reads as a
        // faded version of the enabled one rather than a different colour.
        Button(
            onClick = onAction,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(ColorRes.primary),
                contentColor = colorResource(ColorRes.onPrimary),
                disabledBackgroundColor =
                    colorResource(ColorRes.primary).copy(alpha = 0.2f),
                disabledContentColor = colorResource(ColorRes.disabled),
            ),
            contentPadding = PaddingValues(vertical = 12.dp),
        ) {
            // No colour is set here, so the label takes the Button's content colour and follows
            // onPrimary or disabled with the enabled flag.
            Text(text)
        }
    }
}

@Composable
private fun BottomBarPreview() {
    Column {
        BottomBar(
            "Continue",
        ) { /*NO OP*/ }
    }
}

/**
 * Notice that the saved-card limit has been reached, with two uppercase text actions right-aligned
 * under the message and a divider below; each action only forwards to its callback.
 */
@Composable
public fun CardLimitBanner(
    onDismiss: () -> Unit,
    onRemoveCard: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
    ) {
        Text(
            text = stringResource(PaymentsStringIds.cardLimitReached),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                ),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.16.em,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Uppercasing with Locale.ENGLISH keeps the case mapping independent of the device
            // locale, for example avoiding the Turkish dotted capital I.
            Text(
                text = stringResource(PaymentsStringIds.dismiss).uppercase(Locale.ENGLISH),
                fontSize = 14.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.16.em,
                color = PaymentsColors.accent,
                modifier = Modifier.clickable { onDismiss() },
            )

            // Padding comes before clickable, so the 22dp gap between the two actions is not part
            // of the remove-card touch area.
            Text(
                text = stringResource(PaymentsStringIds.removeCard).uppercase(Locale.ENGLISH),
                fontSize = 14.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.16.em,
                color = PaymentsColors.primary,
                modifier = Modifier
                    .padding(start = 22.dp)
                    .clickable { onRemoveCard() },
            )
        }
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(color = PaymentsColors.bannerDivider),
        )
    }
}

@Composable
private fun CardLimitBannerPreview() {
    CardLimitBanner(
        {}, {},
    )
}

@Composable
public fun GreenTick(modifier: Modifier = Modifier) {
    Image(
        modifier = modifier
            .size(18.dp),
        painter = painterResource(DrawableIds.ic_green_tick),
        contentDescription = null,
        contentScale = ContentScale.None,
    )
}

@Composable
private fun HeaderPreview() {
    PaymentsHeader("Title")
}

@Composable
private fun HeaderPreview1() {
    PaymentsHeader("Title", "Error details")
}

/**
 * Warning strip shown when a new card could not be saved; the background is applied before the
 * padding so it fills the whole row including the 16dp inset.
 */
@Composable
public fun NewPaymentCardNotSavedMessage(
    onAction: () -> Unit,
) {
    // Because clickable follows padding in the chain, the tappable area is the content inside the
    // 16dp padding, not the full strip.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = PaymentsColors.errorBackground,
            )
            .padding(16.dp)
            .clickable { onAction() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(DrawableIds.ic_warning),
            contentDescription = null,
        )
        Text(
            text = stringResource(PaymentsStringIds.failedToSaveCard),
            modifier = Modifier.padding(start = 8.dp),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.16.em,
        )
    }
    // The divider is emitted outside the Row, so it lands in the caller's layout directly after
    // the strip.
    Spacer(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(color = PaymentsColors.greyBorder),
    )
}

@Composable
private fun NewPaymentCardNotSavedMessagePreview() {
    NewPaymentCardNotSavedMessage({})
}

/**
 * Options sheet for a saved card: a delete row always, and a set-default row only when showDefault
 * is true, for example a card that is not already the default.
 */
@Composable
public fun PaymentCardBottomSheet(
    delete: () -> Unit,
    setDefault: () -> Unit,
    showDefault: Boolean,
) {
    Column {
        if (showDefault) {
            // clickable is placed before height and padding, so the full 55dp-high row, including
            // its 18dp start inset, is tappable.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { setDefault() }
                    .height(55.dp)
                    .padding(start = 18.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(DrawableIds.ic_check_inactive),
                    contentDescription = "defaultDescription",
                    modifier = Modifier.width(20.dp),
                )
                Spacer(modifier = Modifier.width(18.dp))
                Text(
                    text = stringResource(PaymentsStringIds.defaultLabel),
                    color = PaymentsColors.text,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { delete() }
                .height(55.dp)
                .padding(start = 18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(DrawableIds.ic_delete),
                contentDescription = "deleteDescription",
                modifier = Modifier.width(20.dp),
            )
            Spacer(modifier = Modifier.width(18.dp))
            Text(
                text = stringResource(PaymentsStringIds.deleteLabel),
                color = PaymentsColors.text,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * One saved card in a list. Tapping the row and tapping the radio button both call onAction, so
 * the caller decides whether that means select or open. isEditable shows the radio and moves the
 * default label; isNewCard tints the row with the error background and drops the trailing divider.
 */
@Composable
public fun PaymentCardItem(
    @DrawableRes icon: Int,
    cardDetails: String,
    expiryDateText: String,
    onAction: () -> Unit,
    isDefault: Boolean,
    isSelected: Boolean,
    isExpired: Boolean,
    isEditable: Boolean,
    isNewCard: Boolean,
) {
    // clickable comes before background, so the whole row, including the tinted area, responds to
    // taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAction() }
            .background(
                color = if (isNewCard) PaymentsColors.errorBackground else Color.White,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // In a Row this AnimatedVisibility expands and shrinks horizontally by default, so the
        // icon and text slide right while the radio appears in edit mode.
        AnimatedVisibility(visible = isEditable) {
            RadioButton(
                selected = isSelected,
                onClick = onAction,
                modifier = Modifier.clip(CircleShape),
                colors = RadioButtonDefaults.colors(
                    selectedColor = PaymentsColors.primary,
                ),
            )
        }
        Image(
            modifier = Modifier
                .padding(start = 16.dp)
                .size(32.dp),
            painter = painterResource(icon),
            contentDescription = null,
        )

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = cardDetails,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )

            // Only the expiry line changes colour for an expired card; the name and icon look the
            // same as for a valid card.
            Text(
                text = expiryDateText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                color = if (isExpired) PaymentsColors.error else PaymentsColors.text,
            )

            // In edit mode the default label goes under the expiry text, so it is not pushed to
            // the far end of the row alongside the radio.
            if (isDefault && isEditable) {
                Text(
                    text = stringResource(PaymentsStringIds.defaultLabel),
                    modifier = Modifier.padding(end = 16.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = PaymentsColors.accent,
                )
            }
        }

        // The weighted spacer absorbs the remaining width so the non-editing default label below
        // is drawn at the row's end.
        Spacer(modifier = Modifier.weight(1f))

        // This condition is the exact complement of the one inside the column when isDefault is
        // true, so a default card shows the label once: isEditable true puts it under the expiry,
        // false puts it here.
        if (isDefault && !isEditable) {
            Text(
                text = stringResource(PaymentsStringIds.defaultLabel),
                modifier = Modifier.padding(end = 16.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = PaymentsColors.accent,
            )
        }
    }
    // A new card's tinted background already separates it, so no divider is drawn under it.
    if (!isNewCard) {
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(color = PaymentsColors.greyBorder),
        )
    }
}

@Composable
private fun PaymentCardItemPreview() {
    PaymentCardItem(
        icon = DrawableIds.ic_visa,
        cardDetails = "Visa ending 1234",
        expiryDateText = "Expires on 03/22",
        onAction = { /* NO OP */ },
        isDefault = true,
        isSelected = false,
        isExpired = false,
        isEditable = false,
        isNewCard = false,
    )
}

@Composable
private fun PaymentCardItemNewCardPreview() {
    PaymentCardItem(
        icon = DrawableIds.ic_visa,
        cardDetails = "Visa ending 1234",
        expiryDateText = "Expires on 03/22",
        onAction = { /* NO OP */ },
        isDefault = false,
        isSelected = false,
        isExpired = false,
        isEditable = false,
        isNewCard = true,
    )
}

/**
 * Card row for the payment details screen; isSavedCardForFutureEnabled turns both the tap handling
 * and the trailing tick on or off together, so a disabled row neither reacts nor shows the tick.
 */
@Composable
public fun PaymentDetailsCardItem(
    @DrawableRes icon: Int,
    cardDetails: String,
    expiryDate: String,
    onAction: () -> Unit,
    isSavedCardForFutureEnabled: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = isSavedCardForFutureEnabled) { onAction() }
            .background(color = Color.White),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(40.dp),
        )
        // Same text layout as PaymentCardItem, but the expiry text has no expired colouring and
        // the icon is 40dp instead of 32dp.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = cardDetails,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = expiryDate,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
            )
        }

        Spacer(modifier = Modifier.weight(1f))
        if (isSavedCardForFutureEnabled) {
            Image(
                painter = painterResource(DrawableIds.ic_check_active),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 24.dp),
            )
        }
    }
}

@Composable
private fun PaymentDetailsCardItemPreview() {
    PaymentDetailsCardItem(
        icon = DrawableIds.ic_amex,
        cardDetails = "Visa 1234",
        expiryDate = "03/22",
        onAction = { /* NO OP */ },
        isSavedCardForFutureEnabled = false,
    )
}

/**
 * Small bold grey caption placed above a group of payment detail rows, indented 16dp to line up
 * with their content.
 */
@Composable
public fun PaymentDetailsHeader(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        color = colorResource(ColorRes.greyDark),
        lineHeight = 20.sp,
    )
}

/**
 * Row showing the chosen amount and its type; unlike PaymentDetailsCardItem the tick is always
 * shown and always tappable, and it has a content description for accessibility.
 */
@Composable
public fun PaymentDetailsSelectedAmount(
    amount: String,
    type: String,
    onAction: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAction() }
            .background(color = Color.White),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Text(
                text = amount,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = type,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
            )
        }

        // The weighted spacer pushes the tick to the row's end regardless of how long the amount
        // text is.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(DrawableIds.ic_check_active),
            contentDescription = stringResource(PaymentsStringIds.selectedAmount),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 24.dp),
        )
    }
}

@Composable
private fun PaymentDetailsSelectedAmountPreview() {
    PaymentDetailsSelectedAmount(
        amount = "£1,2000",
        type = "Other",
        onAction = {},
    )
}

/**
 * Centred text button; clickable is applied before the vertical padding, so the 16dp above and
 * below the label is part of the touch area.
 */
@Composable
public fun PaymentNewCardButton(onPayWithANewCard: () -> Unit) {
    Text(
        text = stringResource(PaymentsStringIds.newCard).uppercase(Locale.ENGLISH),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onPayWithANewCard() }
            .padding(vertical = 16.dp),
        textAlign = TextAlign.Center,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        color = PaymentsColors.originalPrimary,
    )
}

/**
 * Centred screen title with an optional error line: passing null hides the line and passing any
 * string, even a blank one, shows it.
 */
@Composable
public fun PaymentsHeader(
    title: String,
    error: String? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(top = 24.dp),
            fontSize = 20.sp,
        )

        // Visibility is keyed on null rather than on blank text; the elvis below is only there
        // because Text needs a non-null string, and while the line animates out error is already
        // null, so the collapsing area is blank.
        AnimatedVisibility(
            visible = error != null,
        ) {
            Text(
                text = error ?: "",
                modifier = Modifier
                    .padding(top = 8.dp),
                fontSize = 16.sp,
                color = PaymentsColors.error,
            )
        }
    }

    // Divider sits outside the white column, so it is drawn after the 24dp bottom padding.
    Spacer(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(color = PaymentsColors.greyBorder),
    )
}

/**
 * One labelled line of a PaymentsTable: the name takes all spare width via weight 1, leaving
 * content at its own size at the row's end. There is no start padding because the table supplies
 * it.
 */
@Composable
public fun PaymentsRow(
    name: String,
    showSeparator: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp, end = 16.dp, bottom = 8.dp),
    ) {
        Text(
            text = name,
            modifier = Modifier
                .weight(1F),
            fontSize = 18.sp,
            lineHeight = 24.sp,
        )

        content()
    }
    // The separator is a sibling after the Row, so it spans the table column from its 16dp start
    // inset to the right edge, ignoring the row's end padding; pass false for the last row to
    // avoid a double line.
    if (showSeparator) {
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(color = PaymentsColors.greyBorder),
        )
    }
}

/**
 * White, full-width container whose 16dp start padding is shared by every row placed in content,
 * so PaymentsRow names and separators line up.
 */
@Composable
public fun PaymentsTable(
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(start = 16.dp),
    ) {
        content()
    }
}

/**
 * Same sizing as GreenTick: the caller's modifier is applied before the fixed 18dp size, and
 * ContentScale.None draws the image unscaled within that box.
 */
@Composable
public fun RedCross(modifier: Modifier = Modifier) {
    Image(
        modifier = modifier
            .size(18.dp),
        painter = painterResource(DrawableIds.ic_red_cross),
        contentDescription = null,
        contentScale = ContentScale.None,
    )
}

/**
 * Top bar for the saved-cards screen. Box stacks its children, so the title is centred on the full
 * width independent of the back and edit buttons, and the 1dp divider is aligned to the bottom
 * edge without adding height.
 */
@Composable
public fun ToolbarWithSavedCards(
    title: String,
    action: () -> Unit,
    isEditing: Boolean,
    onSaveChanges: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White),
    ) {
        IconButton(
            onClick = action,
            modifier = Modifier.align(Alignment.CenterStart),
            content = {
                Icon(
                    painterResource(DrawableIds.ic_toolbar_back),
                    contentDescription = null,
                )
            },
        )
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = 16.dp),
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = PaymentsColors.greyBorder)
                .align(Alignment.BottomCenter),
        )
        // Tapping always calls onSaveChanges; isEditing only changes the tint, so the caller must
        // flip its own editing state and pass it back.
        IconButton(
            onClick = onSaveChanges,
            modifier = Modifier.align(Alignment.CenterEnd),
            content = {
                Image(
                    painterResource(DrawableIds.ic_action_edit),
                    contentDescription = stringResource(PaymentsStringIds.acc_edit_pencil),
                    colorFilter = ColorFilter.tint(
                        if (isEditing) {
                            PaymentsColors.primary
                        } else {
                            PaymentsColors.accent
                        },
                    ),
                )
            },
        )
    }
}

@Composable
private fun ToolbarWithSavedCardsPreview() {
    ToolbarWithSavedCards("Title", {}, false, {})
}

/**
 * The two flags are independent: both false emits nothing, and both true emits the tick and then
 * the cross into the caller's layout with the same modifier applied to each.
 */
@Composable
public fun ValidationOutput(
    checkVisible: Boolean,
    crossVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    if (checkVisible) {
        GreenTick(modifier)
    }
    if (crossVisible) {
        RedCross(modifier)
    }
}
