/*
 * Holds typed references to the spending-cap adjustment screen's back button, title and
 * description texts, SpendingCapSliderView, StatusMessageView and confirm button, under a
 * ScrollView root. Both inflate overloads end in bind. bind looks up every view first and refuses
 * to build the binding unless all six are found, so an instance never holds a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapSliderView;
import uk.co.alviro.creditcard.ui.widgets.StatusMessageView;

/** The view binding of layout/fragment_spending_cap_adjustment.xml, as the view-binding compiler makes it. */
public final class FragmentSpendingCapAdjustmentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    /**
     * A custom slider type; the layout must place that class, or a subclass, at
     * spendingCapSliderView.
     */
    @NonNull
    public final SpendingCapSliderView spendingCapSliderView;
    /**
     * A custom status widget shown alongside the slider. Only its type and id are fixed here.
     */
    @NonNull
    public final StatusMessageView sliderMessageView;
    @NonNull
    public final Button confirmButton;

    private FragmentSpendingCapAdjustmentBinding(@NonNull ScrollView rootView, @NonNull ImageButton backButton, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull SpendingCapSliderView spendingCapSliderView, @NonNull StatusMessageView sliderMessageView, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.spendingCapSliderView = spendingCapSliderView;
        this.sliderMessageView = sliderMessageView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSpendingCapAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent; the caller attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpendingCapAdjustmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the ScrollView root, not the parent, comes back for bind. A
        // non-null parent still provides the root's layout params.
        View root = inflater.inflate(R.layout.fragment_spending_cap_adjustment, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpendingCapAdjustmentBinding bind(@NonNull View rootView) {
        // All lookups run before any check, so the single test below covers the whole set.
        ImageButton backButton = rootView.findViewById(R.id.backButton);
        TextView titleText = rootView.findViewById(R.id.titleText);
        TextView descriptionText = rootView.findViewById(R.id.descriptionText);
        SpendingCapSliderView spendingCapSliderView = rootView.findViewById(R.id.spendingCapSliderView);
        StatusMessageView sliderMessageView = rootView.findViewById(R.id.sliderMessageView);
        Button confirmButton = rootView.findViewById(R.id.confirmButton);
        // If any id is absent from the tree, construction is refused. For example, a layout
        // variant without confirmButton reaches the throw even though the other five views were
        // found.
        if (backButton == null || titleText == null || descriptionText == null || spendingCapSliderView == null || sliderMessageView == null || confirmButton == null) {
            // The message names only the layout, not which view was absent.
            throw new NullPointerException("Missing required view in fragment_spending_cap_adjustment layout");
        }
        // Reached only with all six views non-null. The root cast throws ClassCastException if the
        // layout root is not a ScrollView.
        return new FragmentSpendingCapAdjustmentBinding((ScrollView) rootView, backButton, titleText, descriptionText, spendingCapSliderView, sliderMessageView, confirmButton);
    }
}
