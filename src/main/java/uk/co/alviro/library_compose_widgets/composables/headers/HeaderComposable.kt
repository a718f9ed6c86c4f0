/*
 * Draws a full-width header: a 40dp bar with an optional left icon button and up to two right icon
 * buttons, then a padded row that can show a bold title, a drawable logo, or both. Each element
 * appears only when its argument is non-null, and each has a test tag so UI tests can find it. The
 * sample lambdas and the Test functions call HeaderComposable with different argument mixes. The
 * Test functions wrap it in ComposableTheme.
 */
package uk.co.alviro.library_compose_widgets.composables.headers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import resources.Drawables
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

// Sample header with an icon, using the theme's colours.
val headerWithIconContent: @Composable () -> Unit = {
    HeaderComposable(
        background = MaterialTheme.colors.primaryVariant,
        iconTint = MaterialTheme.colors.onPrimary,
        rightIcon1 = ImageVector.vectorResource(Drawables.iconDefault),
        title = "Please provide your Login details blah blah blah",
    )
}

// Sample header without an icon, using the theme's colours.
val headerWithoutIconContent: @Composable () -> Unit = {
    HeaderComposable(
        background = MaterialTheme.colors.primaryVariant,
        iconTint = MaterialTheme.colors.onPrimary,
        title = "Please provide your Login details blah blah blah",
    )
}

// Sample header in the styled variant, with an icon and a back action icon.
val styledHeaderContent: @Composable () -> Unit = {
    HeaderComposable(
        rightIcon1 = ImageVector.vectorResource(Drawables.iconVariant),
        leftIcon = ImageVector.vectorResource(Drawables.iconBackAction),
        logo = Drawables.imageVariant
    )
}


/**
 * Defaults for background and iconTint are read from MaterialTheme at call time, so they follow
 * whichever theme encloses the call. Click callbacks default to no-ops, and logo is a drawable
 * resource ID passed to painterResource.
 */
@Composable
fun HeaderComposable(
    modifier: Modifier = Modifier,
    background: Color = MaterialTheme.colors.primary,
    leftIcon: ImageVector? = null,
    onLeftIconClick: () -> Unit = {},
    rightIcon1: ImageVector? = null,
    rightIcon2: ImageVector? = null,
    onRightIcon1Click: () -> Unit = {},
    onRightIcon2Click: () -> Unit = {},
    iconTint: Color = MaterialTheme.colors.onPrimary,
    title: String? = null,
    logo: Int? = null
) {
    // The caller's modifier is applied first and this chain follows it. Background comes before
    // padding, so the 32dp bottom padding is painted in the background colour too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(background)
            .padding(
                bottom = 32.dp
            ),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {

        // Row for Header Bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            // Left icon.
            leftIcon?.let {
                // Shown only when leftIcon is set. When it is null, the bar starts directly with
                // the spacer.
                IconButton(
                    onClick = onLeftIconClick,
                    modifier = Modifier.testTag("header_left_icon")
                ) {
                    Icon(imageVector = it, contentDescription = "Arrow Back", tint = iconTint)
                }
            }

            // Weighted space
            Spacer(modifier = Modifier.weight(1f))

            // Right icons.
            rightIcon2?.let {
                // The weighted spacer above takes all leftover width, so the right icons stay at
                // the end of the bar even with no left icon. rightIcon2 is placed before
                // rightIcon1, so rightIcon1 is always the rightmost.
                IconButton(
                    onClick = onRightIcon2Click,
                    modifier = Modifier.testTag("header_right_icon_2")
                ) {
                    Icon(imageVector = it, contentDescription = "Switch User", tint = iconTint)
                }
            }

            rightIcon1?.let {
                IconButton(
                    onClick = onRightIcon1Click,
                    modifier = Modifier.testTag("header_right_icon_1")
                ) {
                    Icon(imageVector = it, contentDescription = "Help", tint = iconTint)
                }
            }

        }
        // This second row has 16dp side padding and holds the title and logo side by side. Its
        // height follows the taller of the two.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
        ) {
            // Title
            if (title != null) {
                // The title colour comes from the theme's onPrimary, not from iconTint or the
                // background argument.
                Text(
                    text = title,
                    modifier = Modifier.testTag("header_title"),
                    style = MaterialTheme.typography.h6.copy(
                        color = MaterialTheme.colors.onPrimary,
                        fontWeight = FontWeight.Bold
                    )
                )
            }

            // Logo
            if (logo != null) {
                // Row measures unweighted children in order, so fillMaxWidth gives the logo only
                // the width the title left over. With no title, it spans the whole padded row. It
                // sits at the row's bottom and has a null content description.
                Image(
                    painter = painterResource(logo),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .fillMaxWidth()
                        .testTag("header_logo")
                )
            }
        }
    }
}

/**
 * Sample with only a back arrow, inside a ComposableTheme built from themeFor(true).
 */
@Composable
fun TestBipHeaderDefault() {
    ComposableTheme(themeFor(true)) {
        HeaderComposable(
            leftIcon = Icons.Default.ArrowBack,
        )
    }
}

/**
 * Sample with two right icons and the title "Login". Info ends up rightmost because it is
 * rightIcon1.
 */
@Composable
fun TestBipHeaderNoArrow() {
    ComposableTheme(themeFor(true)) {
        HeaderComposable(
            rightIcon1 = Icons.Outlined.Info,
            rightIcon2 = Icons.Default.People,
            title = "Login"
        )
    }
}

/**
 * Like the first sample plus a title, but this theme comes from themeFor with its default
 * argument.
 */
@Composable
fun TestBopHeader() {
    ComposableTheme(themeFor()) {
        HeaderComposable(
            leftIcon = Icons.Default.ArrowBack,
            title = "Header Title"
        )
    }
}
