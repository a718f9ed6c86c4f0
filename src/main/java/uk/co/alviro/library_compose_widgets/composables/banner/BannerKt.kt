/*
 * Draws a notification banner in Compose: a Surface supplies the shape, background colour and
 * optional whole-banner click. Inside, a padded Box holds a row with an optional tinted icon
 * beside a title and optional subtitle. When both a dismiss callback and a subtitle are given, a
 * small close icon is layered over the top-end corner. The preview functions render the banner
 * inside the library theme.
 */
package uk.co.alviro.library_compose_widgets.composables.banner

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import uk.co.alviro.library_compose_widgets.R
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.SecondaryTextColor
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Only title and testTag are required; leaving onClick null disables the ripple and click handling
 * instead of installing a no-op.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
fun Banner(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String? = null,
    @DrawableRes iconId: Int? = null,
    iconTint: Color = Color.Black,
    onClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    testTag: String,
    iconVerticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    backgroundColor: Color = Color.Unspecified,
    subtitleColor: Color = SecondaryTextColor,
    roundedCorners: Boolean = true,
) {
    // The remember keyed on onClick keeps one lambda instance until onClick changes, so
    // recomposition does not hand clickable a new callback each time. The Int overload of
    // RoundedCornerShape is a percentage, so a banner 80dp tall gets 8dp corners, and 0 gives
    // square corners.
    Surface(
        modifier = modifier
            .clickable(
                enabled = onClick != null,
                onClick = remember(onClick) { { onClick?.invoke() } },
            )
            .testTag(testTag),
        shape = RoundedCornerShape(if (roundedCorners) 10 else 0),
        color = backgroundColor,
    ) {
        // The Box stacks its children, which lets the close icon sit over the top-end of the row
        // rather than taking space in it; the 16dp padding applies on every side.
        Box(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon's own align overrides the row's centre alignment, so callers can pin it
                // to the top or bottom of a tall text column; the end padding keeps 16dp between
                // the icon and the text.
                if (iconId != null) {
                    Image(
                        painter = painterResource(iconId),
                        colorFilter = ColorFilter.tint(iconTint),
                        contentDescription = stringResource(R.string.banner_icon_content_description),
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .align(iconVerticalAlignment),
                    )
                }
                Column {
                    Text(
                        text = title,
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Thin,
                        // Slightly wider spacing when an icon is shown
                        letterSpacing = if (iconId != null) 0.01.em else TextUnit.Unspecified,
                    )
                    // The 4dp spacer is emitted only with the subtitle, so a title-only banner has
                    // no trailing gap.
                    if (subTitle != null) {
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = subTitle,
                            color = subtitleColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
            // The dismiss icon is only shown together with a subtitle
            if (onDismiss != null && subTitle != null) {
                // This icon has its own clickable, separate from the Surface's, and its 15dp size
                // is fixed and independent of the text size.
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.banner_close_content_description),
                    modifier = Modifier
                        .size(15.dp, 15.dp)
                        .align(Alignment.TopEnd)
                        .clickable(onClick = remember(onDismiss) { { onDismiss() } }),
                )
            }
        }
    }
}

/**
 * Title-only preview with an icon and square corners; the close drawable stands in as the icon.
 */
@Composable
@Preview
fun BannerWithIcon() {
    ComposableTheme(themeFor()) {
        Banner(
            title = "Banner title",
            iconId = R.drawable.ic_close,
            testTag = "banner",
            roundedCorners = false,
        )
    }
}

@Composable
@Preview
fun BannerWithIconAndCorners() {
    ComposableTheme(themeFor()) {
        Banner(
            title = "Banner title",
            iconId = R.drawable.ic_close,
            testTag = "banner",
            roundedCorners = true,
        )
    }
}

/**
 * Preview with an empty dismiss callback, which, together with the subtitle, is needed for the
 * close icon to appear.
 */
@Composable
@Preview
fun BannerWithSubTitle() {
    ComposableTheme(themeFor()) {
        Banner(
            title = "Banner title",
            subTitle = "Banner subtitle",
            onDismiss = {},
            testTag = "banner",
        )
    }
}
