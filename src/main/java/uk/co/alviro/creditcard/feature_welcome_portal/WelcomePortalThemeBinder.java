package uk.co.alviro.creditcard.feature_welcome_portal;

import uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider;

/** The members injector of WelcomePortalActivity: the activity component sets its theme. */
public abstract class WelcomePortalThemeBinder {

    public static void injectTheme(WelcomePortalActivity activity, NewDayThemeProvider theme) {
        activity.theme = theme;
    }
}
