package accountsummarybindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.CashbackFragmentBinding;

/** The data binding of layout/dialog_fragment_cashback.xml, as the binder mapper makes it: the cashback fragment's CashbackFragmentBinding. */
public class DialogFragmentCashbackBinding extends CashbackFragmentBinding {
    public DialogFragmentCashbackBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
