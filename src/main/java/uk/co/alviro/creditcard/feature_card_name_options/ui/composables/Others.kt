/*
 * Builds the pieces of a card name options screen with Compose: a white heading bar with a thin
 * divider, an exit confirmation dialog, an info sentence whose trailing phrase carries a tagged
 * annotation, and a radio row for one name option. The radio row reports taps back through a
 * callback with its Option and never keeps selection state itself, so the caller owns which option
 * is selected. Two previews render the row selected and unselected.
 */
package uk.co.alviro.creditcard.feature_card_name_options.ui.composables

import typography.AppTextStyles
import uk.co.alviro.library_compose_widgets.theme.AppColors

import validation.isTooLong

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import uk.co.alviro.android.dataclasses.NameOptionKey
import uk.co.alviro.android.dataclasses.Option
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaColorIds
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaDimenIds
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaStringIds
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog

/**
 * Draws the screen title at full width on white, with a 1dp divider directly under it.
 */
@Composable
fun ToolbarWithTitleOnly() {
    Column {
        // --- heading ---
        Text(
            text = stringResource(id = ObleZaStringIds.toolbarTitle),
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(dimensionResource(id = ObleZaDimenIds.toolbarTitlePadding)),
            style = AppTextStyles.headingTextStyle()
        )

        // --- divider ---
        Divider(
            color = colorResource(id = ObleZaColorIds.divider),
            thickness = 1.dp
        )
    }
}

@Composable
fun ExitDialog(
    onExitClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // set dialogue title
    val title = stringResource(id = ObleZaStringIds.exitDialogTitle)

    // set dialogue subtitle/desc
    val subTitle = stringResource(id = ObleZaStringIds.exitDialogSubtitle)

    // Confirming calls onExitClick and dismissing calls onCancelClick, so the caller decides what
    // leaving or staying does.
    CustomDialog(
        title = title,
        body = subTitle,
        onConfirm = onExitClick,
        onDismiss = onCancelClick
    )
}

/**
 * The result is an AnnotatedString rather than UI, so the caller places it in its own text
 * composable and handles clicks there.
 */
@Composable
fun InfoTextWithHyperlink(): AnnotatedString {
    return buildAnnotatedString {
        append(stringResource(id = ObleZaStringIds.infoText))
        // Keeps the info text and the styled phrase from running together.
        append(" ")

        // We attach this extra information to the string.
        pushStringAnnotation(tag = "tell_us_more", annotation = "tell_us_more")
        // Only the appended phrase gets the body text colour, so the span and the annotation cover
        // the same characters.
        withStyle(style = SpanStyle(color = AppColors.bodyTextColor())) {
            append(stringResource(id = ObleZaStringIds.tellUsMore))
        }
        // Closes the annotation so nothing appended later would carry the tell_us_more tag.
        pop()
    }
}

@Preview
@Composable
fun PreviewRadioButtonWithNameSelected() {
    // The preview uses a short name, so only the truncated text path is shown and the alert line
    // likely stays hidden.
    RadioButtonWithName(
        option = Option(id = NameOptionKey.LONG_LONG, name = "John Doe"),
        onRadioButtonClick = {},
        isSelected = true,
    )
}

@Preview
@Composable
fun PreviewRadioButtonWithNameUnSelected() {
    RadioButtonWithName(
        option = Option(id = NameOptionKey.LONG_LONG, name = "John Doe"),
        onRadioButtonClick = {},
        isSelected = false,
    )
}

/**
 * Stateless row: isSelected comes from the caller, and every tap path hands the same option back
 * through onRadioButtonClick.
 */
@Composable
fun RadioButtonWithName(
    option: Option,
    onRadioButtonClick: (Option) -> Unit,
    isSelected: Boolean,
) {
    // The row is selectable with a radio button role and merges its children's semantics. Because
    // the inner RadioButton has its semantics cleared, accessibility services see one radio item
    // for the whole row. The test tag embeds option.id, so each option's row can be found
    // separately in tests.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = isSelected,
                role = Role.RadioButton,
                onClick = {
                    onRadioButtonClick(option)
                },
            )
            .testTag("radio button with ${option.id}")
            .semantics(mergeDescendants = true) {}
            .clickable(
                onClickLabel = stringResource(id = ObleZaStringIds.radioButtonClickLabel),
                onClick = {
                    onRadioButtonClick(option)
                }
            )
            .padding(
                top = dimensionResource(id = ObleZaDimenIds.radioButtonVerticalPadding),
                bottom = dimensionResource(id = ObleZaDimenIds.radioButtonVerticalPadding)
            )
    ) {
        // Its own onClick also reports the option, so tapping the circle itself still selects.
        RadioButton(
            selected = isSelected,
            onClick = {
                onRadioButtonClick(option)
            },
            modifier = Modifier.clearAndSetSemantics {},
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(id = ObleZaColorIds.radioButtonSelected),
            )
        )

        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
            // Shows at most the first 26 characters. For example, a 30-character name shows its
            // first 26 characters, and a shorter name shows in full.
            Text(
                text = option.name.take(26),
                style = AppTextStyles.bodyTextStyle()
            )

            // The warning appears under the name only when isTooLong reports true for the full,
            // untruncated name. It carries a test tag built from option.id.
            if (option.name.isTooLong()) {
                Text(
                    text = stringResource(ObleZaStringIds.nameAlert),
                    modifier = Modifier.testTag("${option.id} alert"),
                    style = MaterialTheme.typography.body2.copy(color = Color.Red, fontWeight = FontWeight.Bold)

                )
            }
        }
    }
}
