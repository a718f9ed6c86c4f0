package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The data binding of a layout that binds no variable, as the data-binding compiler makes it: it
 * holds the layout's root views and has nothing to rebind.
 */
public abstract class LayoutBinding extends ViewDataBinding {

    protected LayoutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    protected LayoutBinding(@Nullable DataBindingComponent component, @NonNull View[] roots) {
        super(component, roots[0], 0);
        for (View root : roots) {
            root.setTag(null);
        }
        setRootTag(roots);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
