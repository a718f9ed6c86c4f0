package accountsummarybindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.PayBreakdownInterstitialBinding;

/** The data binding of layout/dialog_fragment_pay_breakdown.xml, as the binder mapper makes it: the pay breakdown's PayBreakdownInterstitialBinding. */
public class DialogFragmentPayBreakdownBinding extends PayBreakdownInterstitialBinding {
    public DialogFragmentPayBreakdownBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
