package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import res.BR;
import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownState;
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownViewModel;

/**
 * The data binding of layout/fragment_balance_breakdown.xml, as the data-binding compiler makes it:
 * the view model's state (a LiveData, observed while a lifecycle owner is set) fills the amounts.
 */
public class FragmentBalanceBreakdownBinding extends ViewDataBinding {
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

    @Nullable
    private BalanceBreakdownViewModel mViewModel;
    // Bit 0: the state changed; bit 1: the view model changed.
    private long mDirtyFlags = 3;

    protected FragmentBalanceBreakdownBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        toolbar = root.findViewById(R.id.toolbar);
        currentBalance = root.findViewById(R.id.current_balance);
        pendingTransactions = root.findViewById(R.id.pending_transactions);
        pendingPayments = root.findViewById(R.id.pending_payments);
        totalBalance = root.findViewById(R.id.total_balance);
        loading = root.findViewById(R.id.loading);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentBalanceBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new FragmentBalanceBreakdownBinding(null, inflater.inflate(R.layout.fragment_balance_breakdown, root, attachToRoot));
    }

    @Nullable
    public BalanceBreakdownViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable BalanceBreakdownViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((BalanceBreakdownViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 3;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        LiveData<BalanceBreakdownState> state = mViewModel != null ? mViewModel.getState() : null;
        updateLiveDataRegistration(0, state);
        BalanceBreakdownState value = state != null ? state.getValue() : null;
        if (value != null) {
            currentBalance.setText(value.getCurrentBalance());
            pendingTransactions.setText(value.getPendingTransactions());
            pendingPayments.setText(value.getPendingPayments());
            totalBalance.setText(value.getTotalBalance());
            loading.setVisibility(value.isLoading() ? View.VISIBLE : View.GONE);
        }
    }
}
