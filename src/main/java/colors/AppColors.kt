package colors

import androidx.compose.ui.graphics.Color
import uk.co.alviro.library_compose_widgets.theme.colorFive
import uk.co.alviro.library_compose_widgets.theme.colorFour
import uk.co.alviro.library_compose_widgets.theme.colorFourteen
import uk.co.alviro.library_compose_widgets.theme.colorOne

/**
 * Colours of the credit coach cards: light grey backgrounds, near-black text, a blue active
 * indicator with a soft blue shadow.
 */
object AppColors {
    val BASIC_TEXT = colorFive
    val list_background_grey = colorOne

    fun background() = Color.White
    fun screenBackground() = colorOne
    fun primaryTextColor() = colorFive
    fun dividerColor() = colorFourteen
    fun activeIndicator() = colorFour
    fun activeShadow() = colorFour.copy(alpha = 0.3f)
}
