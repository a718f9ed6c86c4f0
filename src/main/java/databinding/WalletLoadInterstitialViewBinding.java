/*
 * Binds a layout whose root is a single Button, so the binding is that button alone. inflate
 * creates it unattached and optionally adds it to a parent. bind only casts the root, and
 * ViewCardBinding and WalletLoadInterstitialBinding also call it to wrap their included button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.alviro.creditcard.R;

/** The view binding of layout/wallet_load_interstitial_view.xml, as the view-binding compiler makes it. */
public final class WalletLoadInterstitialViewBinding implements ViewBinding {
    @NonNull
    private final Button rootView;

    private WalletLoadInterstitialViewBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletLoadInterstitialViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.wallet_load_interstitial_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletLoadInterstitialViewBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the view is not a Button.
        return new WalletLoadInterstitialViewBinding((Button) rootView);
    }
}
