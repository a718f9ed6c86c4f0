/*
 * Builds a scrollable information screen on a white background: a centred image, then a bold
 * title, two groups of fixed text lines and a postal address filled from the supplied CSAddress.
 * The LazyColumn holds exactly two items, the image and one Column with all the text, so the text
 * block is composed and scrolled as a single unit. Spacing comes from the module's R dimensions
 * and ObleZaDimenIds, and the image from ObleZaDrawableIds. A preview function renders the screen
 * with a fixed address.
 */
package uk.co.alviro.creditcard.feature_card_name_options.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import typography.AppTextStyles
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaDimenIds
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaDrawableIds
import uk.co.alviro.android.dataclasses.CSAddress
import uk.co.alviro.creditcard.feature_card_name_options.R

/**
 * csAddress is read only by the final address Text, so it is the only input that changes what the
 * screen shows. Every other string is a fixed resource.
 */
@Composable
fun TellUsInfoCard(csAddress: CSAddress) {
    // background comes before padding, so the white fill covers the padded margin as well as the
    // content. Reversing the two would leave the screen_padding margin unpainted.
    LazyColumn(
        modifier = Modifier
            .background(Color.White)
            .padding(
                dimensionResource(id = R.dimen.screen_padding)
            )
    ) {
        // The image sits in its own lazy item, separate from the text item below it.
        item {
            // The centred info card image.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimensionResource(id = ObleZaDimenIds.infoCardImageBottomPadding))
            ) {
                // Alignment.Center centres horizontally because the enclosing Box fills the full
                // width. Without fillMaxWidth, the Box would wrap the image and centring would
                // have no visible effect.
                Image(
                    painter = painterResource(id = ObleZaDrawableIds.infoCardImage),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }

        // All text lines are in one item, so they are measured together rather than lazily line by
        // line.
        item {
            Column(
                modifier = Modifier
            ) {
                // The explicit fontWeight overrides whatever weight headingTextStyle carries.
                Text(
                    text = stringResource(R.string.tell_us_info_title),
                    fontWeight = FontWeight.Bold,
                    style = AppTextStyles.headingTextStyle()
                )
                // size sets both width and height. Inside a Column only the height adds a gap. The
                // next Text also adds line_spacing as top padding, so the visible gap is
                // section_spacing plus line_spacing.
                Spacer(
                    modifier = Modifier
                        .size(
                            dimensionResource(id = R.dimen.section_spacing)
                        )
                )
                // Each body line adds line_spacing above itself, so consecutive lines are
                // separated by exactly that amount.
                Text(
                    text = stringResource(R.string.tell_us_info_line_1),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.line_spacing)
                        ),
                    style = AppTextStyles.bodyTextStyle()
                )
                Text(
                    text = stringResource(R.string.tell_us_info_line_2),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.line_spacing)
                        ),
                    style = AppTextStyles.bodyTextStyle()
                )
                Text(
                    text = stringResource(R.string.tell_us_info_line_3),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.line_spacing)
                        ),
                    style = AppTextStyles.bodyTextStyle()
                )
                Text(
                    text = stringResource(R.string.tell_us_info_line_4),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.line_spacing)
                        ),
                    style = AppTextStyles.bodyTextStyle()
                )
                // screen_padding is reused here as a section gap, so changing that dimension
                // changes both the outer margin and this gap.
                Spacer(
                    modifier = Modifier
                        .size(
                            dimensionResource(id = R.dimen.screen_padding)
                        )
                )
                // The subtitle uses the body style made bold, so it matches body size while
                // standing out from the lines around it.
                Text(
                    text = stringResource(R.string.tell_us_info_subtitle),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.line_spacing)
                        ),
                    fontWeight = FontWeight.Bold,
                    style = AppTextStyles.bodyTextStyle()
                )
                Text(
                    text = stringResource(R.string.tell_us_info_line_5),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.line_spacing)
                        ),
                    style = AppTextStyles.bodyTextStyle()
                )
                Text(
                    text = stringResource(R.string.tell_us_info_line_6),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.line_spacing)
                        ),
                    style = AppTextStyles.bodyTextStyle()
                )
                Text(
                    text = stringResource(R.string.tell_us_info_line_7),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.line_spacing)
                        ),
                    style = AppTextStyles.bodyTextStyle()
                )
                // The tell_us_info_address resource must declare four format placeholders. The
                // Text below passes line1, line2, city and postCode as positional arguments.
                Spacer(
                    modifier = Modifier
                        .size(
                            dimensionResource(id = R.dimen.section_spacing)
                        )
                )
                // Address lines are filled into the formatted string in order
                Text(
                    text = stringResource(
                        R.string.tell_us_info_address,
                        csAddress.line1, csAddress.line2, csAddress.city, csAddress.postCode
                    ),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.line_spacing)
                        ),
                    style = AppTextStyles.bodyTextStyle()
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewTellUsInfoCard() {
    // Passes a CSAddress built from literal strings, so the address line can be seen in the
    // preview without real data.
    TellUsInfoCard(CSAddress("line1", "line2", "city", "postcode"))
}
