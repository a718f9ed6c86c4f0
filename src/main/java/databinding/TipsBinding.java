/*
 * Binds the tips screen to a TipsViewModel. The constructor wraps the two included layouts in
 * their own bindings, finds the five tip texts, and calls invalidateAll so that executeBindings
 * runs once the views exist. Each binding pass attaches a click listener to every tip text, and
 * each listener calls the view model's onTipSelected with that tip's TipType.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import binding.ViewModelBinding;
import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.bip.fragment.TipType;
import viewmodel.TipsViewModel;

/**
 * The data binding of layout/tips.xml, as the data-binding compiler makes it: the included title and
 * onboarding panels, and the tip pages, each of which picks its tip on the view model when clicked.
 */
public class TipsBinding extends ViewModelBinding<TipsViewModel> {
    @NonNull public final TipsContentBinding tips;
    @NonNull public final TipsOnboardingBinding onboarding;
    @NonNull public final TextView tipDirectDebit;
    @NonNull public final TextView tipAccountSummary;
    @NonNull public final TextView tipMakingPayments;
    @NonNull public final TextView tipMyAccount;
    @NonNull public final TextView tipSpendingCaps;

    public TipsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // The included panels are bound with their own view-binding classes, which gives typed
        // access to their inner views.
        tips = TipsContentBinding.bind(root.findViewById(R.id.tips));
        onboarding = TipsOnboardingBinding.bind(root.findViewById(R.id.onboarding));
        tipDirectDebit = root.findViewById(R.id.tipDirectDebit);
        tipAccountSummary = root.findViewById(R.id.tipAccountSummary);
        tipMakingPayments = root.findViewById(R.id.tipMakingPayments);
        tipMyAccount = root.findViewById(R.id.tipMyAccount);
        tipSpendingCaps = root.findViewById(R.id.tipSpendingCaps);
        invalidateAll();
    }

    @NonNull
    public static TipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tips, parent, false);
        // Unlike the other inflate methods here, a null parent with attachToParent true skips the
        // addView rather than throwing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new TipsBinding(null, root);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        TipsViewModel model = viewModel;
        // Without a view model, the tips keep whatever listeners an earlier pass set, if any.
        if (model == null) return;
        // Each lambda captures this pass's model, so a later pass with a new view model replaces
        // all five listeners.
        tipDirectDebit.setOnClickListener(v -> model.onTipSelected(TipType.DIRECT_DEBIT));
        tipAccountSummary.setOnClickListener(v -> model.onTipSelected(TipType.ACCOUNT_SUMMARY));
        tipMakingPayments.setOnClickListener(v -> model.onTipSelected(TipType.MAKING_PAYMENTS));
        tipMyAccount.setOnClickListener(v -> model.onTipSelected(TipType.MY_ACCOUNT));
        tipSpendingCaps.setOnClickListener(v -> model.onTipSelected(TipType.SPENDING_CAPS));
    }
}
