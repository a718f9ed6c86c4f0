package theme

import androidx.compose.ui.graphics.Color

/** The rule between the help sheet's rows. */
val DividerColor = Color(0xFFDDDDDD)

/** The teal of the help sheet's links. */
val V2Teal = Color(0xFF00838F)

/** The transaction detail card's colours: grey values and light-grey dividers. */
object NDColors {
    val ValueText = Color(0xFF595959)
    val Grey300 = Color(0xFFE0E0E0)
}

/** The location card's near-black text. */
val TextPrimary = Color(0xFF1A1A1A)
