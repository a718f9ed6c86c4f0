/*
 * Gives typed access to a call-to-action bottom sheet: an image, title, message, primary and
 * secondary buttons and a close button. inflate inflates the layout detached and calls bind. bind
 * casts each view found by id to its field type and passes it, with the LinearLayout root, to the
 * private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/cta_bottom_sheet.xml, as the view-binding compiler makes it. */
public final class CtaBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView message;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button closeButton;

    private CtaBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView message, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CtaBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind gets the layout's root; attaching then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.cta_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CtaBottomSheetBinding bind(@NonNull View rootView) {
        // The explicit casts fix the expected type of each id. A view of another type at one of
        // these ids throws ClassCastException, as does a root that is not a LinearLayout.
        return new CtaBottomSheetBinding((LinearLayout) rootView, (ImageView) rootView.findViewById(R.id.image),
                (TextView) rootView.findViewById(R.id.title),
                (TextView) rootView.findViewById(R.id.message),
                (Button) rootView.findViewById(R.id.primaryButton),
                (Button) rootView.findViewById(R.id.secondaryButton),
                (Button) rootView.findViewById(R.id.closeButton));
    }
}
