package accountsummarybindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.LayoutBinding;

/** The data binding of layout/dialog_fragment_pay_breakdown.xml, which binds no variable. */
public class DialogFragmentPayBreakdownBinding extends LayoutBinding {
    public DialogFragmentPayBreakdownBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
