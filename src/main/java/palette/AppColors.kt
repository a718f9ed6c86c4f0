package palette

import uk.co.alviro.library_compose_widgets.theme.colorTwo

/** Text colour of the unselected credit coach tab. */
object AppColors {
    fun unselectedTextColor() = colorTwo
}
