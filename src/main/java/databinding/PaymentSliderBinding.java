/*
 * Holds typed references to the payment slider layout's views. These are a ConstraintLayout root,
 * background and progress track views, a SeekBar, and then anchor views, marker views and tag and
 * value texts for several markers. inflate always inflates the layout detached and then attaches
 * it by hand if asked. Both paths end in bind, which looks every view up by id once and hands them
 * to the private constructor. Nothing changes after construction: the binding is only a bundle of
 * final fields for the caller to drive.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/payment_slider.xml, as the view-binding compiler makes it. */
public final class PaymentSliderBinding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot, typed as ConstraintLayout so callers
     * get the concrete root type without casting.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View sliderBackground;
    @NonNull
    public final View progressTrack;
    @NonNull
    public final SeekBar seekBar;
    /**
     * The fields from here on fall into three groups named alike: anchors, markers, and the
     * markers' tag and value texts. The binding fills them but never positions them, shows them or
     * sets text on them.
     */
    @NonNull
    public final View thumbAnchor;
    @NonNull
    public final View minOrOverlimitAnchor;
    @NonNull
    public final View pastDueAnchor;
    @NonNull
    public final View pastDueAndOverlimitAnchor;
    @NonNull
    public final View boostOrClearAnchor;
    @NonNull
    public final View statementAnchor;
    @NonNull
    public final View minOrOverlimitMarker;
    @NonNull
    public final View pastDueMarker;
    @NonNull
    public final View pastDueAndOverlimitMarker;
    @NonNull
    public final View boostOrClearMarker;
    @NonNull
    public final View statementMarker;
    @NonNull
    public final View todayMarker;
    @NonNull
    public final TextView minMarkerTag;
    @NonNull
    public final TextView minMarkerValue;
    @NonNull
    public final TextView pastDueMarkerValue;
    @NonNull
    public final TextView pastDueAndOverlimitMarkerValue;
    @NonNull
    public final TextView boostOrClearMarkerTag;
    @NonNull
    public final TextView boostOrClearMarkerValue;
    @NonNull
    public final TextView statementMarkerTag;
    @NonNull
    public final TextView statementMarkerValue;
    @NonNull
    public final TextView todayMarkerTag;
    @NonNull
    public final TextView todayMarkerValue;

    /**
     * Only bind calls this, so every argument is a lookup result under the same root.
     */
    private PaymentSliderBinding(@NonNull ConstraintLayout rootView, @NonNull View sliderBackground, @NonNull View progressTrack, @NonNull SeekBar seekBar, @NonNull View thumbAnchor, @NonNull View minOrOverlimitAnchor, @NonNull View pastDueAnchor, @NonNull View pastDueAndOverlimitAnchor, @NonNull View boostOrClearAnchor, @NonNull View statementAnchor, @NonNull View minOrOverlimitMarker, @NonNull View pastDueMarker, @NonNull View pastDueAndOverlimitMarker, @NonNull View boostOrClearMarker, @NonNull View statementMarker, @NonNull View todayMarker, @NonNull TextView minMarkerTag, @NonNull TextView minMarkerValue, @NonNull TextView pastDueMarkerValue, @NonNull TextView pastDueAndOverlimitMarkerValue, @NonNull TextView boostOrClearMarkerTag, @NonNull TextView boostOrClearMarkerValue, @NonNull TextView statementMarkerTag, @NonNull TextView statementMarkerValue, @NonNull TextView todayMarkerTag, @NonNull TextView todayMarkerValue) {
        this.rootView = rootView;
        this.sliderBackground = sliderBackground;
        this.progressTrack = progressTrack;
        this.seekBar = seekBar;
        this.thumbAnchor = thumbAnchor;
        this.minOrOverlimitAnchor = minOrOverlimitAnchor;
        this.pastDueAnchor = pastDueAnchor;
        this.pastDueAndOverlimitAnchor = pastDueAndOverlimitAnchor;
        this.boostOrClearAnchor = boostOrClearAnchor;
        this.statementAnchor = statementAnchor;
        this.minOrOverlimitMarker = minOrOverlimitMarker;
        this.pastDueMarker = pastDueMarker;
        this.pastDueAndOverlimitMarker = pastDueAndOverlimitMarker;
        this.boostOrClearMarker = boostOrClearMarker;
        this.statementMarker = statementMarker;
        this.todayMarker = todayMarker;
        this.minMarkerTag = minMarkerTag;
        this.minMarkerValue = minMarkerValue;
        this.pastDueMarkerValue = pastDueMarkerValue;
        this.pastDueAndOverlimitMarkerValue = pastDueAndOverlimitMarkerValue;
        this.boostOrClearMarkerTag = boostOrClearMarkerTag;
        this.boostOrClearMarkerValue = boostOrClearMarkerValue;
        this.statementMarkerTag = statementMarkerTag;
        this.statementMarkerValue = statementMarkerValue;
        this.todayMarkerTag = todayMarkerTag;
        this.todayMarkerValue = todayMarkerValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentSliderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, and the
        // view comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching. The parent is then used only to
        // build the root's layout params, and the returned view is the layout's own root rather
        // than the parent; addView attaches it afterwards.
        View root = inflater.inflate(R.layout.payment_slider, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentSliderBinding bind(@NonNull View rootView) {
        // The root is cast to ConstraintLayout, so bind throws a ClassCastException if the view's
        // type differs. Each child is looked up by id under that root and passed in constructor
        // order.
        return new PaymentSliderBinding((ConstraintLayout) rootView, (View) rootView.findViewById(R.id.sliderBackground),
                (View) rootView.findViewById(R.id.progressTrack),
                (SeekBar) rootView.findViewById(R.id.seekBar),
                (View) rootView.findViewById(R.id.thumbAnchor),
                (View) rootView.findViewById(R.id.minOrOverlimitAnchor),
                (View) rootView.findViewById(R.id.pastDueAnchor),
                (View) rootView.findViewById(R.id.pastDueAndOverlimitAnchor),
                (View) rootView.findViewById(R.id.boostOrClearAnchor),
                (View) rootView.findViewById(R.id.statementAnchor),
                (View) rootView.findViewById(R.id.minOrOverlimitMarker),
                (View) rootView.findViewById(R.id.pastDueMarker),
                (View) rootView.findViewById(R.id.pastDueAndOverlimitMarker),
                (View) rootView.findViewById(R.id.boostOrClearMarker),
                (View) rootView.findViewById(R.id.statementMarker),
                (View) rootView.findViewById(R.id.todayMarker),
                (TextView) rootView.findViewById(R.id.minMarkerTag),
                (TextView) rootView.findViewById(R.id.minMarkerValue),
                (TextView) rootView.findViewById(R.id.pastDueMarkerValue),
                (TextView) rootView.findViewById(R.id.pastDueAndOverlimitMarkerValue),
                (TextView) rootView.findViewById(R.id.boostOrClearMarkerTag),
                (TextView) rootView.findViewById(R.id.boostOrClearMarkerValue),
                (TextView) rootView.findViewById(R.id.statementMarkerTag),
                (TextView) rootView.findViewById(R.id.statementMarkerValue),
                (TextView) rootView.findViewById(R.id.todayMarkerTag),
                (TextView) rootView.findViewById(R.id.todayMarkerValue));
    }
}
