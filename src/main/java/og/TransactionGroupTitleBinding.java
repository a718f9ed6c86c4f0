/*
 * Binds the transaction group title layout. inflate creates the view tree and bind looks up its
 * two text views by id, failing fast if either is absent. The root must be a LinearLayout, because
 * bind casts it.
 */
package og;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/transaction_group_title.xml, as the view-binding compiler makes it. */
public final class TransactionGroupTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView transGroupTitle;
    @NonNull
    public final TextView transGroupValue;

    private TransactionGroupTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView transGroupTitle,
            @NonNull TextView transGroupValue) {
        this.rootView = rootView;
        this.transGroupTitle = transGroupTitle;
        this.transGroupValue = transGroupValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionGroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets its layout params apply, while attaching is left to the
        // explicit addView below. A null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.transaction_group_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionGroupTitleBinding bind(@NonNull View rootView) {
        TextView transGroupTitle = rootView.findViewById(R.id.trans_group_title);
        TextView transGroupValue = rootView.findViewById(R.id.trans_group_value);
        // Both views are required, so a missing id fails here with one descriptive exception
        // instead of at a later dereference.
        if (transGroupTitle == null || transGroupValue == null) {
            throw new NullPointerException("Missing required view in transaction_group_title layout");
        }
        // This throws ClassCastException if the root is not a LinearLayout.
        return new TransactionGroupTitleBinding((LinearLayout) rootView, transGroupTitle, transGroupValue);
    }
}
