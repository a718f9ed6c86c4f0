package uk.co.alviro.creditcard.feature_authentication_compose.ui;

import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

public abstract class ScaAuthenticationThemeBinder {

    /**
     * Stores the theme on the activity as given, overwriting any earlier value.
     */
    public static void injectTheme(ScaAuthenticationActivity activity, ThemeProvider theme) {
        activity.theme = theme;
    }

}
