/*
 * Builds a modal dialog in Jetpack Compose with an optional icon, a title, an optional subtitle,
 * an optional body block and a stack of up to three buttons, and adds previews that render several
 * variants. Control runs from Dialog into Surface and then into one centred Column, where each
 * optional piece is drawn only when its nullable argument is non-null. The highlighted body, the
 * footer and the divider are nested inside the body branch, so they need a body to appear. The
 * optional buttons each need both a label and a click action.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.annotation.AnyRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import resources.R
import uk.co.alviro.library_compose_widgets.composables.buttons.BipTextButton
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.buttons.SecondaryButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor
import unnamed.Dimensions

/**
 * Spacings are plain Ints and become dp only where they are used; headerSpacing sets both the gap
 * under the icon and the gaps above and below the subtitle.
 */
private const val headerSpacing = 16
private const val bodySpacing = 16
private const val bodyFooterSpacing = 16
/**
 * Gap drawn above the buttons every time, whether or not a body is shown.
 */
private const val buttonSpacing = 24
/**
 * Only separates the outline button from the primary button; the gap before the text button is a
 * literal 16 dp.
 */
private const val ctaSpacing = 8
/**
 * Radius applied to all four corners when the theme's medium shape is copied.
 */
private const val dialogCorners = 8

/**
 * The only public entry point. The button actions do not hide the dialog themselves, because
 * Compose keeps a Dialog on screen for as long as the caller keeps composing it. Hiding it is up
 * to the caller, usually from onDismissAction or the click lambdas. The ctaText default is read
 * from a string resource during composition.
 */
@Composable
fun BipDialogComposable(
    @AnyRes icon: Int? = null,
    iconTint: Color = MaterialTheme.colors.secondary,
    iconContentDescription: String? = null,
    title: String,
    subtitle: String? = null,
    body: String? = null,
    highlightedBody: String? = null,
    bodyFooter: String? = null,
    showBodyDivider: Boolean = true,
    ctaText: String = stringResource(R.string.button_text_ok),
    outlineCtaText: String? = null,
    outlineCtaOnClickAction: (() -> Unit)? = null,
    secondaryCtaText: String? = null,
    ctaOnClickAction: () -> Unit,
    secondaryCtaOnClickAction: (() -> Unit)? = null,
    onDismissAction: () -> Unit,
    dialogProperties: DialogProperties = DialogProperties()
) {
    // Back presses or outside taps reach onDismissAction only when dialogProperties allows them;
    // the default DialogProperties() allows both.
    Dialog(
        onDismissRequest = { onDismissAction() },
        properties = dialogProperties
    ) {
        // Fills the width the dialog window gives it and wraps its height, with the theme's medium
        // shape and 8 dp corners.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = MaterialTheme.shapes.medium.copy(CornerSize(dialogCorners.dp)),
            elevation = 8.dp
        ) {
            // Content sits 24 dp in from every edge, stacked from the top and centred
            // horizontally.
            Column(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The icon is skipped when icon is null; a null description becomes an empty
                // string through orEmpty.
                icon?.let {
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = iconContentDescription.orEmpty(),
                        modifier = Modifier
                            .padding(bottom = headerSpacing.dp)
                            .size(Dimensions.current.iconSize)
                            .testTag("bipDialogIcon"),
                        tint = iconTint
                    )
                }

                // The title is always drawn, in bold h6 with centred text.
                Text(
                    text = title,
                    modifier = Modifier.testTag("bipDialogHeader"),
                    style = MaterialTheme.typography.h6.copy(
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )

                // The spacer above and the padding below each add 16 dp, so the subtitle sits 16
                // dp from the title and 16 dp from whatever follows.
                subtitle?.let {
                    Spacer(modifier = Modifier.height(headerSpacing.dp))

                    Text(
                        text = subtitle,
                        modifier = Modifier
                            .padding(bottom = headerSpacing.dp)
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .testTag("bipDialogSubtitle"),
                        style = MaterialTheme.typography.subtitle1.copy(
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    )
                }

                // Everything up to the buttons sits inside this branch. With body null,
                // showBodyDivider, highlightedBody and bodyFooter are all ignored.
                body?.let {
                    if (showBodyDivider) {
                        // A 0.5 dp grey rule drawn above the body, with no space between it and
                        // the subtitle's bottom padding.
                        Divider(
                            modifier = Modifier.testTag("bipDialogDivider"),
                            color = colorResource(R.color.grey),
                            thickness = 0.5.dp
                        )
                    }

                    // weight(1f, fill = false) is measured after the unweighted siblings, so this
                    // column gets at most the height left over. A long body then scrolls inside
                    // the dialog instead of pushing the buttons off screen, and a short body
                    // shrinks to its content. Only the body text scrolls; the highlighted body and
                    // the footer stay fixed below it.
                    Column(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .wrapContentHeight()
                            .padding(top = bodySpacing.dp)
                            .verticalScroll(rememberScrollState())
                    ) {
                        // Centred regular body text, tagged bipDialogBody.
                        Text(
                            text = body,
                            modifier = Modifier
                                .wrapContentWidth(Alignment.CenterHorizontally)
                                .testTag("bipDialogBody"),
                            style = MaterialTheme.typography.body1.copy(
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                    // Drawn 16 dp under the scrolling block in bold, and left out of the scroll.
                    highlightedBody?.let {
                        Spacer(modifier = Modifier.height(bodySpacing.dp))
                        Text(
                            text = highlightedBody,
                            modifier = Modifier
                                .wrapContentHeight(Alignment.CenterVertically)
                                .wrapContentWidth(Alignment.CenterHorizontally)
                                .testTag("bipDialogHighlightedBody"),
                            style = MaterialTheme.typography.body1.copy(
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                    // Drawn last in the body block, 16 dp below whatever comes before it.
                    bodyFooter?.let {
                        Spacer(modifier = Modifier.height(bodyFooterSpacing.dp))

                        Text(
                            text = bodyFooter,
                            modifier = Modifier
                                .wrapContentWidth(Alignment.CenterHorizontally)
                                .testTag("bipDialogBodyFooter"),
                            style = MaterialTheme.typography.body1.copy(
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }

                // Without a body, this adds to the subtitle's 16 dp bottom padding, giving 40 dp
                // from the subtitle to the first button.
                Spacer(modifier = Modifier.height(buttonSpacing.dp))

                // Both the label and the action must be non-null. If either is missing, the
                // outline button and its 8 dp spacer are both skipped.
                outlineCtaText?.let {
                    outlineCtaOnClickAction?.let {
                        SecondaryButton(
                            text = outlineCtaText,
                            onClickAction = outlineCtaOnClickAction,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("bipDialogOutlineCta")
                        )

                        Spacer(modifier = Modifier.height(ctaSpacing.dp))
                    }
                }
                // The primary button is always drawn, always enabled, and sits between the
                // optional outline button and the optional text button.
                PrimaryButton(
                    text = ctaText,
                    onClickAction = ctaOnClickAction,
                    enabled = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("bipDialogPrimaryCta")
                )

                // Both the label and the action must be non-null. The 16 dp spacer lives inside
                // the branch, so no gap is left when the text button is absent.
                secondaryCtaText?.let {
                    secondaryCtaOnClickAction?.let {
                        Spacer(modifier = Modifier.height(16.dp))
                        BipTextButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("bipDialogSecondaryCta"),
                            onClick = secondaryCtaOnClickAction,
                            text = secondaryCtaText
                        )
                    }
                }
            }
        }
    }
}


/**
 * Each preview wraps the dialog in ComposableTheme(themeFor(true)). This one shows the full
 * header: icon, title and subtitle, then body and footer, with the default divider.
 */
@Preview
@Composable
fun BipDialogPreview() {
    ComposableTheme(themeFor(true)) {
        BipDialogComposable(
            icon = R.drawable.ic_error,
            iconContentDescription = "Error icon",
            title = "Title",
            body = "Body text text text text text text text text text text text.",
            bodyFooter = "Body footer text.",
            subtitle = "Subtitle",
            ctaText = "Ok",
            ctaOnClickAction = { },
            onDismissAction = { })
    }
}

/**
 * Without an icon, the title is the first thing drawn inside the 24 dp padding.
 */
@Preview
@Composable
fun BipDialogNoIconPreview() {
    ComposableTheme(themeFor(true)) {
        BipDialogComposable(
            title = "Title",
            body = "Body text text text text text text text text text text text.",
            bodyFooter = "Body footer text.",
            ctaText = "Ok",
            ctaOnClickAction = { },
            onDismissAction = { })
    }
}

/**
 * Without a body there is no divider and no scrolling column, so the 24 dp button spacer follows
 * the subtitle's padding directly.
 */
@Preview
@Composable
fun BipDialogNoBodyPreview() {
    ComposableTheme(themeFor(true)) {
        BipDialogComposable(
            title = "Title",
            icon = R.drawable.ic_error,
            iconContentDescription = "Error icon",
            subtitle = "Subtitle",
            ctaText = "Ok",
            ctaOnClickAction = { },
            onDismissAction = { })
    }
}

/**
 * Shows long body text followed by the bold highlighted text, which does not scroll.
 */
@Preview
@Composable
fun BipDialogHighlightedBodyPreview() {
    ComposableTheme(themeFor(true)) {
        BipDialogComposable(
            title = "Title",
            icon = R.drawable.ic_success,
            iconContentDescription = "Success icon",
            body = "BactiveLnee example — also known as bacterial blight or bletch — is a disease caused by Xanthomonas citri pv. citri, a bactLnaeridM organism",
            highlightedBody = "BaiphetvaaLnee exampleaaaaasasadsafdsdfds — also known as bacterial blight or bletch — is a disease caused by Xanthomonas citri pv. citri, a bactLnaeridM organism",
            ctaText = "Ok",
            ctaOnClickAction = { },
            onDismissAction = { })
    }
}

/**
 * A long body with only the primary button, showing how the weighted column scrolls when the text
 * runs past the space left.
 */
@Preview
@Composable
fun BipDialogNoSecondaryActionPreview() {
    ComposableTheme(themeFor(true)) {
        BipDialogComposable(
            title = "Title",
            subtitle = "Subtitle",
            body = "Body text text text text text text text text text text text. Body textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody text",
            bodyFooter = "Body footer text.",
            showBodyDivider = true,
            ctaText = "Ok",
            ctaOnClickAction = { },
            onDismissAction = { })
    }
}

/**
 * ctaText is omitted, so the primary label comes from the string resource default, and the text
 * button appears under it.
 */
@Preview
@Composable
fun DefaultBipDialogPreview() {
    ComposableTheme(themeFor(true)) {
        BipDialogComposable(
            title = "Title",
            subtitle = "Subtitle",
            body = "Body text text text text text text text text text text text. Body textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody text",
            bodyFooter = "Body footer text.",
            secondaryCtaText = "No thanks",
            ctaOnClickAction = { },
            secondaryCtaOnClickAction = { },
            onDismissAction = { })
    }
}

/**
 * The outline button is drawn above the primary button, with an 8 dp gap between them.
 */
@Preview
@Composable
fun DefaultBipDialogWithOutlinedButtonPreview() {
    ComposableTheme(themeFor(true)) {
        BipDialogComposable(
            title = "Title",
            subtitle = "Subtitle",
            body = "Body text text text text text text text text text text text. Body textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody text",
            bodyFooter = "Body footer text.",
            showBodyDivider = true,
            outlineCtaText = "Outline button",
            outlineCtaOnClickAction = { },
            ctaText = "Ok",
            ctaOnClickAction = { },
            onDismissAction = { })
    }
}

/**
 * All three buttons are shown: outline, then 8 dp, then primary, then 16 dp, then the text button.
 */
@Preview
@Composable
fun DefaultBipDialogWithAllButtonsPreview() {
    ComposableTheme(themeFor(true)) {
        BipDialogComposable(
            title = "Title",
            subtitle = "Subtitle",
            body = "Body text text text text text text text text text text text. Body textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody textBody text",
            bodyFooter = "Body footer text.",
            showBodyDivider = true,
            outlineCtaText = "Outline button",
            outlineCtaOnClickAction = { },
            ctaText = "Ok",
            secondaryCtaText = "No Thanks",
            ctaOnClickAction = { },
            secondaryCtaOnClickAction = { },
            onDismissAction = { })
    }
}
