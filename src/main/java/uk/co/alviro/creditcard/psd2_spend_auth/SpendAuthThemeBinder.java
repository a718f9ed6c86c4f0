package uk.co.alviro.creditcard.psd2_spend_auth;

import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

/** The members injector of SpendAuthActivity: the activity component sets its theme. */
public abstract class SpendAuthThemeBinder {

    public static void injectTheme(SpendAuthActivity activity, ThemeProvider theme) {
        activity.theme = theme;
    }
}
