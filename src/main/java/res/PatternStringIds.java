/*
 * Names the string resources that the Callsign screens and dialogs show, each a static final int
 * from R.string under the callsign_ prefix. Most keys come in related groups, such as bind and
 * default labels, cancel and error dialog texts, pattern progress and the primary, secondary and
 * tertiary titles and summaries. The class holds only these constants.
 */
package res;

import uk.co.alviro.creditcard.R;

/**
 * String resource ids of the bundled Callsign SDK's screens and dialogs.
 */
public class PatternStringIds {
    public static final int alertButtonLabel = R.string.callsign_alert_button_label;
    /**
     * The bind strings form a parallel set to the default strings further down. Each bind key for
     * a label, hint, subtitle or title has a default key with the same suffix.
     */
    public static final int bindFifthLabel = R.string.callsign_bind_fifth_label;
    public static final int bindFirstLabel = R.string.callsign_bind_first_label;
    public static final int bindFourthLabel = R.string.callsign_bind_fourth_label;
    public static final int bindHint = R.string.callsign_bind_hint;
    public static final int bindSecondLabel = R.string.callsign_bind_second_label;
    public static final int bindSubtitle = R.string.callsign_bind_subtitle;
    public static final int bindThirdLabel = R.string.callsign_bind_third_label;
    public static final int bindTitle = R.string.callsign_bind_title;
    /**
     * The four cancel dialog keys together give the title, message, confirm and dismiss texts of
     * one dialog.
     */
    public static final int cancelDialogConfirm = R.string.callsign_cancel_dialog_confirm;
    public static final int cancelDialogDismiss = R.string.callsign_cancel_dialog_dismiss;
    public static final int cancelDialogMessage = R.string.callsign_cancel_dialog_message;
    public static final int cancelDialogTitle = R.string.callsign_cancel_dialog_title;
    public static final int confirm_text_no_icon = R.string.callsign_confirm_text_no_icon;
    public static final int defaultFifthLabel = R.string.callsign_default_fifth_label;
    public static final int defaultFirstLabel = R.string.callsign_default_first_label;
    public static final int defaultFourthLabel = R.string.callsign_default_fourth_label;
    public static final int defaultHint = R.string.callsign_default_hint;
    public static final int defaultSecondLabel = R.string.callsign_default_second_label;
    public static final int defaultSubtitle = R.string.callsign_default_subtitle;
    public static final int defaultThirdLabel = R.string.callsign_default_third_label;
    public static final int defaultTitle = R.string.callsign_default_title;
    public static final int dialog_exit_button = R.string.callsign_dialog_exit_button;
    public static final int dialog_positive_button = R.string.callsign_dialog_positive_button;
    public static final int errorDialogNegative = R.string.callsign_error_dialog_negative;
    public static final int errorDialogPositive = R.string.callsign_error_dialog_positive;
    /**
     * Three distinct error texts: a generic one, a network one and a no-network one.
     */
    public static final int generic_error_message = R.string.callsign_generic_error_message;
    public static final int grid_description = R.string.callsign_grid_description;
    public static final int network_error_message = R.string.callsign_network_error_message;
    public static final int no_network_message = R.string.callsign_no_network_message;
    /**
     * pairFormat holds a format string. Its placeholders live in the string resource, not here.
     */
    public static final int pairFormat = R.string.callsign_pair_format;
    /**
     * patternStarted, patternProgress and patternCompleted are three separate strings for three
     * stages of drawing a pattern.
     */
    public static final int patternCompleted = R.string.callsign_pattern_completed;
    public static final int patternProgress = R.string.callsign_pattern_progress;
    public static final int patternStarted = R.string.callsign_pattern_started;
    public static final int primaryButtonLabel = R.string.callsign_primary_button_label;
    public static final int primarySummary = R.string.callsign_primary_summary;
    public static final int primaryTitle = R.string.callsign_primary_title;
    public static final int secondaryButtonLabel = R.string.callsign_secondary_button_label;
    /**
     * secondaryLayout and sharedLayout are R.string ids despite their names. They resolve to text,
     * not to layouts.
     */
    public static final int secondaryLayout = R.string.callsign_secondary_layout;
    public static final int secondarySummary = R.string.callsign_secondary_summary;
    public static final int secondaryTitle = R.string.callsign_secondary_title;
    public static final int sharedLayout = R.string.callsign_shared_layout;
    public static final int submit = R.string.callsign_submit;
    /**
     * The swipe screen has one message for authentication and another for binding.
     */
    public static final int swipe_auth_message = R.string.callsign_swipe_auth_message;
    public static final int swipe_bind_message = R.string.callsign_swipe_bind_message;
    public static final int tertiarySummary = R.string.callsign_tertiary_summary;
    public static final int tertiaryTitle = R.string.callsign_tertiary_title;
}
