package uk.co.alviro.creditcard.feature_pdf_viewer;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks PdfViewModel as a view model that the Hilt factory makes.
public final class PdfViewModelKeyModule {
    private PdfViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
