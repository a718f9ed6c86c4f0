package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthViewModel;

/**
 * What the spend-authorisation screens' data bindings share, as the data-binding compiler gives each: the variable
 * viewModel, and a rebind whenever it, the outcome model (field 0) or the view model's loading state (field 1) changes.
 */
public abstract class SpendAuthBinding extends ViewDataBinding {
    @Nullable
    protected SpendAuthViewModel viewModel;
    protected boolean dirty;

    protected SpendAuthBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 2);
    }

    @Nullable
    public SpendAuthViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable SpendAuthViewModel viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(res.BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != res.BR.viewModel) return false;
        setViewModel((SpendAuthViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return localFieldId == 0 || localFieldId == 1;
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
}
