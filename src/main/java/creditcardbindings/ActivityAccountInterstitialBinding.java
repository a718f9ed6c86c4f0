package creditcardbindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.LayoutBinding;

/** The data binding of layout/activity_account_interstitial.xml, which binds no variable. */
public class ActivityAccountInterstitialBinding extends LayoutBinding {
    public ActivityAccountInterstitialBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
