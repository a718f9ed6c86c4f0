/*
 * Holds typed references to the title and subtitle TextViews of the link_with_subtitle layout,
 * under a LinearLayout root. inflate creates the tree and passes its root to bind. bind finds both
 * texts and refuses to build the binding unless both exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/link_with_subtitle.xml, as the view-binding compiler makes it. */
public final class LinkWithSubtitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView subTitleTextView;

    private LinkWithSubtitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView subTitleTextView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.subTitleTextView = subTitleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkWithSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, sets the root's layout params. attachToRoot false keeps the
        // LinearLayout as the returned view.
        View root = inflater.inflate(R.layout.link_with_subtitle, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkWithSubtitleBinding bind(@NonNull View rootView) {
        // Both lookups come before the check, so one condition covers them.
        TextView titleTextView = rootView.findViewById(R.id.titleTextView);
        TextView subTitleTextView = rootView.findViewById(R.id.subTitleTextView);
        // If either id is absent, no binding is made.
        if (titleTextView == null || subTitleTextView == null) {
            throw new NullPointerException("Missing required view in link_with_subtitle layout");
        }
        // The root cast throws ClassCastException when the layout root is not a LinearLayout.
        return new LinkWithSubtitleBinding((LinearLayout) rootView, titleTextView, subTitleTextView);
    }
}
