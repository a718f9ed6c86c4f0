/*
 * Collects the view ids of the faster payment layouts as static ints, so screen code reaches R.id
 * values through one class; most field names follow the resource name, and fragmentContainerViewId
 * does not.
 */
package uk.co.alviro.feature_faster_payments;

/** View ids of the faster payment layouts. */
public final class FasterPaymentIds {
    /**
     * Private, so the class only holds static ids and is never instantiated.
     */
    private FasterPaymentIds() {
    }

    /**
     * Generic ids such as layout and title; a findViewById lookup searches only under the view it
     * is called on, so the same id in other layouts does not clash.
     */
    public static final int layout = R.id.layout;
    public static final int checkImage = R.id.checkImage;
    public static final int title = R.id.title;
    public static final int description = R.id.description;
    public static final int information = R.id.information;
    /**
     * The payment_amount_ ids: an icon, title and description, a divider, and continue, cancel and
     * close controls.
     */
    public static final int payment_amount_icon = R.id.payment_amount_icon;
    public static final int payment_amount_continue_button = R.id.payment_amount_continue_button;
    public static final int payment_amount_divider = R.id.payment_amount_divider;
    public static final int payment_amount_title = R.id.payment_amount_title;
    public static final int payment_amount_description = R.id.payment_amount_description;
    public static final int payment_amount_cancel_button = R.id.payment_amount_cancel_button;
    public static final int payment_amount_close = R.id.payment_amount_close;
    /**
     * The payment_status_ ids: icon, title, body, a separator and arrow, and one primary button.
     */
    public static final int payment_status_icon = R.id.payment_status_icon;
    public static final int payment_status_title = R.id.payment_status_title;
    public static final int payment_status_body = R.id.payment_status_body;
    public static final int payment_status_separator = R.id.payment_status_separator;
    public static final int payment_status_arrow = R.id.payment_status_arrow;
    public static final int payment_status_primary_button = R.id.payment_status_primary_button;
    /**
     * The payment_details_ ids, from the content through a primary and a secondary button.
     */
    public static final int payment_details_content = R.id.payment_details_content;
    public static final int payment_details_icon = R.id.payment_details_icon;
    public static final int payment_details_title = R.id.payment_details_title;
    public static final int payment_details_subtitle = R.id.payment_details_subtitle;
    public static final int payment_details_value = R.id.payment_details_value;
    public static final int payment_details_primary_button = R.id.payment_details_primary_button;
    public static final int payment_details_secondary_button = R.id.payment_details_secondary_button;
    /**
     * The payment_summary_ ids: header image, reference, amount, from and to, fee, total, date and
     * status, three numbered dividers and a confirm button.
     */
    public static final int payment_summary_header_image = R.id.payment_summary_header_image;
    public static final int payment_summary_reference = R.id.payment_summary_reference;
    public static final int payment_summary_divider_top = R.id.payment_summary_divider_top;
    public static final int payment_summary_amount = R.id.payment_summary_amount;
    public static final int payment_summary_info_icon = R.id.payment_summary_info_icon;
    public static final int payment_summary_from = R.id.payment_summary_from;
    public static final int payment_summary_to = R.id.payment_summary_to;
    public static final int payment_summary_fee = R.id.payment_summary_fee;
    public static final int payment_summary_total = R.id.payment_summary_total;
    public static final int payment_summary_date = R.id.payment_summary_date;
    public static final int payment_summary_status = R.id.payment_summary_status;
    public static final int payment_summary_first_divider = R.id.payment_summary_first_divider;
    public static final int payment_summary_second_divider = R.id.payment_summary_second_divider;
    public static final int payment_summary_third_divider = R.id.payment_summary_third_divider;
    public static final int payment_summary_confirm_button = R.id.payment_summary_confirm_button;
    /**
     * The one field named apart from its resource, R.id.fragmentContainerView, so renaming that id
     * means editing this line too.
     */
    public static final int fragmentContainerViewId = R.id.fragmentContainerView;
}
