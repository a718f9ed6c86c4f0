/*
 * Shows a confirmation screen that previews the chosen name on card art and asks the user to
 * confirm it. The composable holds no state of its own: the name, card art, text colour, brand
 * name and loading flag all come from the caller, and back and confirm taps go straight back out
 * through the two callbacks. Inside a Scaffold with a toolbar, a column splits the height between
 * a weighted, scrollable preview area and a footer that keeps its natural height below it. The
 * preview function renders the screen with placeholder data.
 */
package uk.co.alviro.creditcard.feature_card_name_options.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import typography.AppTextStyles
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaDimenIds
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaDrawableIds
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaStringIds
import uk.co.alviro.creditcard.feature_card_name_options.ui.composables.NameOnCardArt
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * idRes must be a drawable resource id and nameTextColor a packed ARGB colour int, as the
 * annotations require; both go unchanged to NameOnCardArt, and the caller sets
 * isLoadingPrimaryButton to show progress on the confirm button.
 */
@Composable
fun ObleZaConfirmScreen(
    name: String,
    onBackClick: () -> Unit,
    onConfirmClick: () -> Unit,
    @DrawableRes idRes: Int = ObleZaDrawableIds.defaultCardArt,
    @ColorInt nameTextColor: Int = android.graphics.Color.BLACK,
    isLoadingPrimaryButton: Boolean = false,
    brandName: String? = "",
) {
    // The white background is set on the Scaffold's modifier, and contentPadding from the scaffold
    // is applied to the inner column so content is not drawn under the toolbar.
    Scaffold(
        modifier = Modifier.background(Color.White),
        topBar = {
            Toolbar(
                title = stringResource(id = ObleZaStringIds.confirmScreenTitle),
                action = onBackClick,
            )
        },
        content = { contentPadding ->
            Column(
                modifier = Modifier.padding(
                    contentPadding
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Scrollable card preview that takes the remaining height above the footer
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            dimensionResource(
                                ObleZaDimenIds.screenPadding
                            )
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // This column's own align(Center) overrides the surrounding Box's TopStart
                    // alignment, so short content sits centred in the weighted area;
                    // verticalScroll lets taller content scroll inside the height that weight(1f)
                    // leaves.
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Only the heading overrides the column's Start alignment to centre
                        // itself; the caption below stays start-aligned.
                        Text(
                            text = stringResource(id = ObleZaStringIds.confirmHeading),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(
                                    bottom = dimensionResource(
                                        ObleZaDimenIds.sectionSpacing
                                    )
                                ),
                            style = AppTextStyles.headingTextStyle()
                        )
                        // Filling the width gives NameOnCardArt a full-width parent so its Center
                        // alignment centres it horizontally whatever its own width.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // A null brandName reaches NameOnCardArt as an empty string, the same
                            // value the parameter's default gives.
                            NameOnCardArt(
                                name = name,
                                cardArt = idRes,
                                textColor = nameTextColor,
                                modifier = Modifier.align(Alignment.Center),
                                brandName = brandName.orEmpty(),
                            )
                        }
                        // The caption reuses sectionSpacing as top padding, matching the heading's
                        // bottom padding so the card art has equal gaps above and below.
                        Text(
                            text = stringResource(id = ObleZaStringIds.confirmCardArtCaption),
                            modifier = Modifier
                                .padding(
                                    top = dimensionResource(
                                        ObleZaDimenIds.sectionSpacing
                                    )
                                ),
                            style = AppTextStyles.bodyTextStyle()
                        )
                    }
                }
                // This footer column has no weight, so it is measured at its natural height and
                // the weighted box above takes whatever height is left; the footer therefore stays
                // pinned at the bottom and does not scroll.
                Column(
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Like the heading, the footer message overrides the column's Start alignment
                    // to centre itself.
                    Text(
                        text = stringResource(id = ObleZaStringIds.confirmFooterMessage),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                dimensionResource(
                                    ObleZaDimenIds.screenPadding
                                )
                            ),
                        style = AppTextStyles.footnoteTextStyle(),
                    )
                    // The shadow elevation reuses the sectionSpacing dimension, and the background
                    // rounds only the top two corners at 12 dp, so the button area reads as a
                    // raised sheet with a square bottom edge.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .shadow(
                                dimensionResource(
                                    ObleZaDimenIds.sectionSpacing
                                )
                            )
                            .background(
                                Color.White,
                                RoundedCornerShape(
                                    topStart = 12.dp,
                                    topEnd = 12.dp,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp,
                                )
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The test tag lets UI tests find the button by "confirmNameButton"; the
                        // loading flag and the click callback are passed through unchanged.
                        PrimaryButton(
                            text = stringResource(id = ObleZaStringIds.confirmButtonLabel),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("confirmNameButton"),
                            isLoading = isLoadingPrimaryButton,
                            onClickAction = onConfirmClick
                        )

                    }
                }
            }

        }
    )
}

/**
 * The two preview annotations render this function in light and dark themes and at several screen
 * sizes.
 */
@PreviewLightDark
@PreviewScreenSizes
@Composable
fun PreviewObleZaConfirmScreen() {
    // Only the required arguments are given, so the preview uses the defaults: default card art,
    // black name text, no loading, and an empty brand name.
    ObleZaConfirmScreen(
        name = "Smith Jane John Doe",
        onBackClick = {},
        onConfirmClick = {},
    )
}
