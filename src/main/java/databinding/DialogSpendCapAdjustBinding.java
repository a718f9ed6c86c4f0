/*
 * Holds the spend-cap adjustment dialog's title and its confirm and cancel buttons, all found in
 * one inflated layout. The one-argument inflate delegates with no parent and no attachment, and
 * the three-argument form expands the layout and optionally adds it before calling bind. bind
 * looks up the three views and refuses to build a holder if any is absent.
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

/** The view binding of layout/dialog_spend_cap_adjust.xml, as the view-binding compiler makes it. */
public final class DialogSpendCapAdjustBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;

    private DialogSpendCapAdjustBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull Button confirmButton, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.title = title;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSpendCapAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the attach step is skipped, so the result is a detached
        // view built without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSpendCapAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's own root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.dialog_spend_cap_adjust, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSpendCapAdjustBinding bind(@NonNull View rootView) {
        TextView title = rootView.findViewById(R.id.title);
        Button confirmButton = rootView.findViewById(R.id.confirmButton);
        Button cancelButton = rootView.findViewById(R.id.cancelButton);
        // All three are checked before construction, so a layout missing any id fails here instead
        // of handing out a holder with a null field; the message names the layout but not which id
        // was missing.
        if (title == null || confirmButton == null || cancelButton == null) {
            throw new NullPointerException("Missing required view in dialog_spend_cap_adjust layout");
        }
        return new DialogSpendCapAdjustBinding((LinearLayout) rootView, title, confirmButton, cancelButton);
    }
}
