package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import res.BR;
import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackInterstitialViewModel;
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackState;

/**
 * The data binding of layout/dialog_fragment_cashback.xml under the name the cashback fragment gives it, as the
 * data-binding compiler makes it: the view model's state (a LiveData, observed while a lifecycle owner is set) fills
 * the amounts. The account summary's binder mapper makes it (accountsummarybindings.DialogFragmentCashbackBinding).
 */
public abstract class CashbackFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Button faqButton;
    @NonNull
    public final Button infoButton;
    @NonNull
    public final TextView earnedSinceLastStatement;
    @NonNull
    public final TextView carriedOver;
    @NonNull
    public final TextView totalCashback;
    @NonNull
    public final ProgressBar loading;

    @Nullable
    private CashbackInterstitialViewModel mViewModel;
    // Bit 0: the state changed; bit 1: the view model changed.
    private long mDirtyFlags = 3;

    protected CashbackFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        toolbar = root.findViewById(R.id.toolbar);
        faqButton = root.findViewById(R.id.faq_button);
        infoButton = root.findViewById(R.id.info_button);
        earnedSinceLastStatement = root.findViewById(R.id.earned_since_last_statement);
        carriedOver = root.findViewById(R.id.carried_over);
        totalCashback = root.findViewById(R.id.total_cashback);
        loading = root.findViewById(R.id.loading);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public CashbackInterstitialViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable CashbackInterstitialViewModel viewModel) {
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
            setViewModel((CashbackInterstitialViewModel) variable);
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
        LiveData<CashbackState> state = mViewModel != null ? mViewModel.getState() : null;
        updateLiveDataRegistration(0, state);
        CashbackState value = state != null ? state.getValue() : null;
        if (value != null) {
            earnedSinceLastStatement.setText(value.getEarnedSinceLastStatement());
            carriedOver.setText(value.getCarriedOver());
            totalCashback.setText(value.getTotalCashback());
            loading.setVisibility(value.getLoading() ? View.VISIBLE : View.GONE);
        }
    }
}
