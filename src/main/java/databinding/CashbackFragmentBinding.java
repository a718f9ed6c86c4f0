/*
 * Binds the cashback dialog's views to CashbackInterstitialViewModel. The protected constructor
 * finds the toolbar, buttons, amount texts and progress bar, then calls invalidateAll. Each
 * executeBindings pass re-reads the view model's state LiveData, registers it in the one
 * observable slot, and copies the current CashbackState onto the views. The class is abstract, so
 * instances are always of a subclass.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import binding.ViewModelBinding;
import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackInterstitialViewModel;
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackState;

/**
 * The data binding of layout/dialog_fragment_cashback.xml under the name the cashback fragment gives it, as the
 * data-binding compiler makes it: the view model's state (a LiveData, observed while a lifecycle owner is set) fills
 * the amounts. The account summary's binder mapper makes it (accountsummarybindings.DialogFragmentCashbackBinding).
 */
public abstract class CashbackFragmentBinding extends ViewModelBinding<CashbackInterstitialViewModel> {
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

    protected CashbackFragmentBinding(Object bindingComponent, View root) {
        // One slot, used for the state LiveData in executeBindings.
        super(bindingComponent, root, 1);
        toolbar = root.findViewById(R.id.toolbar);
        faqButton = root.findViewById(R.id.faq_button);
        infoButton = root.findViewById(R.id.info_button);
        earnedSinceLastStatement = root.findViewById(R.id.earned_since_last_statement);
        carriedOver = root.findViewById(R.id.carried_over);
        totalCashback = root.findViewById(R.id.total_cashback);
        loading = root.findViewById(R.id.loading);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // Read again on every pass, so a view model that returns a new LiveData is picked up on
        // the next bind.
        LiveData<CashbackState> state = viewModel != null ? viewModel.getState() : null;
        // Registering null when there is no view model or no LiveData drops any earlier
        // observation.
        updateLiveDataRegistration(0, state);
        CashbackState value = state != null ? state.getValue() : null;
        // Until the LiveData holds a value, nothing is written and the views keep their layout
        // defaults or last values.
        if (value != null) {
            earnedSinceLastStatement.setText(value.getEarnedSinceLastStatement());
            carriedOver.setText(value.getCarriedOver());
            totalCashback.setText(value.getTotalCashback());
            // The spinner follows the loading flag alone: true shows it, and false removes it from
            // layout with GONE.
            loading.setVisibility(value.getLoading() ? View.VISIBLE : View.GONE);
        }
    }
}
