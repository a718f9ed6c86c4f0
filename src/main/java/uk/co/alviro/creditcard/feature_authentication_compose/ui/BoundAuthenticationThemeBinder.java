package uk.co.alviro.creditcard.feature_authentication_compose.ui;

import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

public abstract class BoundAuthenticationThemeBinder {

    /**
     * Stores the theme on the activity as given, replacing any earlier value.
     */
    public static void injectTheme(BoundAuthenticationActivity activity, ThemeProvider theme) {
        activity.theme = theme;
    }

}
