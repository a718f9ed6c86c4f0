package theme

import androidx.compose.ui.graphics.Color
import uk.co.alviro.library_compose_widgets.theme.colorFive
import uk.co.alviro.library_compose_widgets.theme.colorFour
import uk.co.alviro.library_compose_widgets.theme.colorFourteen
import uk.co.alviro.library_compose_widgets.theme.colorNine
import uk.co.alviro.library_compose_widgets.theme.colorOne
import uk.co.alviro.library_compose_widgets.theme.colorSix
import uk.co.alviro.library_compose_widgets.theme.colorTen
import uk.co.alviro.library_compose_widgets.theme.colorThirteen
import uk.co.alviro.library_compose_widgets.theme.colorTwo

/**
 * Colours of the credit coach and instalment plan screens, from the widget library's palette:
 * near-black text, grey secondary text, blue links and buttons, green for good news, red for errors.
 */
object AppColors {
    val charcoalGrey = Color(0xFF36454F)
    val rangeLabelGrey = colorTwo
    val sliderGrey = colorThirteen
    val superLightGreyBlue = Color(0xFFEEF2F6)
    val textSecondary = colorTwo
    val textLink = colorFour

    fun background() = Color.White
    fun screenBackground() = colorOne
    fun primaryBackground() = Color.White
    fun surface() = Color.White
    fun textPrimary() = colorFive
    fun textColor() = colorFive
    fun getTextColor() = colorFive
    fun textSecondary() = colorTwo
    fun textLink() = colorFour
    fun buttonColor() = colorFour
    fun neutral() = colorSix
    fun dividerColor() = colorFourteen
    fun positive() = colorNine
    fun error() = colorTen
    fun errorColor() = colorTen
}
