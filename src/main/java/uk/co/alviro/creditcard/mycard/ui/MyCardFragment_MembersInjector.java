package uk.co.alviro.creditcard.mycard.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that MyCardFragment has injected.
public final class MyCardFragment_MembersInjector {
    private MyCardFragment_MembersInjector() {
    }

    public static void injectFeatureToggles(uk.co.alviro.creditcard.mycard.ui.MyCardFragment instance, app.config2.FeatureToggles value) {
        instance.featureToggles = value;
    }

    public static void injectTheme(uk.co.alviro.creditcard.mycard.ui.MyCardFragment instance, uk.co.alviro.library_compose_widgets.theme.AppThemeProvider value) {
        instance.theme = value;
    }
}
