/*
 * Binds the spend-approval screen. The constructor finds the views and wires approve and decline
 * to the view model. Each executeBindings pass copies the outcome model and loading state into the
 * views, then runs the included card art binding. Setting the view model, or a change to either
 * registered source, marks the binding dirty and schedules that pass.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.CardArtViewBinding;
import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.old.models.PSD2UIModel;

/**
 * The data binding of layout/fragment_psd2_decide.xml, as the data-binding compiler makes it: its
 * variable viewModel shows the pending spend of the view model's outcome model (the request to
 * verify it, merchant, amount and date) and its loading state, and its buttons approve or decline
 * the spend. The card art is the included card_art_view binding.
 */
public class FragmentPsd2DecideBinding extends SpendAuthBinding {
    @NonNull
    public final CardArtViewBinding cardArt;
    @NonNull
    public final TextView pleaseVerifyTransaction;
    @NonNull
    public final TextView merchantName;
    @NonNull
    public final TextView transactionAmount;
    @NonNull
    public final TextView transactionDate;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final Button approveButton;
    @NonNull
    public final Button declineButton;

    public FragmentPsd2DecideBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        // The included card art layout gets its own binding, which this one registers as contained
        // and runs from executeBindings.
        cardArt = new CardArtViewBinding(component, root.findViewById(R.id.cardArt));
        setContainedBinding(cardArt);
        pleaseVerifyTransaction = root.findViewById(R.id.psd2_please_verify);
        merchantName = root.findViewById(R.id.psd2_merchant_name);
        transactionAmount = root.findViewById(R.id.psd2_transaction_amount);
        transactionDate = root.findViewById(R.id.psd2_transaction_date);
        loading = root.findViewById(R.id.psd2_decide_loading);
        approveButton = root.findViewById(R.id.psd2_approve);
        declineButton = root.findViewById(R.id.psd2_decline);
        // A click can arrive while no view model is set, in which case each listener does nothing.
        approveButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.onApproveClicked();
        });
        declineButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.onDeclineClicked();
        });
        // Schedules a first pass; until a view model is set, that pass only binds the card art.
        invalidateAll();
    }

    @NonNull
    public static FragmentPsd2DecideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_psd2_decide, parent, attachToParent, null);
    }

    @Override
    public boolean hasPendingBindings() {
        // Counts as pending while either this binding or the card art binding has a pass to run.
        return dirty || cardArt.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        // The base pass clears the dirty flag first, so a change made during this pass marks the
        // binding dirty again and is bound on a later pass.
        super.executeBindings();
        SpendAuthViewModel model = viewModel;
        if (model != null) {
            PSD2UIModel ui = model.getPsd2UIController().getPsd2UIModel();
            // Field 0 is the outcome model and field 1 the loading LiveData; re-registering each
            // pass follows whichever ones the view model currently returns.
            updateRegistration(0, ui);
            updateLiveDataRegistration(1, model.getLoading());
            pleaseVerifyTransaction.setText(ui.getPleaseVerifyTransaction());
            merchantName.setText(ui.getPsd2MerchantName());
            transactionAmount.setText(ui.getTransactionAmount());
            transactionDate.setText(ui.getTransactionDate());
            // A null loading value counts as not busy; while busy, both buttons are disabled, so
            // neither decision can be clicked until loading ends.
            boolean busy = Boolean.TRUE.equals(model.getLoading().getValue());
            loading.setVisibility(busy ? View.VISIBLE : View.GONE);
            approveButton.setEnabled(!busy);
            declineButton.setEnabled(!busy);
        }
        // Sits outside the null check, so the card art binds even with no view model.
        executeBindingsOn(cardArt);
    }
}
