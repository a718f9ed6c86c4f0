/*
 * Wraps the spending cap slider layout: a FrameLayout root holding an OrionSeekArc, a
 * LinearLayout, minimum and maximum buttons, and a BackAwareEditText. Both inflate overloads
 * inflate the layout detached and hand the root to bind. bind looks up the five views and throws
 * NullPointerException naming the layout if any is absent; only then does it build the binding.
 * The binding wires no listeners, so keeping the arc, the buttons and the text in step happens
 * outside this class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.OrionSeekArc;
import uk.co.alviro.creditcard.ui.widgets.BackAwareEditText;

/** The view binding of layout/spending_cap_slider.xml, as the view-binding compiler makes it. */
public final class SpendingCapSliderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final OrionSeekArc spendingCapSeekArc;
    @NonNull
    public final LinearLayout spendCapButtons;
    @NonNull
    public final Button minimumCapButton;
    @NonNull
    public final Button maximumCapButton;
    @NonNull
    public final BackAwareEditText spendingCapEditText;

    private SpendingCapSliderBinding(@NonNull FrameLayout rootView, @NonNull OrionSeekArc spendingCapSeekArc, @NonNull LinearLayout spendCapButtons, @NonNull Button minimumCapButton, @NonNull Button maximumCapButton, @NonNull BackAwareEditText spendingCapEditText) {
        this.rootView = rootView;
        this.spendingCapSeekArc = spendingCapSeekArc;
        this.spendCapButtons = spendCapButtons;
        this.minimumCapButton = minimumCapButton;
        this.maximumCapButton = maximumCapButton;
        this.spendingCapEditText = spendingCapEditText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpendingCapSliderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view comes back unattached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpendingCapSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, so the result is the slider's
        // own FrameLayout root.
        View root = inflater.inflate(R.layout.spending_cap_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpendingCapSliderBinding bind(@NonNull View rootView) {
        OrionSeekArc spendingCapSeekArc = rootView.findViewById(R.id.spendingCapSeekArc);
        LinearLayout spendCapButtons = rootView.findViewById(R.id.spendCapButtons);
        Button minimumCapButton = rootView.findViewById(R.id.minimumCapButton);
        Button maximumCapButton = rootView.findViewById(R.id.maximumCapButton);
        BackAwareEditText spendingCapEditText = rootView.findViewById(R.id.spendingCapEditText);
        // This is one combined check, so the message names only the layout and not which of the
        // five views is missing.
        if (spendingCapSeekArc == null || spendCapButtons == null || minimumCapButton == null || maximumCapButton == null || spendingCapEditText == null) {
            throw new NullPointerException("Missing required view in spending_cap_slider layout");
        }
        // Casting the root to FrameLayout requires the layout's top-level view to be one.
        return new SpendingCapSliderBinding((FrameLayout) rootView, spendingCapSeekArc, spendCapButtons, minimumCapButton, maximumCapButton, spendingCapEditText);
    }
}
