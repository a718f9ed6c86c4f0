package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import binding.ViewModelBinding;
import metrics.AccountSummaryMetrics;
import uk.co.alviro.creditcard.R;

/**
 * The data binding of layout/pay_banner.xml, as the data-binding compiler makes it: its variable
 * payBannerUIModel shows the payment due and its date, hides the banner when the model says so,
 * and rebinds whenever the model notifies a change. The layout merges into the banner view.
 */
public class PayBannerBinding extends ViewModelBinding<AccountSummaryMetrics> {
    @NonNull public final TextView payBannerAmount;
    @NonNull public final TextView payBannerDate;
    @NonNull public final Button payButton;
    @NonNull public final Button infoButton;
    @NonNull public final Button closeButton;

    public PayBannerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 1, res.BR.payBannerUIModel);
        payBannerAmount = root.findViewById(R.id.payBannerAmount);
        payBannerDate = root.findViewById(R.id.payBannerDate);
        payButton = root.findViewById(R.id.payButton);
        infoButton = root.findViewById(R.id.infoButton);
        closeButton = root.findViewById(R.id.closeButton);
        invalidateAll();
    }

    @NonNull
    public static PayBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pay_banner, parent, attachToParent);
        return new PayBannerBinding(null, root);
    }

    public void setPayBannerUIModel(@Nullable AccountSummaryMetrics model) {
        setViewModel(model);
    }

    @Override
    public void setViewModel(@Nullable AccountSummaryMetrics model) {
        updateRegistration(0, model);
        super.setViewModel(model);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        AccountSummaryMetrics model = viewModel;
        if (model == null) return;
        payBannerAmount.setText(model.getPaymentDue());
        payBannerDate.setText(model.getDate());
        getRoot().setVisibility(model.getHideBanner() ? View.GONE : View.VISIBLE);
    }
}
