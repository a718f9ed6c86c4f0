package ed

import uk.co.alviro.library_compose_widgets.theme.colorFive
import uk.co.alviro.library_compose_widgets.theme.colorTwo

/** Text colours of the credit coach terms screen. */
object AppColors {
    val textColor = colorFive
    val secondaryTextColor = colorTwo
}
