/*
 * Binds the transaction item layout. inflate builds the view tree from R.layout.transaction_item
 * and hands it to bind, which finds the icon and the title, description and value text views by
 * id. bind then wraps them together with the LinearLayout root. Callers use the public fields
 * directly instead of repeated findViewById calls.
 */
package og;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/transaction_item.xml, as the view-binding compiler makes it. */
public final class TransactionItemBinding implements ViewBinding {
    /**
     * Kept private; getRoot exposes it as the binding's root.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView transItemIcon;
    @NonNull
    public final TextView transItemTitle;
    @NonNull
    public final TextView transItemDesc;
    @NonNull
    public final TextView transItemValue;

    private TransactionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView transItemIcon,
            @NonNull TextView transItemTitle, @NonNull TextView transItemDesc, @NonNull TextView transItemValue) {
        this.rootView = rootView;
        this.transItemIcon = transItemIcon;
        this.transItemTitle = transItemTitle;
        this.transItemDesc = transItemDesc;
        this.transItemValue = transItemValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated against parent for its layout params but not attached. Attaching
        // happens below only when asked, so a null parent is allowed only with attachToParent
        // false.
        View root = inflater.inflate(R.layout.transaction_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionItemBinding bind(@NonNull View rootView) {
        ImageView transItemIcon = rootView.findViewById(R.id.trans_item_icon);
        TextView transItemTitle = rootView.findViewById(R.id.trans_item_title);
        TextView transItemDesc = rootView.findViewById(R.id.trans_item_desc);
        TextView transItemValue = rootView.findViewById(R.id.trans_item_value);
        // Any one of the four lookups returning null aborts the whole bind, so a partial binding
        // is never returned.
        if (transItemIcon == null || transItemTitle == null || transItemDesc == null || transItemValue == null) {
            throw new NullPointerException("Missing required view in transaction_item layout");
        }
        // The root is cast without a check, so a root that is not a LinearLayout throws
        // ClassCastException.
        return new TransactionItemBinding((LinearLayout) rootView, transItemIcon, transItemTitle, transItemDesc, transItemValue);
    }
}
