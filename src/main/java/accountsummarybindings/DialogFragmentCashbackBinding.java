package accountsummarybindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.LayoutBinding;

/** The data binding of layout/dialog_fragment_cashback.xml, which binds no variable. */
public class DialogFragmentCashbackBinding extends LayoutBinding {
    public DialogFragmentCashbackBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
