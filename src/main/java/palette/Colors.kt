package palette

import androidx.compose.ui.graphics.Color
import uk.co.alviro.library_compose_widgets.theme.colorTen

/**
 * Text colours of amount fields: red for errors, full black for placeholders.
 */
object Colors {
    val Error = colorTen
    val Black_o100 = Color.Black
}
