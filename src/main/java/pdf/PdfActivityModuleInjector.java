package pdf;

import uk.co.alviro.creditcard.navigation.AppNavigator;

/** Sets the navigator that PdfActivityModule has injected. */
public final class PdfActivityModuleInjector {

    private PdfActivityModuleInjector() {
    }

    public static void injectAppNavigator(PdfActivityModule instance, AppNavigator appNavigator) {
        instance.appNavigator = appNavigator;
    }
}
