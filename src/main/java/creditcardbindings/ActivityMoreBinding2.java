package creditcardbindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.LayoutBinding;

/** The data binding of layout/activity_more.xml, which binds no variable. */
public class ActivityMoreBinding2 extends LayoutBinding {
    public ActivityMoreBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
