package styles

import androidx.compose.ui.graphics.Color
import uk.co.alviro.library_compose_widgets.theme.colorFive

/**
 * Colours of the direct-debit banners: pale amber for out of cycle, pale blue for in cycle.
 */
object BannerColors {
    fun outOfCycleBackgroundColor() = Color(0xFFFFF3E0)
    fun outOfCycleContentColor() = colorFive
    fun inCycleBackgroundColor() = Color(0xFFE3F2FD)
    fun warningBorder() = Color(0xFFF57C00)
    fun warningText() = colorFive
    fun infoBorder() = Color(0xFF1565C0)
}
