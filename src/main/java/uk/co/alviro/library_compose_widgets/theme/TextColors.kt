package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Secondary text: the surface's content colour at medium emphasis.
 */
val SecondaryTextColor: Color
    @Composable
    get() = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)

// The track behind a progress bar, and the credit limit under it.
val ProgressTrackColor = colorSeven
val CreditLimitTextColor = colorTwo

// The rounded bar that holds a screen's call-to-action buttons, on the theme's surface.
val SurfaceColor: Color
    @Composable
    get() = MaterialTheme.colors.surface
val BottomBarColor: Color
    @Composable
    get() = MaterialTheme.colors.surface
