package uk.co.alviro.library_compose_widgets.composables.footers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ColorPalette
import uk.co.alviro.library_compose_widgets.theme.themeFor

import unnamed.FontSizes

/**
 * Composable that provides styling for a footer containing one or two actionable buttons.
 * Featuring a primary button and an optional secondary button.
 *
 * @param modifier The modifier to be applied to the composable.
 * @param onFirstButtonAction The callback function to be executed when the first button is clicked.
 * @param onSecondButtonAction The callback function to be executed when the second button is clicked.
 * @param firstButtonTitle The title text for the first button.
 * @param secondButtonTitle The title text for the second button. A null value will hide the second button.
 *
 */
@Composable
public fun FooterWithButtons(
    modifier: Modifier = Modifier,
    onFirstButtonAction: () -> Unit,
    onSecondButtonAction: () -> Unit,
    firstButtonTitle: String,
    secondButtonTitle: String? = null,
) {
    // Only the top two corners are rounded (28dp). The bottom corners stay square.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(28.dp, 28.dp, 0.dp, 0.dp),
        color = ColorPalette.primary,
    ) {
        // spacedBy(0.dp, Alignment.Bottom) adds no gap between children and packs them at the
        // bottom when the column is taller than its content. The space between the buttons comes
        // from the second button's own top padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Bottom),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PrimaryButton(
                text = firstButtonTitle,
                onClickAction = onFirstButtonAction,
                enabled = true,
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .testTag(firstButtonTitle)
                    .semantics {
                        // The test tag and content description both come from the title. Renaming
                        // the button changes how tests and screen readers find it.
                        contentDescription = firstButtonTitle
                    },
                paddingValues = PaddingValues(0.dp),
            )
            // A null title skips the second button entirely, so onSecondButtonAction is never
            // called. Callers must still pass it.
            secondButtonTitle?.run {
                // The height of 48dp is applied before the top padding of 16dp, so the padding
                // sits inside the 48dp. That leaves 32dp for the link text.
                HyperlinkButton(
                    text = secondButtonTitle,
                    onLinkClick = onSecondButtonAction,
                    textStyle = TextStyle(
                        fontSize = FontSizes.hyperlink,
                        lineHeight = 24.sp,
                        letterSpacing = 0.16.em,
                        fontWeight = FontWeight.ExtraBold,
                    ),
                    modifier = Modifier
                        .height(48.dp)
                        .padding(top = 16.dp)
                        .testTag(secondButtonTitle)
                        .semantics {
                            contentDescription = secondButtonTitle
                        },
                )
            }
        }
    }
}

/**
 * This preview renders in both light and dark themes with both buttons shown.
 */
@PreviewLightDark
@Composable
fun FooterWithButtonsPreview() {
    ComposableTheme(
        theme = themeFor(),
    ) {
        FooterWithButtons(
            onFirstButtonAction = {},
            onSecondButtonAction = {},
            firstButtonTitle = "Continue",
            secondButtonTitle = "Log out",
        )
    }
}

/**
 * This preview leaves out secondButtonTitle, so only the primary button is shown.
 */
@PreviewLightDark
@Composable
fun FooterWithOneButtonPreview() {
    ComposableTheme(
        theme = themeFor(),
    ) {
        FooterWithButtons(
            onFirstButtonAction = {},
            onSecondButtonAction = {},
            firstButtonTitle = "Continue",
        )
    }
}
