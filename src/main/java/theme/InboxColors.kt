package theme

import androidx.compose.ui.graphics.Color

// The inbox screens' colours: dark text on light backgrounds, read messages in grey.
val ND_BLACK = Color.Black
val ND_WHITE = Color.White
val TextColour = Color(0xFF222222)
val backgroundColor = Color.White
val primaryTextColor = Color(0xFF222222)
val secondaryTextColor = Color(0xFF767676)
val typographyColor = Color(0xFF444444)
