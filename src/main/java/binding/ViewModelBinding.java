package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A data binding whose one variable is the screen's view model (variable viewModel, unless the
 * layout names it otherwise), as the data-binding compiler makes it: setting the variable, or a
 * change of an observable the subclass registers, rebinds.
 */
public abstract class ViewModelBinding<T> extends ViewDataBinding {
    @Nullable
    protected T viewModel;
    protected boolean dirty;
    private final int variableId;

    protected ViewModelBinding(@Nullable Object component, @NonNull View root, int localFieldCount) {
        this(component, root, localFieldCount, res.BR.viewModel);
    }

    protected ViewModelBinding(@Nullable Object component, @NonNull View root, int localFieldCount, int variableId) {
        super(component, root, localFieldCount);
        this.variableId = variableId;
        root.setTag(null);
        setRootTag(root);
    }

    @Nullable
    public T getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable T viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(variableId);
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != this.variableId) return false;
        setViewModel((T) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return true;
    }

    @Override
    protected void requestRebind() {
        dirty = true;
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
    }
}
