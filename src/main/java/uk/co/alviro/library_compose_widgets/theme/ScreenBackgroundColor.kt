package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The background of a full screen's content. */
val ScreenBackgroundColor = Color.White

/** The theme's background colour, behind a screen's content. */
val backgroundColor: Color
    @Composable @ReadOnlyComposable get() = MaterialTheme.colors.background
