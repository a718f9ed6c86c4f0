package theme

import androidx.compose.ui.graphics.Color

/** The rule between the help sheet's rows. */
val DividerColor = Color(0xFFDDDDDD)

/** The teal of the help sheet's links. */
val V2Teal = Color(0xFF00838F)
