/*
 * Wraps one spending cap item layout: a LinearLayout root with a title text, an amount text and
 * two buttons. Both inflate paths end in bind, which finds the four views by id and throws
 * NullPointerException if any is missing. Otherwise bind builds the binding, so every field is
 * non-null once it is constructed. Texts and listeners are left for the caller to set.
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

/** The view binding of layout/spending_cap_item.xml, as the view-binding compiler makes it. */
public final class SpendingCapItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView capTitleText;
    @NonNull
    public final TextView capAmountText;
    @NonNull
    public final Button disableCapButton;
    @NonNull
    public final Button capActionButton;

    private SpendingCapItemBinding(@NonNull LinearLayout rootView, @NonNull TextView capTitleText, @NonNull TextView capAmountText, @NonNull Button disableCapButton, @NonNull Button capActionButton) {
        this.rootView = rootView;
        this.capTitleText = capTitleText;
        this.capAmountText = capAmountText;
        this.disableCapButton = disableCapButton;
        this.capActionButton = capActionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpendingCapItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpendingCapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag stays false so that the returned view is the item root. When
        // a parent is given, the root still gets its layout params from it.
        View root = inflater.inflate(R.layout.spending_cap_item, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpendingCapItemBinding bind(@NonNull View rootView) {
        TextView capTitleText = rootView.findViewById(R.id.capTitleText);
        TextView capAmountText = rootView.findViewById(R.id.capAmountText);
        Button disableCapButton = rootView.findViewById(R.id.disableCapButton);
        Button capActionButton = rootView.findViewById(R.id.capActionButton);
        if (capTitleText == null || capAmountText == null || disableCapButton == null || capActionButton == null) {
            throw new NullPointerException("Missing required view in spending_cap_item layout");
        }
        // The cast requires the layout's top-level view to be a LinearLayout.
        return new SpendingCapItemBinding((LinearLayout) rootView, capTitleText, capAmountText, disableCapButton, capActionButton);
    }
}
