package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.foundation.j_2

data class ThemeBorders(
    val secondaryButtonBorder: j_2? = null,
) {
    companion object {
        /**
         * The default has no secondaryButtonBorder, so readers receive null.
         */
        private val Default = ThemeBorders()

        fun getDefaultBorders() = Default
    }
}
