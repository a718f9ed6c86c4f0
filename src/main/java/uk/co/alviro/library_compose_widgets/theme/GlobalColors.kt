package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.ui.graphics.Color

/** Colours that do not change with the theme. */
object GlobalColors {
    val WHITE = Color.White
    val UNCHECKED_TRACK = Color(0xFFBDBDBD)
}
