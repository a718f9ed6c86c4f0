/*
 * Dimension resource ids in public static int fields: seven literal values and nine read from
 * R.dimen. None is final, so any code can overwrite a field and later readers get the new value.
 */
package uk.co.alviro.creditcard.feature_statements;

import uk.co.alviro.creditcard.R;

public abstract class StatementsDimenIds {

    public static int dimenId01 = 2131166042;
    public static int dimenId02 = 2131166049;
    public static int dimenId03 = 2131166386;
    public static int dimenId04 = 2131166434;
    public static int dimenId05 = 2131166437;
    public static int dimenId06 = 2131166438;
    public static int dimenId07 = 2131166439;
    /**
     * These fields take their ids from R.dimen entries with the statements_ prefix, so they follow
     * the R class rather than a fixed number.
     */
    public static int alertHorizontalPadding = R.dimen.statements_alert_horizontal_padding;
    public static int contentPadding = R.dimen.statements_content_padding;
    public static int infoScreenSpacing = R.dimen.statements_info_screen_spacing;
    public static int itemPadding = R.dimen.statements_item_padding;
    public static int missingPdfEndPadding = R.dimen.statements_missing_pdf_end_padding;
    public static int missingPdfStartPadding = R.dimen.statements_missing_pdf_start_padding;
    public static int missingPdfTopPadding = R.dimen.statements_missing_pdf_top_padding;
    public static int pdfButtonTopPadding = R.dimen.statements_pdf_button_top_padding;
    public static int textPadding = R.dimen.statements_text_padding;
}
