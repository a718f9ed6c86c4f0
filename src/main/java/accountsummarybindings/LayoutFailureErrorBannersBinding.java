package accountsummarybindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.LayoutBinding;

/** The data binding of layout/layout_failure_error_banners.xml, which binds no variable. */
public class LayoutFailureErrorBannersBinding extends LayoutBinding {
    public LayoutFailureErrorBannersBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
