package colors

import androidx.compose.ui.graphics.Color
import uk.co.alviro.library_compose_widgets.theme.colorFive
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
    val textSecondary = colorTwo
    val surface = Color.White
    fun background() = colorOne
    fun backgroundColor() = Color.White
}
