package resources;

/** Layout ids of the legacy More menu's rows. */
public abstract class CreditCardLayoutIds {
    public static int more_section_header = uk.co.alviro.creditcard.R.layout.more_section_header;
    public static int more_footer = uk.co.alviro.creditcard.R.layout.more_footer;
    public static int more_menu_item = uk.co.alviro.creditcard.R.layout.more_menu_item;
}
