package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.ui.graphics.Color

/** The background of a full screen's content. */
val ScreenBackgroundColor = Color.White
