/*
 * Fixed sample card data for the two-page pager preview, where both pages show the same last four
 * cardNumber digits.
 */
package uk.co.alviro.library_compose_widgets.composables.pagers

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import resources.BrandNavigator

internal class CardPreviewTwo {
    private val visible: Boolean = true
    private val masked: Boolean = true
    val selected: Boolean
        get() = false
    val cardNumber: String = "1234"
    val cardColor: Int
        get() = BrandNavigator.a
    /**
     * Black packed into an ARGB Int once, at construction.
     */
    val textColor: Int = Color.Black.toArgb()
}
