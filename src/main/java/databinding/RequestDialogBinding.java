/*
 * Wraps the request dialog layout. inflate inflates it detached and optionally adds it to the
 * parent. bind looks up the confirm and cancel buttons and fails fast if either is absent, so a
 * constructed binding always holds both.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/request_dialog.xml, as the view-binding compiler makes it. */
public final class RequestDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;

    private RequestDialogBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RequestDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView below returns the layout's own root, not the parent,
        // which bind needs in order to cast it to LinearLayout.
        View root = inflater.inflate(R.layout.request_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RequestDialogBinding bind(@NonNull View rootView) {
        Button confirmButton = rootView.findViewById(R.id.confirmButton);
        Button cancelButton = rootView.findViewById(R.id.cancelButton);
        // Checking here turns a missing id into one clear exception at bind time, instead of a
        // null dereference later when a caller uses the button.
        if (confirmButton == null || cancelButton == null) {
            throw new NullPointerException("Missing required view in request_dialog layout");
        }
        return new RequestDialogBinding((LinearLayout) rootView, confirmButton, cancelButton);
    }
}
