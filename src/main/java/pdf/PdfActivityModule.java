package pdf;

import uk.co.alviro.creditcard.navigation.AppNavigator;

/** Something AppComponent injects with the app's navigator. */
public class PdfActivityModule {

    public AppNavigator appNavigator;
}
