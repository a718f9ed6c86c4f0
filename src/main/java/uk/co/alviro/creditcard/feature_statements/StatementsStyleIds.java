/*
 * Holds thirty-eight literal ids named styleId and thirty-three ids read from R.string, all in
 * public static int fields. None is final, so any code can reassign one and every later reader
 * sees the new value. The class name says style, but each named field here is a string resource.
 */
package uk.co.alviro.creditcard.feature_statements;

import uk.co.alviro.creditcard.R;

public abstract class StatementsStyleIds {

    /**
     * Declared before styleId01, though by number styleId01 to styleId38 rise steadily in value,
     * and styleId26 is one below styleId27. Since each is a constant literal, the declaration
     * order changes no value.
     */
    public static int styleId27 = 2132084858;
    public static int styleId28 = 2132084859;
    public static int styleId29 = 2132084860;
    public static int styleId30 = 2132084861;
    public static int styleId31 = 2132084862;
    public static int styleId32 = 2132084863;
    public static int styleId33 = 2132084864;
    public static int styleId34 = 2132084865;
    public static int styleId35 = 2132084866;
    public static int styleId36 = 2132084867;
    /**
     * The run of consecutive values ends at styleId36; styleId37 and styleId38 skip ahead.
     */
    public static int styleId37 = 2132084943;
    public static int styleId38 = 2132084985;
    /**
     * Twenty-six literals follow in strictly rising order, with gaps of varying size between them,
     * such as 2132083616 to 2132083630 for styleId03 and styleId04.
     */
    public static int styleId01 = 2132082792;
    public static int styleId02 = 2132083615;
    public static int styleId03 = 2132083616;
    public static int styleId04 = 2132083630;
    public static int styleId05 = 2132083631;
    public static int styleId06 = 2132083635;
    public static int styleId07 = 2132083646;
    public static int styleId08 = 2132083866;
    public static int styleId09 = 2132083924;
    public static int styleId10 = 2132083926;
    public static int styleId11 = 2132083929;
    public static int styleId12 = 2132083938;
    public static int styleId13 = 2132083965;
    public static int styleId14 = 2132083990;
    public static int styleId15 = 2132083997;
    public static int styleId16 = 2132084017;
    public static int styleId17 = 2132084019;
    public static int styleId18 = 2132084328;
    public static int styleId19 = 2132084329;
    public static int styleId20 = 2132084450;
    public static int styleId21 = 2132084695;
    public static int styleId22 = 2132084853;
    public static int styleId23 = 2132084854;
    public static int styleId24 = 2132084855;
    public static int styleId25 = 2132084856;
    public static int styleId26 = 2132084857;
    /**
     * Every field from here to the end reads an id from R.string, so these name string resources
     * with the statements_ prefix, not styles.
     */
    public static int backButton = R.string.statements_back_button;
    public static int connectionErrorDescription = R.string.statements_connection_error_description;
    public static int connectionErrorTitle = R.string.statements_connection_error_title;
    public static int debitsTitle = R.string.statements_debits_title;
    public static int errorDialogBody = R.string.statements_error_dialog_body;
    public static int errorDialogTitle = R.string.statements_error_dialog_title;
    public static int errorMessage = R.string.statements_error_message;
    public static int errorTitle = R.string.statements_error_title;
    public static int genericErrorDescription = R.string.statements_generic_error_description;
    public static int genericErrorTitle = R.string.statements_generic_error_title;
    public static int infoBody = R.string.statements_info_body;
    public static int infoSubtitle = R.string.statements_info_subtitle;
    public static int infoTitle = R.string.statements_info_title;
    public static int missingPdf = R.string.statements_missing_pdf;
    public static int moreInfoLink = R.string.statements_more_info_link;
    public static int noStatementsMessage = R.string.statements_no_statements_message;
    public static int paperDialogConfirm = R.string.statements_paper_dialog_confirm;
    public static int paperDialogDigital = R.string.statements_paper_dialog_digital;
    public static int paperDialogTitle = R.string.statements_paper_dialog_title;
    public static int paymentsTitle = R.string.statements_payments_title;
    public static int pdfAlert = R.string.statements_pdf_alert;
    public static int referenceTitle = R.string.statements_reference_title;
    public static int retry = R.string.statements_retry;
    public static int retryButton = R.string.statements_retry_button;
    public static int saveButton = R.string.statements_save_button;
    public static int saveFootnote = R.string.statements_save_footnote;
    public static int selectionDescription = R.string.statements_selection_description;
    public static int selectionHeading = R.string.statements_selection_heading;
    public static int statementDateFormat = R.string.statements_statement_date_format;
    public static int statementTitle = R.string.statements_statement_title;
    public static int toolbarTitle = R.string.statements_toolbar_title;
    public static int viewPdf = R.string.statements_view_pdf;
    /**
     * Placed after toolbarTitle and viewPdf, out of the alphabetical order the other string fields
     * keep; callers reach it by field name, so its position does not matter.
     */
    public static int olderStatements = R.string.statements_older_statements;
}
