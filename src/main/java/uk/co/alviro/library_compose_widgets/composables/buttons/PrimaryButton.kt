/*
 * Renders a full-width primary action button that shows either its label or a small spinning
 * progress indicator. PrimaryButton wraps a Material TextButton. Its padding, minimum height,
 * shape, colours, typography and default letter case come from MaterialTheme extension values,
 * which are read when it is composed. The composables annotated with Preview wrap it in
 * ComposableTheme, either with themeFor() or with themeFor(true), to render the enabled, disabled,
 * padded and loading states.
 */
package uk.co.alviro.library_compose_widgets.composables.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.NewDayDefaults
import uk.co.alviro.library_compose_widgets.theme.booleans
import uk.co.alviro.library_compose_widgets.theme.dimensions
import uk.co.alviro.library_compose_widgets.theme.newDayColors
import uk.co.alviro.library_compose_widgets.theme.newDayShapes
import uk.co.alviro.library_compose_widgets.theme.newDayTypography
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun PrimaryButton(
    text: String,
    onClickAction: () -> Unit,
    enabled : Boolean = true,
    modifier: Modifier = Modifier.fillMaxWidth(),
    paddingValues: PaddingValues = PaddingValues(MaterialTheme.dimensions.primaryButtonDefaultPadding),
    isLoading: Boolean = false,
    uppercase: Boolean = MaterialTheme.booleans.capitalizedButtonText,
    shape: Shape = MaterialTheme.newDayShapes.primaryButtonShape
) {

    // The caller's modifier comes first, then the minimum height, then the padding. So the minimum
    // height counts the padding, and the padding ends up outside the shape and background that
    // TextButton adds after the modifier. With PaddingValues(top = 20.dp, bottom = 20.dp), for
    // example, there is 20dp of space above and below the visible button.
    TextButton(
        modifier = modifier
            .heightIn(min = MaterialTheme.dimensions.buttonMinHeight)
            .padding(paddingValues),
        colors = NewDayDefaults.primaryButtonColors(),
        enabled = enabled,
        shape = shape,
        onClick = {
            // Clicks are ignored while the loading indicator is shown
            if (!isLoading) {
                // isLoading does not disable the button. It still looks enabled and shows the
                // press ripple, but the action is skipped until isLoading is false.
                onClickAction()
            }
        },
        contentPadding= PaddingValues(12.dp)
    ) {

        // Only one of the indicator and the label is drawn, so a loading button shows no text.
        if (isLoading) {
            // The test tag lets UI tests find the indicator. It uses the button text colour so
            // that it stands out against the button colours.
            CircularProgressIndicator(
                modifier = Modifier
                    .testTag("LoadingButton_CircularProgressIndicator")
                    .size(16.dp),
                color = MaterialTheme.newDayColors.primaryButtonTextColor,
                strokeWidth = 2.dp,
            )
        } else {
            // The text is uppercased with the current locale, so "Continue" is shown as "CONTINUE"
            // when uppercase is true.
            Text(
                text = if (uppercase) text.toUpperCase(Locale.current) else text,
                style = MaterialTheme.newDayTypography.buttonText
            )
        }
    }
}

@Preview(backgroundColor = 0xFFFFFF, name = "ButtonEnabled")
@Composable
fun PrimaryButtonEnabled() {
    ComposableTheme(theme = themeFor()) {
        PrimaryButton(text = "Ok", onClickAction = {})
    }
}

@Preview(backgroundColor = 0xFFFFFF, name = "ButtonDisabled")
@Composable
fun PrimaryButtonDisabled() {
    ComposableTheme(theme = themeFor()) {
        PrimaryButton(text = "Ok", enabled = false, onClickAction = {})
    }
}

@Preview(backgroundColor = 0xFFFFFF, name = "ButtonEnabledZeroPadding")
@Composable
fun PrimaryButtonZeroPadding() {
    ComposableTheme(theme = themeFor()) {
        PrimaryButton(text = "Ok", paddingValues = PaddingValues(0.dp), onClickAction = {})
    }
}

@Preview(backgroundColor = 0xFFFFFF, name = "ButtonEnabledVerticalPadding")
@Composable
fun PrimaryButtonVerticalPadding() {
    ComposableTheme(theme = themeFor()) {
        PrimaryButton(text = "Ok", paddingValues = PaddingValues(top = 20.dp, bottom = 20.dp), onClickAction = {})
    }
}

@Preview(backgroundColor = 0xFFFFFF, name = "ButtonLoading")
@Composable
fun PrimaryButtonLoading() {
    ComposableTheme(theme = themeFor()) {
        PrimaryButton(text = "Continue", onClickAction = {}, isLoading = true)
    }
}

/**
 * The same states as the earlier previews, rendered under themeFor(true) with the same preview
 * names.
 */
@Preview(backgroundColor = 0xFFFFFF, name = "ButtonEnabled")
@Composable
fun BipPrimaryButtonEnabled() {
    ComposableTheme(theme = themeFor(true)) {
        PrimaryButton(text = "Continue", onClickAction = {})
    }
}

@Preview(backgroundColor = 0xFFFFFF, name = "ButtonDisabled")
@Composable
fun BipPrimaryButtonDisabled() {
    ComposableTheme(theme = themeFor(true)) {
        PrimaryButton(text = "Continue", enabled = false, onClickAction = {})
    }
}
