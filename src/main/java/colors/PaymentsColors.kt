package colors

import androidx.compose.ui.graphics.Color
import uk.co.alviro.library_compose_widgets.theme.colorFive
import uk.co.alviro.library_compose_widgets.theme.colorFour
import uk.co.alviro.library_compose_widgets.theme.colorSix
import uk.co.alviro.library_compose_widgets.theme.colorFourteen
import uk.co.alviro.library_compose_widgets.theme.colorOne
import uk.co.alviro.library_compose_widgets.theme.colorTen
import uk.co.alviro.library_compose_widgets.theme.colorTwo

/**
 * Colours of the payment screens: light grey page background, white content, grey separators,
 * red messages.
 */
object PaymentsColors {
    val messageText = colorTen
    val separator = colorFourteen
    val layoutBackgroundColor = colorOne
    val text = colorFive
    /** The e-statement info sheet's name for [text]. */
    fun textColor() = text
    val textSecondary = colorTwo
    val surface = Color.White
    fun background() = colorOne
    fun backgroundColor() = Color.White

    // The card payment screens' names for them, and their own: blue actions, teal default marks,
    // red for what is wrong, pale red behind a card not saved yet.
    val Background = colorOne
    val White = Color.White
    val Label = colorFive
    val DisabledLabel = colorSix
    val CheckboxChecked = colorFour
    val primary = colorFour
    val originalPrimary = colorFour
    val accent = Color(0xFF00897B)
    val error = colorTen
    val errorBackground = Color(0xFFFFEBEE)
    val greyBorder = colorFourteen
    val borderColor = colorFourteen
    val bannerDivider = colorFourteen
    val screenBackground = colorOne
    fun screenBackground() = colorOne
    fun getBackgroundColor() = colorOne
    val alertColor = colorTen
    val minimumDueColor = colorSix
    val DescriptionTextColor = colorTwo
    val PanelBackgroundColor = colorOne
}
