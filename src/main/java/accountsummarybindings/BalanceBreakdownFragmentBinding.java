package accountsummarybindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.LayoutBinding;

/** The data binding of layout/balance_breakdown_fragment.xml, which binds no variable. */
public class BalanceBreakdownFragmentBinding extends LayoutBinding {
    public BalanceBreakdownFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
