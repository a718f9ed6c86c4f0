package creditcardbindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.LayoutBinding;

/** The data binding of layout/activity_main_tabs.xml, which binds no variable. */
public class ActivityMainTabsBinding extends LayoutBinding {
    public ActivityMainTabsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
