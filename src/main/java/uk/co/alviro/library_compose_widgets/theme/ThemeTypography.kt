/*
 * Wraps a Material Typography and reads its styles through short accessors. The shared default
 * uses Material's own default Typography.
 */
package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/**
 * The text styles that ComposableTheme hands to MaterialTheme, and the buttons' label style.
 */
data class ThemeTypography(
    val typography: Typography = Typography(),
) {
    fun h1(): TextStyle = typography.h1
    fun h2(): TextStyle = typography.h2
    fun h3(): TextStyle = typography.h3
    fun h4(): TextStyle = typography.h4
    /**
     * s1 and s2 return subtitle1 and subtitle2, b1 and b2 return body1 and body2.
     */
    fun s1(): TextStyle = typography.subtitle1
    fun s2(): TextStyle = typography.subtitle2
    fun b1(): TextStyle = typography.body1
    fun b2(): TextStyle = typography.body2
    fun bu(): TextStyle = typography.button
    fun ca(): TextStyle = typography.caption
    fun ov(): TextStyle = typography.overline

    /**
     * Returns the same style as bu().
     */
    val buttonText: TextStyle get() = typography.button

    companion object {
        /**
         * Built once with the companion, so each read of default returns this same instance.
         */
        private val defaults: ThemeTypography = ThemeTypography()
        val default: ThemeTypography get() = defaults
    }
}
