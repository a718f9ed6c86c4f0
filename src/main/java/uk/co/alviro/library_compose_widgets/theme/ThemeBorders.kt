/*
 * Theme borders; by default there is no secondary button border, so the shared default's value is
 * null.
 */
package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.foundation.BorderStroke

data class ThemeBorders(
    val secondaryButtonBorder: BorderStroke? = null,
) {
    companion object {
        private val Default = ThemeBorders()

        fun getDefaultBorders() = Default
    }
}
