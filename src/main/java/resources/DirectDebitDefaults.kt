/*
 * Names the string ids that the widget library reads. Because no R is imported, each id comes from
 * resources.R in this same package.
 */
package resources

/**
 * String resource ids that the widget library reads for its labels and descriptions.
 */
object DirectDebitDefaults {
    /**
     * Upper-case names such as FAQ_HEADING and ERROR_AMOUNT_TEXT are ordinary fields like the
     * camelCase ones.
     */
    val FAQ_HEADING = R.string.faq_heading
    val HELP_HEADING = R.string.help_heading
    val HELP_TEXT = R.string.help_text
    val biometricsDialogHeadline = R.string.biometrics_dialog_headline
    val biometricsDialogBody = R.string.biometrics_dialog_body
    val biometricsDialogPrimaryCta = R.string.biometrics_dialog_primary_cta
    val biometricsDialogSecondaryCta = R.string.biometrics_dialog_secondary_cta
    val chevronContentDescription = R.string.chevron_content_description
    val consentText = R.string.consent_text
    /**
     * defaultLoadingTextRes and loadingCompletedText are two separate keys, one for while loading
     * and one for when it finishes.
     */
    val defaultLoadingTextRes = R.string.default_loading_text
    val loadingCompletedText = R.string.loading_completed_text
    /**
     * Some field names differ from their keys: infoButtonDescription takes
     * info_icon_content_description, and newBadgeLabel takes new_icon.
     */
    val infoButtonDescription = R.string.info_icon_content_description
    val learnMore = R.string.learn_more
    val newBadgeLabel = R.string.new_icon
    val pointsIconText = R.string.points_icon_text
    /**
     * Three sort labels: A to Z, Z to A, and newer to older.
     */
    val sortAToZLabel = R.string.sort_a_to_z_label
    val sortZToALabel = R.string.sort_z_to_a_label
    val sortNewerToOlderLabel = R.string.sort_newer_to_older_label
    val ERROR_AMOUNT_TEXT = R.string.error_amount_text
    /**
     * The five contractual minimum keys give a title, subtitle, description, footer and footer
     * link.
     */
    val contractualMinTitle = R.string.contractual_min_title
    val contractualMinSubtitle = R.string.contractual_min_subtitle
    val contractualMinDescription = R.string.contractual_min_description
    val contractualMinFooter = R.string.contractual_min_footer
    val contractualMinFooterLink = R.string.contractual_min_footer_link
    val infoTableName = R.string.info_table_name
    val infoTableLabel = R.string.info_table_label
    val infoTableValue = R.string.info_table_value
}
