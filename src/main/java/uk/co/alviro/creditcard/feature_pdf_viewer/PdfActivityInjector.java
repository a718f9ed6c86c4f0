package uk.co.alviro.creditcard.feature_pdf_viewer;

/**
 * The component activity casts generatedComponent() to this to inject members.
 */
public interface PdfActivityInjector {
  void injectActivity(PdfActivity activity);
}
