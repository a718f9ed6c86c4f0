/*
 * Inflates or wraps the toggle row and exposes its title, subtitle and switch as typed fields.
 * inflate creates the view unattached and adds it to the parent only if asked. It then hands the
 * row to bind, which looks up the three children, checks them and builds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/toggle.xml, as the view-binding compiler makes it. */
public final class ToggleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout toggleContainer;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final Switch preferenceSwitch;

    private ToggleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toggleContainer, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull Switch preferenceSwitch) {
        this.rootView = rootView;
        this.toggleContainer = toggleContainer;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.preferenceSwitch = preferenceSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards means bind gets the new row itself.
        // With attach true, the inflater would return the parent instead. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.toggle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToggleBinding bind(@NonNull View rootView) {
        TextView titleTextView = rootView.findViewById(R.id.titleTextView);
        TextView subtitleTextView = rootView.findViewById(R.id.subtitleTextView);
        Switch preferenceSwitch = rootView.findViewById(R.id.preferenceSwitch);
        // A single missing child fails the whole bind at once, before the root is cast.
        if (titleTextView == null || subtitleTextView == null || preferenceSwitch == null) {
            throw new NullPointerException("Missing required view in toggle layout");
        }
        return new ToggleBinding((LinearLayout) rootView, (LinearLayout) rootView, titleTextView, subtitleTextView, preferenceSwitch);
    }
}
