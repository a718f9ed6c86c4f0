package uk.co.alviro.creditcard.carbon_calculator.ui;

import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

/** The members injector of CarbonCalculatorActivity: the activity component sets its theme. */
public abstract class CarbonCalculatorThemeBinder {

    public static void injectTheme(CarbonCalculatorActivity activity, ThemeProvider theme) {
        activity.theme = theme;
    }
}
