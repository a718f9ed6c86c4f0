package pd

import uk.co.alviro.library_compose_widgets.theme.colorFour

/** The sign-in screens' primary colour. */
object AppColors {
    val primary = colorFour
}
