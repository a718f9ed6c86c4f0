package uk.co.alviro.creditcard.feature_pdf_viewer;

/**
 * The component activity casts E() to this to inject members.
 */
public interface PdfActivityInjector {
  void injectActivity(PdfActivity activity);
}
