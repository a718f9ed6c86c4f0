// Kotlin source of NewDayDefaults (the trace names in NewDayDefaults.java point at Defaults.kt): the Java
// copy is Compose-compiler output and stays out of the build.
package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Button colours built from the current theme colours.
 */
object NewDayDefaults {

    /**
     * Disabled background is the primary button colour at alpha 0.2; the other three colours are
     * read directly from the theme.
     */
    @Composable
    fun primaryButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.newDayColors.primaryButtonColor,
        contentColor = MaterialTheme.newDayColors.primaryButtonTextColor,
        disabledBackgroundColor = MaterialTheme.newDayColors.primaryButtonColor.copy(alpha = 0.2f),
        disabledContentColor = MaterialTheme.newDayColors.primaryButtonTextWithAlphaColor,
    )

    // Same layout as primaryButtonColors; here the disabled background is a dedicated theme colour.
    @Composable
    fun secondaryButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.newDayColors.secondaryButtonColor,
        contentColor = MaterialTheme.newDayColors.secondaryButtonTextColor,
        disabledBackgroundColor = MaterialTheme.newDayColors.secondaryButtonDisabledColor,
        disabledContentColor = MaterialTheme.newDayColors.secondaryButtonTextWithAlphaColor,
    )
}
