/*
 * Draws a white card holding a title row with an expand/collapse icon, an optional subtitle, and,
 * when expanded, a gap or divider followed by body text, with an optional button at the bottom.
 * Expansion is held in remembered state and flipped on each card click, unless the caller supplies
 * onCardExpanded; then the caller's isCardExpanded alone decides and the callback replaces the
 * toggle. The card's semantics are replaced by one spoken description, so assistive tools read the
 * card as a single node. The preview functions below render the layout variants with fixed sample
 * arguments.
 */
package uk.co.alviro.library_compose_widgets.composables.expandable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import typography.AppTextStyles
import uk.co.alviro.library_compose_widgets.R
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.Divider
import uk.co.alviro.library_compose_widgets.theme.AppColors

/**
 * Picks one of three layouts: subtitle mode when subTitle is non-null, spacer mode when
 * isSpacerNeeded is true, and otherwise a two-text title with a Divider before the body. When both
 * flags are set, the title row follows the non-two-text branch and the gap before the body follows
 * spacer mode. isCardExpanded defaults to isActive, so an active card starts expanded unless told
 * otherwise.
 */
@Composable
fun ExpandableCollapsibleView(
    modifier: Modifier = Modifier,
    title: String,
    titleDesc: String = "",
    subTitle: String? = null,
    body: String,
    shape: Shape = RoundedCornerShape(10.dp),
    isActive: Boolean = false,
    isCardExpanded: Boolean = isActive,
    isSpacerNeeded: Boolean = false,
    titleStyle: TextStyle = AppTextStyles.headingTextStyle().copy(
        color = colorResource(R.color.active_title_color)
    ),
    onCardExpanded: (() -> Unit)? = null,
    onCardStateChange: ((Boolean) -> Unit)? = null,
    buttonText: String? = null,
    buttonAction: (() -> Unit)? = null,
    cardPaddingValues: PaddingValues = PaddingValues(16.dp),
) {
    // remember has no key, so isCardExpanded only seeds this value on first composition; later
    // changes to the argument do not reach it unless onCardExpanded is set.
    var isExpanded by remember { mutableStateOf(isCardExpanded) }
    // When the caller handles expansion, the passed-in state wins over the internal one.
    val isSelectedCardExpanded = if (onCardExpanded != null) {
        isCardExpanded
    } else {
        isExpanded
    }
    // Formats the state word (expanded or collapsed) into a resource string; the result is the
    // icon's description and is also part of the card's spoken text.
    val imageContentDesc = stringResource(
        R.string.expandable_card_state_description,
        if (isSelectedCardExpanded) stringResource(R.string.expanded) else stringResource(R.string.collapsed)
    )
    // The whole card is the click target, so a tap anywhere on it, including the title, subtitle
    // or body, changes the state.
    Card(
        modifier = modifier
            .testTag("expandable_card_collapsible_view")
            .clickable {
                // Runs before the toggle below, so it receives the value the card is about to
                // take.
                onCardStateChange?.invoke(!isSelectedCardExpanded)

                // invoke() returns Unit, which is never null, so run only executes when
                // onCardExpanded is null; a caller-controlled card never flips the internal state.
                onCardExpanded?.invoke() ?: run {
                    isExpanded = !isExpanded
                }
            }
            .clearAndSetSemantics {
                // The parts are joined with no separator, and a non-empty titleDesc replaces the
                // subtitle, state word and body. Example: title "Level 1:" with titleDesc
                // "0-550pts" reads "Level 1:0-550pts" in both states. With titleDesc empty and
                // subTitle null, a collapsed card reads title plus state word, and an expanded one
                // adds the body at the end.
                contentDescription = if (!isSelectedCardExpanded) {
                    "$title${if (titleDesc.isEmpty()) "${subTitle ?: ""}$imageContentDesc" else titleDesc}"
                } else {
                    "$title${if (titleDesc.isEmpty()) "${subTitle ?: ""}$imageContentDesc$body" else titleDesc}"
                }
            },
        shape = shape,
        backgroundColor = Color.White,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(cardPaddingValues)
            ) {
                // Children of a Box are stacked rather than placed side by side; the icon is
                // pinned to the top end over the title row, and spacer mode adds 8dp above and
                // below.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = if (isSpacerNeeded) 8.dp else 0.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Row(
                        verticalAlignment = Alignment.Top
                    ) {
                        // The two-text title appears only with no subtitle and not in spacer mode;
                        // in this branch titleStyle is ignored and isActive picks the color.
                        if (subTitle == null && !isSpacerNeeded) {
                            Text(
                                modifier = Modifier
                                    .semantics { heading() },
                                text = title,
                                color = if (isActive) colorResource(R.color.active_title_color) else AppColors.inactiveTitleColor(),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                letterSpacing = 0.01.em
                            )
                            // Rendered even when titleDesc is empty, so the 8dp start padding is
                            // still there.
                            Text(
                                modifier = Modifier.padding(start = 8.dp)
                                    .semantics { heading() },
                                text = titleDesc,
                                color = if (isActive) colorResource(R.color.active_title_color) else AppColors.inactiveTitleColor(),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                letterSpacing = 0.01.em
                            )
                        } else {
                            // Subtitle and spacer modes use titleStyle only, so isActive does not
                            // change the title color here; the default style already uses the
                            // active color.
                            Text(
                                modifier = Modifier
                                    .semantics { heading() },
                                text = title,
                                style = titleStyle
                            )

                        }
                    }

                    Spacer(Modifier.size(8.dp))

                    // The drawable follows the effective expanded state, so in controlled mode it
                    // tracks isCardExpanded.
                    Image(
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .align(Alignment.TopEnd),
                        painter = painterResource(if (isSelectedCardExpanded) R.drawable.ic_collapse else R.drawable.ic_expand),
                        contentDescription = imageContentDesc,
                    )

                    Spacer(modifier = Modifier.padding(end = 8.dp))
                }

                // The subtitle shows in both collapsed and expanded states; only the body depends
                // on expansion.
                if (subTitle != null) {
                    Text(
                        text = subTitle,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .semantics { heading() },
                        style = AppTextStyles.bodyTextStyle()
                    )
                }

                if (isSelectedCardExpanded) {
                    // Branch order matters: spacer mode is tested first, so a card with both a
                    // subtitle and isSpacerNeeded gets the 10dp gap, not 24dp.
                    when {
                        isSpacerNeeded -> {
                            Spacer(modifier = Modifier.height(10.dp))
                        }

                        subTitle != null -> {
                            Spacer(modifier = Modifier.height(24.dp))
                        }

                        else -> {
                            // Only the two-text layout gets a visible line; its 16dp vertical
                            // padding sets the gap on each side.
                            Divider(modifier = Modifier.padding(vertical = 16.dp))
                        }
                    }
                    // Subtitle and spacer modes draw the body in black; the two-text layout uses
                    // the theme's body color.
                    Text(
                        text = body,
                        style = AppTextStyles.bodyTextStyle(),
                        color =  if (subTitle != null || isSpacerNeeded) Color.Black else AppColors.bodyTextColor()
                    )
                    // Adds to the button's own 16dp top padding, so an expanded card has 24dp
                    // between body and button.
                    if (buttonText != null) {
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }

                // Outside the expanded block, so the button also shows on a collapsed card; with a
                // null buttonAction a press does nothing.
                if (buttonText != null) {
                    PrimaryButton(
                        onClickAction = { buttonAction?.invoke() },
                        text = buttonText,
                        paddingValues = PaddingValues(
                            start = 0.dp,
                            top = 16.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        )
                    )
                }
            }
        }
    )
}

/**
 * Spacer mode, expanded: title in titleStyle, a 10dp gap, then black body text. isActive is true
 * despite the name.
 */
@Preview(showBackground = true)
@Composable
fun ECVInActiveCustomShapeWithSpacerExpandedPreview() {
    Column(
        modifier = Modifier.padding(8.dp)
    ) {
        ExpandableCollapsibleView(
            title = "How will this help me on my credit-building journey?",
            titleDesc = "",
            subTitle = null,
            body = "Aqua coach is here to help, you will be given a step every month to start your credit-building journey. Check out the range of smart tools we offer to support you.",
            isActive = true,
            isCardExpanded = true,
            isSpacerNeeded = true
        )
    }
}

/**
 * Same spacer-mode card collapsed, so only the padded title row and icon show.
 */
@Preview(showBackground = true)
@Composable
fun ECVInActiveCustomShapeWithSpacerCollapsedPreview() {
    Column(
        modifier = Modifier.padding(8.dp)
    ) {
        ExpandableCollapsibleView(
            title = "How will this help me on my credit-building journey?",
            titleDesc = "",
            subTitle = null,
            body = "Aqua coach is here to help, you will be given a step every month to start your credit-building journey. Check out the range of smart tools we offer to support you.",
            isActive = true,
            isCardExpanded = false,
            isSpacerNeeded = true
        )
    }
}


/**
 * Subtitle mode, expanded, with only the bottom corners rounded at 20dp; the body follows a 24dp
 * gap under the subtitle.
 */
@Preview(showBackground = true)
@Composable
fun ECVInActiveCustomShapeExpandedPreview() {
    Column(
        modifier = Modifier.padding(8.dp)
    ) {
        ExpandableCollapsibleView(
            title = "Welcome to Aqua Coach",
            titleDesc = "",
            subTitle = "Hi Alex, take a step with me today.",
            body = "Aqua coach is here to help, you will be given a step every month to start your credit-building journey. Check out the range of smart tools we offer to support you.",
            shape = RoundedCornerShape(
                bottomEnd = 20.dp,
                bottomStart = 20.dp
            ),
            isActive = false,
            isCardExpanded = true,
            isSpacerNeeded = false,
        )
    }
}

/**
 * Subtitle mode collapsed: title and subtitle show, the resource body stays hidden.
 */
@Preview(showBackground = true)
@Composable
fun ECVInActiveCustomShapePreview() {
    Column(
        modifier = Modifier.padding(8.dp)
    ) {
        ExpandableCollapsibleView(
            title = "Welcome to Aqua Coach",
            titleDesc = "",
            subTitle = "Hi Alex, take a step with me today.",
            body = stringResource(R.string.expandable_card_preview_body),
            shape = RoundedCornerShape(
                bottomEnd = 20.dp,
                bottomStart = 20.dp
            ),
            isActive = false,
            isCardExpanded = false,
            isSpacerNeeded = false,
        )
    }
}


/**
 * Two-text layout, inactive colors, expanded, so the Divider and themed body color appear.
 */
@Preview(showBackground = true)
@Composable
fun ECVInActiveExpandedPreview() {
    Column(
        modifier = Modifier.padding(8.dp)
    ) {
        ExpandableCollapsibleView(
            title = "Level 1:",
            titleDesc = "0-550pts",
            body = stringResource(R.string.expandable_card_preview_body),
            isActive = false,
            isCardExpanded = true,
            isSpacerNeeded = false
        )
    }
}

/**
 * Two-text layout, inactive and collapsed: only "Level 1:" and "0-550pts" with the expand icon.
 */
@Preview(showBackground = true)
@Composable
fun ECVInActivePreview() {
    Column(
        modifier = Modifier.padding(8.dp)
    ) {
        ExpandableCollapsibleView(
            title = "Level 1:",
            titleDesc = "0-550pts",
            body = stringResource(R.string.expandable_card_preview_body),
            isActive = false,
            isCardExpanded = false,
            isSpacerNeeded = false
        )
    }
}

/**
 * isCardExpanded is omitted, so it defaults to isActive (true) and the card starts expanded.
 */
@Preview(showBackground = true)
@Composable
fun ECVPreviewActive() {
    Column(
        modifier = Modifier.padding(8.dp)
    ) {
        ExpandableCollapsibleView(
            title = "Level 1:",
            titleDesc = "0-550pts",
            body = stringResource(R.string.expandable_card_preview_body),
            isActive = true,
            isSpacerNeeded = false
        )
    }
}

/**
 * Same as the active preview above, but with expansion passed explicitly.
 */
@Preview(showBackground = true)
@Composable
fun ECVPreviewActiveExpanded() {
    Column(
        modifier = Modifier.padding(8.dp)
    ) {
        ExpandableCollapsibleView(
            title = "Level 1:",
            titleDesc = "0-550pts",
            body = stringResource(R.string.expandable_card_preview_body),
            isActive = true,
            isCardExpanded = true,
            isSpacerNeeded = false
        )
    }
}

/**
 * Spacer mode, expanded with a button: body, an 8dp gap, then the button. It has no padded Column
 * around it.
 */
@Preview
@Composable
fun ECVExpandedWithButtonPreview() {
    ExpandableCollapsibleView(
        title = "How will this help me on my credit-building journey?",
        titleDesc = "",
        subTitle = null,
        body = "Aqua coach is here to help, you will be given a step every month to start your credit-building journey. Check out the range of smart tools we offer to support you.",
        isActive = true,
        isCardExpanded = true,
        isSpacerNeeded = true,
        buttonText = "Set Up Boosted Direct Debit"
    )
}

/**
 * Collapsed with a button: the button still shows directly under the title row.
 */
@Preview
@Composable
fun ECVCollapsedWithButtonPreview() {
    ExpandableCollapsibleView(
        title = "How will this help me on my credit-building journey?",
        titleDesc = "",
        subTitle = null,
        body = "Aqua coach is here to help, you will be given a step every month to start your credit-building journey. Check out the range of smart tools we offer to support you.",
        isActive = true,
        isCardExpanded = false,
        isSpacerNeeded = true,
        buttonText = "Set Up Boosted Direct Debit"
    )
}
