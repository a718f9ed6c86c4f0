package accountsummarybindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.LayoutBinding;

/** The data binding of layout/fragment_account_summary.xml, which binds no variable. */
public class FragmentAccountSummaryBinding extends LayoutBinding {
    public FragmentAccountSummaryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
