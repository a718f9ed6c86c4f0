/*
 * Holds the explanation dialog's close button, title text and explanation text under a
 * LinearLayout root. The no-parent inflate delegates to the three-argument form, which expands the
 * layout detached, optionally adds it, and calls bind. bind looks up all three views and throws a
 * NullPointerException naming the layout if any is missing, so a returned binding has every field
 * set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/explanation_dialog.xml, as the view-binding compiler makes it. */
public final class ExplanationDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView explanationTextView;

    private ExplanationDialogBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull TextView titleTextView, @NonNull TextView explanationTextView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleTextView = titleTextView;
        this.explanationTextView = explanationTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExplanationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // null and false give a detached root built without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExplanationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's own root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.explanation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExplanationDialogBinding bind(@NonNull View rootView) {
        Button closeButton = rootView.findViewById(R.id.closeButton);
        TextView titleTextView = rootView.findViewById(R.id.titleTextView);
        TextView explanationTextView = rootView.findViewById(R.id.explanationTextView);
        // The message names the layout but not the id, so a failure here means one of closeButton,
        // titleTextView or explanationTextView is missing from the XML.
        if (closeButton == null || titleTextView == null || explanationTextView == null) {
            throw new NullPointerException("Missing required view in explanation_dialog layout");
        }
        // titleTextView and explanationTextView share a type, so their order must match the
        // constructor's parameters.
        return new ExplanationDialogBinding((LinearLayout) rootView, closeButton, titleTextView, explanationTextView);
    }
}
