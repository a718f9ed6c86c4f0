/*
 * Renders a rounded card that shows an optional name line, a type line and then two captioned
 * columns, with duration on the left and interest on the right, separated by a full-width divider.
 * Every element is placed through ConstraintLayout references. The caller's strings go straight
 * into StyleableText elements, and the two captions come from string resources. The name row is
 * composed only when its text is non-empty, and the type row switches its anchor to match. Two
 * previews render the card with a name and without one.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import resources.R

import typography.NewDayTypography

import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.library_compose_widgets.theme.background
import uk.co.alviro.library_compose_widgets.theme.textPrimary

/**
 * optionName defaults to an empty string, which removes the top row. The other three strings are
 * shown exactly as passed, so any formatting such as currency symbols must already be in them.
 */
@Composable
fun InfoTable(
    modifier: Modifier = Modifier,
    optionName: String = "",
    optionType: String,
    durationTime: String,
    interestAmount: String
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = background,
                shape = RoundedCornerShape(
                    size = 8.dp
                )
            )
    ) {

        // All seven references are always created, including tvOptionName when no name is
        // composed. It is safe because tvOptionName is only used as an anchor under the same
        // non-empty check.
        val (
            tvOptionName,
            tvOptionType,
            tvDurationTitle,
            divider,
            tvDurationTime,
            tvInterestAmountTitle,
            tvInterestAmount
        ) = createRefs()


        // An empty name composes nothing here, so the row takes up no space instead of leaving a
        // blank line.
        if (optionName.isNotEmpty()) {
            StyleableText(
                modifier = Modifier
                    .constrainAs(
                        ref = tvOptionName
                    ) {
                        top.linkTo(
                            anchor = parent.top,
                            margin = 16.dp
                        )
                        start.linkTo(
                            anchor = parent.start,
                            margin = 16.dp
                        )
                    },
                text = optionName,
                style = TextStyle(
                    color = textPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }

        StyleableText(
            modifier = Modifier
                .constrainAs(
                    ref = tvOptionType
                ) {
                    // The anchor and margin are chosen together. With no name, the type row sits
                    // 16dp below the card top. With "Option A", it sits 8dp below the name, which
                    // is itself 16dp from the top, so the first line of text starts 16dp down in
                    // both cases.
                    top.linkTo(
                        anchor = if (optionName.isEmpty()) parent.top else tvOptionName.bottom,
                        margin = if (optionName.isEmpty()) 16.dp else 8.dp
                    )
                    start.linkTo(
                        anchor = parent.start,
                        margin = 16.dp
                    )
                },
            text = optionType,
            style = NewDayTypography.f14_24_300_dark
        )

        // The left caption hangs 16dp below the type row. The right caption uses the same anchor
        // and margin, so the two captions share a top edge.
        StyleableText(
            modifier = Modifier
                .constrainAs(
                    ref = tvDurationTitle
                ) {
                    top.linkTo(
                        anchor = tvOptionType.bottom,
                        margin = 16.dp
                    )
                    start.linkTo(
                        anchor = parent.start,
                        margin = 16.dp
                    )
                },
            text = stringResource(id = R.string.length_of_time),
            style = NewDayTypography.customCaption1.copy(
                color = textPrimary
            )
        )

        // This caption is pinned to the end edge rather than the start, which puts it in the
        // right-hand column opposite the duration caption.
        StyleableText(
            modifier = Modifier
                .constrainAs(
                    ref = tvInterestAmountTitle
                ) {
                    top.linkTo(
                        anchor = tvOptionType.bottom,
                        margin = 16.dp
                    )
                    end.linkTo(
                        anchor = parent.end,
                        margin = 16.dp
                    )
                },
            text = stringResource(id = R.string.expanded_estimated_total_interest),
            style = NewDayTypography.customCaption1.copy(
                color = textPrimary
            )
        )

        Divider(
            modifier = Modifier
                .constrainAs(
                    ref = divider
                ) {
                    // The divider takes its vertical position only from the left caption's bottom
                    // edge.
                    top.linkTo(
                        anchor = tvDurationTitle.bottom,
                        margin = 8.dp
                    )
                    start.linkTo(
                        anchor = parent.start,
                        margin = 16.dp
                    )
                    end.linkTo(
                        anchor = parent.end,
                        margin = 16.dp
                    )
                    // fillToConstraints stretches the divider between its start and end links, so
                    // it spans the card width minus 16dp on each side.
                    width = Dimension.fillToConstraints
                }
        )

        StyleableText(
            modifier = Modifier
                .constrainAs(
                    ref = tvDurationTime
                ) {
                    top.linkTo(
                        anchor = divider.bottom,
                        margin = 8.dp
                    )
                    start.linkTo(
                        anchor = parent.start,
                        margin = 16.dp
                    )
                    // This is the only element linked to the parent bottom. The card's height
                    // therefore ends 16dp below the duration value.
                    bottom.linkTo(
                        anchor = parent.bottom,
                        margin = 16.dp
                    )
                },
            text = durationTime,
            style = NewDayTypography.f14_20_400_glyph_dark
        )

        StyleableText(
            modifier = Modifier
                .constrainAs(
                    ref = tvInterestAmount
                ) {
                    // The interest value uses the same divider anchor as the duration value, so
                    // the two values line up on one baseline row.
                    top.linkTo(
                        anchor = divider.bottom,
                        margin = 8.dp
                    )
                    end.linkTo(
                        anchor = parent.end,
                        margin = 16.dp
                    )
                },
            text = interestAmount,
            style = NewDayTypography.f14_20_400_glyph_dark
        )

    }
}

@Preview
@Composable
fun InfoTablePreview() {
    // Supplies every argument, so this preview shows the name row above the type row.
    InfoTable(
        optionName = "Option A",
        optionType = "Contractual minimum payment",
        durationTime = "20 years and 11 months",
        interestAmount = "£2,580"
    )
}

@Preview
@Composable
fun InfoTableNoNamePreview() {
    // Leaves out optionName, so this preview shows the type row moved up to the card's top margin.
    InfoTable(
        optionType = "Contractual minimum payment",
        durationTime = "20 years and 11 months",
        interestAmount = "£2,580"
    )
}
