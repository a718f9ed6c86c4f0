/*
 * Supplies a customised theme. Most getters start from a Companion default and return a copy with
 * their own values, while typography returns the default as it is.
 */
package uk.co.alviro.library_compose_widgets.theme;

import androidx.compose.ui.graphics.q0_2;
import androidx.compose.ui.graphics.s0_2;

/**
 * Theme provider that adjusts the default borders, dimensions, shapes, colours and checkbox settings.
 */
public final class NewDayTheme implements NewDayThemeProvider{

    /**
     * Single shared instance behind a private constructor.
     */
    public static final NewDayTheme instance = new NewDayTheme();

    private NewDayTheme() {
    }

    @Override
    public ThemeBorders getButtonTheme() {
        ThemeBorders bottomSheet = ThemeBorders.Companion.getDefault();
        // The border passed to copy comes from k_2.a, given c0.h.k(2) and palette colour
        // twenty-two.
        return bottomSheet.copy(androidx.compose.foundation.k_2.a(c0.h.k(2), NewDayColorPalette.getColorTwentyTwo()));
    }

    @Override
    public ThemeDimensions getCardTheme() {
        ThemeDimensions defaultDimens = ThemeDimensions.Companion.getDefault();
        // copy gets two values, each passed through c0.h.k: 0 and 46.
        return defaultDimens.copy(c0.h.k(0), c0.h.k(46));
    }

    @Override
    public ThemeShapes getChipTheme() {
        ThemeShapes defaultShapes = ThemeShapes.Companion.getDefault();
        return defaultShapes.copy(y.h.a(75f));
    }

    @Override
    public ThemeColors getColorScheme() {
        ThemeColors defaultUIColors = ThemeColors.Companion.getDefault();
        // Arguments are positional: a boolean, then twenty-one colour longs, then 19201 and null,
        // so moving a value changes which ThemeColors property it sets. The last colour comes from
        // the same literal as the sixteenth, through q0_2.t with the arguments NewDayDefaults uses
        // for its disabled primary colour.
        return ThemeColors.copy$default(
                defaultUIColors,
                false,
                s0_2.c(4286599410L),
                q0_2.b.k(),
                s0_2.c(4294902015L),
                s0_2.c(4279765557L),
                s0_2.c(4278845470L),
                q0_2.b.k(),
                s0_2.c(4291887313L),
                0L,
                0L,
                s0_2.c(4278845470L),
                0L,
                s0_2.c(4278845470L),
                s0_2.c(4278845470L),
                0L,
                s0_2.c(4288413440L),
                s0_2.c(4278845470L),
                s0_2.c(4289899466L),
                q0_2.b.i(),
                s0_2.c(4278845470L),
                s0_2.c(4289899466L),
                q0_2.t(
                        s0_2.c(4288413440L), 0.2f, 0f, 0f, 0f, 14, null),
                19201,
                null
        );
    }

    @Override
    public ThemeBooleans getCheckboxTheme() {
        // Copies the default with false as its one argument.
        return ThemeBooleans.Companion.getDefault().copy(false);
    }

    @Override
    public ThemeTypography getTypographyTheme() {
        return ThemeTypography.Companion.getDefault();
    }
}
