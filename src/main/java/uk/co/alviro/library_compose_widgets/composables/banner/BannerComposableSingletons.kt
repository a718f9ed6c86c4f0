/*
 * Holds three composable lambdas as object properties, so each access returns the same lambda
 * instance. Every lambda draws one Banner inside a Column with 16 dp padding, top arrangement and
 * start alignment. The first two show an icon banner and differ only in corner rounding. The third
 * shows the action variant, with a subtitle and action handler instead of an icon and click
 * handler.
 */
package uk.co.alviro.library_compose_widgets.composables.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import icons.BannerIcons

internal object BannerComposableSingletons {
    /**
     * Icon banner with a long title and a no-op click handler; roundedCorners is left to Banner's
     * default.
     */
    val `bannerLambda1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Banner(
                title = "You are displaying stability in the management of your accounts by maintaining your accounts for a long time",
                icon = BannerIcons.bannerIcon,
                onClick = {},
                testTag = "BannerTag"
            )
        }
    }

    /**
     * Same title, icon and tag as bannerLambda1, but roundedCorners = false gives square corners.
     */
    val `bannerLambda2`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Banner(
                title = "You are displaying stability in the management of your accounts by maintaining your accounts for a long time",
                icon = BannerIcons.bannerIcon,
                onClick = {},
                testTag = "BannerTag",
                roundedCorners = false
            )
        }
    }

    /**
     * Passes subtitle and onActionClick instead of icon and onClick, showing the banner's action
     * variant with a long subtitle.
     */
    val `bannerLambda3`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Banner(
                title = "Start building better credit",
                subtitle = "Check Aqua Coach now. This is a long subtitle description",
                onActionClick = {},
                testTag = "BannerTag"
            )
        }
    }
}
