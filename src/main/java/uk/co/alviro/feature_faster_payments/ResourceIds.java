/*
 * Re-exports the ExpandableCheck styleable array and its four attribute indexes from this module's
 * R as constants.
 */
package uk.co.alviro.feature_faster_payments;

/** The expandable check's attributes. */
public final class ResourceIds {
    /**
     * The private constructor keeps the holder from being instantiated.
     */
    private ResourceIds() {
    }

    public static final int[] ExpandableCheck = R.styleable.ExpandableCheck;
    /**
     * These are indexes into the ExpandableCheck array returned by obtainStyledAttributes, not
     * attribute ids, so they are only valid with that same array.
     */
    public static final int ExpandableCheck_title = R.styleable.ExpandableCheck_title;
    public static final int ExpandableCheck_description = R.styleable.ExpandableCheck_description;
    public static final int ExpandableCheck_information = R.styleable.ExpandableCheck_information;
    public static final int ExpandableCheck_checked = R.styleable.ExpandableCheck_checked;
}
