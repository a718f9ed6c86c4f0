/*
 * Holds the error dialog's title, reason and details texts and its filled, outlined and text
 * MaterialButtons under a LinearLayout root. The no-parent inflate delegates to the three-argument
 * form, which expands the layout detached, optionally adds it to the parent, and hands the root to
 * bind. bind passes each lookup straight to the private constructor without checking for null.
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

import com.google.android.material.button.MaterialButton;

import uk.co.alviro.creditcard.R;

/** The view binding of layout/error_dialog.xml, as the view-binding compiler makes it. */
public final class ErrorDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView reasonText;
    @NonNull
    public final TextView detailsText;
    @NonNull
    public final MaterialButton errorActionFilledButton;
    @NonNull
    public final MaterialButton errorActionOutlinedButton;
    @NonNull
    public final MaterialButton errorActionTextButton;

    private ErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull TextView reasonText, @NonNull TextView detailsText,
            @NonNull MaterialButton errorActionFilledButton, @NonNull MaterialButton errorActionOutlinedButton,
            @NonNull MaterialButton errorActionTextButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.reasonText = reasonText;
        this.detailsText = detailsText;
        this.errorActionFilledButton = errorActionFilledButton;
        this.errorActionOutlinedButton = errorActionOutlinedButton;
        this.errorActionTextButton = errorActionTextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root is built without parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's own LinearLayout root, which
        // bind casts.
        View root = inflater.inflate(R.layout.error_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorDialogBinding bind(@NonNull View rootView) {
        // A missing id yields a null field rather than an exception here; the three TextViews and
        // the three MaterialButtons each share a type, so keep the argument order aligned with the
        // constructor's parameters.
        return new ErrorDialogBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.title_text),
                rootView.findViewById(R.id.reason_text),
                rootView.findViewById(R.id.details_text),
                rootView.findViewById(R.id.error_action_filled_button),
                rootView.findViewById(R.id.error_action_outlined_button),
                rootView.findViewById(R.id.error_action_text_button));
    }
}
