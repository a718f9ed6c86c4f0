/*
 * Builds button colour sets for a composable caller. Each method reads the NewDay colours through
 * ComposableThemeKt.getNewDayColors, picks a background, a text, a disabled and a text-with-alpha
 * colour, and passes them with the composer to buttonDefaults.a. The two methods differ only in
 * their key number, the colours they read and how they get the disabled colour.
 */
package uk.co.alviro.library_compose_widgets.theme;

import androidx.compose.material.X_2;
import androidx.compose.ui.graphics.q0_2;

/**
 * Button colours built from the current theme colours.
 */
public final class NewDayDefaults {

    /**
     * Single shared instance; the constructor is private.
     */
    public static final NewDayDefaults instance = new NewDayDefaults();

    private NewDayDefaults() {
    }

    public androidx.compose.material.i primaryButtonColors(androidx.compose.runtime.g_2 composer, int changed) {
        // The same key goes to i.S below. composer.A here is matched by composer.S just before the
        // return, so an early return added in between would skip composer.S.
        composer.A( 276216251 );

        // i.S and i.R each run only when i.G returns true at their own check.
        if ( androidx.compose.runtime.i.G()) {
            androidx.compose.runtime.i.S(
                    276216251,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.theme.NewDayDefaults.primaryButtonColors (Defaults.kt:10)"
            );
        }
        androidx.compose.material.j_2 buttonDefaults = androidx.compose.material.j_2.a;

        X_2 materialTheme = X_2.a;
        int materialThemeStable = X_2.b;

        long backgroundColor = ComposableThemeKt.getNewDayColors( materialTheme, composer, materialThemeStable ).getPrimaryButtonColor();
        // The disabled background comes from the primary button colour through q0_2.t with the
        // arguments shown, instead of being read from the theme as the secondary variant does.
        long disabledColor = q0_2.t( ComposableThemeKt.getNewDayColors( materialTheme, composer, materialThemeStable ).getPrimaryButtonColor(),
                0.2f, 0f, 0f, 0f, 14, null );

        // Arguments go in this order: background, text colour, disabled background,
        // text-with-alpha colour, then the composer and two ints.
        androidx.compose.material.i buttonColors =buttonDefaults.a(
                backgroundColor,
                ComposableThemeKt.getNewDayColors( materialTheme, composer, materialThemeStable ).getPrimaryButtonTextColor(),
                disabledColor,
                ComposableThemeKt.getNewDayColors( materialTheme, composer, materialThemeStable ).getPrimaryButtonTextWithAlphaColor(),
                composer,
                androidx.compose.material.j_2.l << 12,
                0
        );
        if ( androidx.compose.runtime.i.G()) {
            androidx.compose.runtime.i.R();
        }
        composer.S();
        return buttonColors;
    }

    public androidx.compose.material.i secondaryButtonColors(androidx.compose.runtime.g_2 composer, int changed) {
        // This method's own key, used again in i.S; composer.S before the return closes what
        // composer.A opens here.
        composer.A( -1166225271 );
        if ( androidx.compose.runtime.i.G()) {
            androidx.compose.runtime.i.S(
                    -1166225271,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.theme.NewDayDefaults.secondaryButtonColors (Defaults.kt:19)"
            );
        }
        androidx.compose.material.j_2 buttonDefaults = androidx.compose.material.j_2.a;

        X_2 materialTheme = X_2.a;
        int materialThemeStable = X_2.b;

        long backgroundColor = ComposableThemeKt
                .getNewDayColors( materialTheme, composer, materialThemeStable ).getSecondaryButtonColor();

        // Read straight from the theme rather than derived, so any change to
        // getSecondaryButtonDisabledColor shows up here unchanged.
        long disabledColor = ComposableThemeKt
                .getNewDayColors( materialTheme, composer, materialThemeStable ).getSecondaryButtonDisabledColor();

        androidx.compose.material.i buttonColors =buttonDefaults.a(
                backgroundColor,
                ComposableThemeKt.getNewDayColors( materialTheme, composer, materialThemeStable ).getSecondaryButtonTextColor(),
                disabledColor,
                ComposableThemeKt.getNewDayColors( materialTheme, composer, materialThemeStable ).getSecondaryButtonTextWithAlphaColor(),
                composer,
                androidx.compose.material.j_2.l << 12,
                0
        );
        if ( androidx.compose.runtime.i.G()) {
            androidx.compose.runtime.i.R();
        }
        composer.S();
        return buttonColors;
    }
}
