package colors

import androidx.compose.ui.graphics.Color

/** The light grey outline of the set-up cards. */
val cardBorderColor = Color(0xFFE0E0E0)
