/*
 * Links the balance breakdown screen to its view model. The constructor finds the toolbar, four
 * amount texts and a progress bar, then calls invalidateAll. executeBindings reads the view
 * model's state LiveData, registers it under slot 0, and copies the current state's four amounts
 * and loading flag into the views. inflate builds the view, adds it to the given root only when
 * that root exists, and constructs the binding directly with a null binding component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import binding.ViewModelBinding;
import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownState;
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownViewModel;

/**
 * The data binding of layout/fragment_balance_breakdown.xml, as the data-binding compiler makes it:
 * the view model's state (a LiveData, observed while a lifecycle owner is set) fills the amounts.
 */
public class FragmentBalanceBreakdownBinding extends ViewModelBinding<BalanceBreakdownViewModel> {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView currentBalance;
    @NonNull
    public final TextView pendingTransactions;
    @NonNull
    public final TextView pendingPayments;
    @NonNull
    public final TextView totalBalance;
    @NonNull
    public final ProgressBar loading;

    protected FragmentBalanceBreakdownBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        toolbar = root.findViewById(R.id.toolbar);
        currentBalance = root.findViewById(R.id.current_balance);
        pendingTransactions = root.findViewById(R.id.pending_transactions);
        pendingPayments = root.findViewById(R.id.pending_payments);
        totalBalance = root.findViewById(R.id.total_balance);
        loading = root.findViewById(R.id.loading);
        // Called last, after every field is assigned, so any binding pass it leads to finds the
        // views already in place.
        invalidateAll();
    }

    @NonNull
    public static FragmentBalanceBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_balance_breakdown, root, false);
        // The null check means attachToRoot true with no root skips the add instead of failing.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new FragmentBalanceBreakdownBinding(null, view);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // With no view model, state is null, value below is null, and the views keep whatever they
        // last showed; nothing is reset.
        LiveData<BalanceBreakdownState> state = viewModel != null ? viewModel.getState() : null;
        updateLiveDataRegistration(0, state);
        // LiveData.getValue returns null until a value has been set, so a pass before the view
        // model sets any state changes no view.
        BalanceBreakdownState value = state != null ? state.getValue() : null;
        if (value != null) {
            currentBalance.setText(value.getCurrentBalance());
            pendingTransactions.setText(value.getPendingTransactions());
            pendingPayments.setText(value.getPendingPayments());
            totalBalance.setText(value.getTotalBalance());
            // GONE rather than INVISIBLE, so the hidden progress bar takes no space in the layout.
            loading.setVisibility(value.isLoading() ? View.VISIBLE : View.GONE);
        }
    }
}
