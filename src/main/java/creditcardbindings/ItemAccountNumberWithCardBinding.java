package creditcardbindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.LayoutBinding;

/** The data binding of layout/item_account_number_with_card.xml, a merge layout that binds no variable. */
public class ItemAccountNumberWithCardBinding extends LayoutBinding {
    public ItemAccountNumberWithCardBinding(DataBindingComponent component, View[] roots) {
        super(component, roots);
    }
}
