/*
 * Binds the pay breakdown dialog's views to its view model. The constructor looks up each view
 * once by id and then calls invalidateAll so that the first binding pass runs. executeBindings
 * then reads the view model's PayBreakdownUIModel and pushes its texts, visibility and enabled
 * state onto those views. The UI model is registered in slot 0, so a change notified on it reruns
 * executeBindings. inflate goes through the data-binding mapper rather than the constructor, which
 * is why the class can stay abstract with a protected constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import binding.ViewModelBinding;
import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.accountsummary.model.PayBreakdownUIModel;
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialViewModel;

/**
 * The data binding of layout/dialog_fragment_pay_breakdown.xml under the name the pay breakdown gives it, as the
 * data-binding compiler makes it: the view model's observable PayBreakdownUIModel fills the amounts and shows the
 * parts that apply. The account summary's binder mapper makes it (accountsummarybindings.DialogFragmentPayBreakdownBinding).
 */
public abstract class PayBreakdownInterstitialBinding extends ViewModelBinding<PayBreakdownInterstitialViewModel> {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final TextView dueDate;
    @NonNull
    public final TextView paymentRequested;
    @NonNull
    public final TextView contractualMinPayment;
    @NonNull
    public final TextView recommendedExtraPayment;
    @NonNull
    public final TextView mostRecentStatementBalance;
    @NonNull
    public final TextView currentBalance;
    @NonNull
    public final TextView lastPaymentReceivedInfo;
    /**
     * The info, continue, direct-debit, instalment and help buttons get no listeners here.
     * executeBindings only sets the continue button's enabled state and the visibility of two
     * buttons, so click handling belongs to whoever holds the binding.
     */
    @NonNull
    public final Button requestedInfoButton;
    @NonNull
    public final Button minimumInfoButton;
    @NonNull
    public final Button recommendedInfoButton;
    @NonNull
    public final Button statementBalanceInfoButton;
    @NonNull
    public final Button currentBalanceInfoButton;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final Button setupDirectDebitButton;
    @NonNull
    public final Button instalmentPlanButton;
    @NonNull
    public final Button helpButton;

    protected PayBreakdownInterstitialBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        toolbar = root.findViewById(R.id.toolbar);
        loading = root.findViewById(R.id.loading);
        dueDate = root.findViewById(R.id.due_date);
        paymentRequested = root.findViewById(R.id.payment_requested);
        contractualMinPayment = root.findViewById(R.id.contractual_min_payment);
        recommendedExtraPayment = root.findViewById(R.id.recommended_extra_payment);
        mostRecentStatementBalance = root.findViewById(R.id.most_recent_statement_balance);
        currentBalance = root.findViewById(R.id.current_balance);
        lastPaymentReceivedInfo = root.findViewById(R.id.last_payment_received_info);
        requestedInfoButton = root.findViewById(R.id.requested_info_button);
        minimumInfoButton = root.findViewById(R.id.minimum_info_button);
        recommendedInfoButton = root.findViewById(R.id.recommended_info_button);
        statementBalanceInfoButton = root.findViewById(R.id.statement_balance_info_button);
        currentBalanceInfoButton = root.findViewById(R.id.current_balance_info_button);
        continueButton = root.findViewById(R.id.continue_button);
        setupDirectDebitButton = root.findViewById(R.id.setup_direct_debit_button);
        instalmentPlanButton = root.findViewById(R.id.instalment_plan_button);
        helpButton = root.findViewById(R.id.help_button);
        // This is called last so that every field is set before the first executeBindings pass
        // reads them.
        invalidateAll();
    }

    @NonNull
    public static PayBreakdownInterstitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal asks the data-binding mapper for the binding class of this layout and
        // returns it typed to the caller, with no binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_pay_breakdown, root, attachToRoot, null);
    }

    /**
     * Maps a flag to VISIBLE or GONE. Using GONE rather than INVISIBLE lets a hidden view give up
     * its space in the layout.
     */
    private static int visibleIf(boolean shown) {
        return shown ? View.VISIBLE : View.GONE;
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        PayBreakdownUIModel model = viewModel != null ? viewModel.getPayBreakdownUiModel() : null;
        // Registering before the null check means a null model also replaces the previous
        // registration in slot 0, so an old UI model stops triggering rebinds.
        updateRegistration(0, model);
        // With no view model or no UI model yet, the views keep whatever they last showed.
        if (model == null) {
            return;
        }
        loading.setVisibility(visibleIf(model.isPageLoading()));
        dueDate.setText(model.getDueDate());
        paymentRequested.setText(model.getPaymentRequested());
        contractualMinPayment.setText(model.getContractualMinPayment());
        recommendedExtraPayment.setText(model.getRecommendedExtraPayment());
        mostRecentStatementBalance.setText(model.getMostRecentStatementBalance());
        currentBalance.setText(model.getCurrentBalance());
        lastPaymentReceivedInfo.setText(model.getLastPaymentReceivedInfo());
        // The last-payment line is hidden outright when getHasLastPayment is false, whatever text
        // it was given just above.
        lastPaymentReceivedInfo.setVisibility(visibleIf(model.getHasLastPayment()));
        continueButton.setEnabled(model.isPageLoaded());
        // The flag is negated, so the direct-debit button shows only while no direct debit is set
        // up. For example, isDDSetUP() true gives visibleIf(false), which is GONE.
        setupDirectDebitButton.setVisibility(visibleIf(!model.isDDSetUP()));
        instalmentPlanButton.setVisibility(visibleIf(model.isInstalmentsVisible()));
    }
}
