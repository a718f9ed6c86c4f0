/*
 * Gives typed access to the toolbar and title of the "more" activity layout. inflate builds the
 * view tree without attaching it, and bind finds both views by id and rejects a layout missing
 * either. The private constructor stores them with the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/activity_more.xml, as the view-binding compiler makes it. */
public final class ActivityMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbarMore;
    @NonNull
    public final TextView tvTitleMore;

    private ActivityMoreBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbarMore, @NonNull TextView tvTitleMore) {
        this.rootView = rootView;
        this.toolbarMore = toolbarMore;
        this.tvTitleMore = tvTitleMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached during inflation, so the returned view is the layout's root; a true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreBinding bind(@NonNull View rootView) {
        Toolbar toolbarMore = rootView.findViewById(R.id.toolbarMore);
        TextView tvTitleMore = rootView.findViewById(R.id.tvTitleMore);
        if (toolbarMore == null || tvTitleMore == null) {
            throw new NullPointerException("Missing required view in activity_more layout");
        }
        // The root is cast to LinearLayout, so a different root element throws ClassCastException.
        return new ActivityMoreBinding((LinearLayout) rootView, toolbarMore, tvTitleMore);
    }
}
