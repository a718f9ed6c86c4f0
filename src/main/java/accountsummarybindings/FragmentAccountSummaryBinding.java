package accountsummarybindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.AccountSummaryBinding;

/** The data binding of layout/fragment_account_summary.xml, as the module's mapper names it. */
public class FragmentAccountSummaryBinding extends AccountSummaryBinding {
    public FragmentAccountSummaryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
