package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import binding.ViewModelBinding;
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthViewModel;

/**
 * What the spend-authorisation screens' data bindings share, as the data-binding compiler gives each: the variable
 * viewModel, and a rebind whenever it, the outcome model (field 0) or the view model's loading state (field 1) changes.
 */
public abstract class SpendAuthBinding extends ViewModelBinding<SpendAuthViewModel> {
    protected SpendAuthBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 2);
    }
}
