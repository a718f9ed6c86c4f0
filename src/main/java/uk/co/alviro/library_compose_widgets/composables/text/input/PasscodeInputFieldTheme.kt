/*
 * Describes the colours a passcode input field uses in each state, as two preset variants of one
 * sealed type. ThemeColor properties are looked up in the surrounding MaterialTheme when read
 * inside a composable, so they follow the app palette, while plain Color properties stay fixed.
 * Callers pick a variant and can change single defaults through its constructor or copy.
 */
package uk.co.alviro.library_compose_widgets.composables.text.input

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import uk.co.alviro.library_compose_widgets.theme.colorFifteen
import uk.co.alviro.library_compose_widgets.theme.colorSeventeen
import uk.co.alviro.library_compose_widgets.theme.colorSixteen

sealed class PasscodeInputFieldTheme {
    abstract val textColor: Color
    abstract val hintColor: Color
    /**
     * Properties typed ThemeColor must be turned into a colour through ThemeColor.color during
     * composition; Color-typed ones are used as they are.
     */
    abstract val borderEnabledColor: ThemeColor
    abstract val borderFocusedColor: ThemeColor
    abstract val borderDisabledColor: Color
    abstract val backgroundEnabledColor: ThemeColor
    abstract val backgroundDisabledColor: Color
    abstract val backgroundFocusedColor: ThemeColor
    abstract val errorColor: ThemeColor

    /**
     * Dark preset: white text and hint, primary-coloured border, and colorSeventeen for both the
     * disabled border and the disabled background.
     */
    data class BipDark(
        override var textColor: Color = Color.White,
        override val hintColor: Color = Color.White,
        override val borderEnabledColor: ThemeColor = ThemeColor.PRIMARY,
        override val borderFocusedColor: ThemeColor = ThemeColor.PRIMARY,
        override val borderDisabledColor: Color = colorSeventeen,
        override val backgroundEnabledColor: ThemeColor = ThemeColor.PRIMARY_VARIANT,
        override val backgroundDisabledColor: Color = colorSeventeen,
        override val backgroundFocusedColor: ThemeColor = ThemeColor.PRIMARY,
        override val errorColor: ThemeColor = ThemeColor.ERROR,
    ) :
        PasscodeInputFieldTheme()

    /**
     * In both presets textColor is a var, so it is the only property that can be reassigned after
     * construction.
     */
    data class Default(
        override var textColor: Color = Color.Black,
        override val hintColor: Color = colorFifteen,
        override val borderEnabledColor: ThemeColor = ThemeColor.BORDER,
        override val borderFocusedColor: ThemeColor = ThemeColor.PRIMARY,
        override val borderDisabledColor: Color = colorFifteen,
        override val backgroundEnabledColor: ThemeColor = ThemeColor.BACKGROUND,
        override val backgroundDisabledColor: Color = colorSixteen,
        override val backgroundFocusedColor: ThemeColor = ThemeColor.BACKGROUND,
        override val errorColor: ThemeColor = ThemeColor.ERROR,
    ) :
        PasscodeInputFieldTheme()

    enum class ThemeColor {
        PRIMARY,
        PRIMARY_VARIANT,
        BACKGROUND,
        BORDER,
        ERROR;

        // Resolves the entry against the current material colour scheme
        val color: Color
            @Composable
            get() = when (this) {
                PRIMARY -> MaterialTheme.colors.primary
                BACKGROUND -> MaterialTheme.colors.background
                // BORDER ignores the scheme and always gives colorFifteen, which Default also uses
                // for its hint and disabled border.
                BORDER -> colorFifteen
                PRIMARY_VARIANT -> MaterialTheme.colors.primaryVariant
                ERROR -> MaterialTheme.colors.error
            }
    }
}
