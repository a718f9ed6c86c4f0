package typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** The app's type scale: Material's. */
object AppTypography {
    fun h4(): TextStyle = Typography().h4

    // A section heading and an accordion's title.
    fun heading(): TextStyle = Typography().h6

    fun accordionTitle(): TextStyle = Typography().subtitle1
}
