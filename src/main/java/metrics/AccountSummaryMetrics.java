package metrics;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * The pay banner's bound model on the account summary: whether the summary is still loading or
 * has a direct debit, the amount and date due, the first-cycle and marketing flags, and whether
 * the banner is hidden. Each change notifies the bound views.
 */
public class AccountSummaryMetrics extends BaseObservable {
    private boolean loading;
    private boolean hasBalance;
    private String paymentDue = "";
    private String date;
    private boolean marketing;
    private boolean firstCycle;
    private boolean hideBanner;

    @Bindable public boolean getLoading() { return loading; }
    @Bindable public boolean getHasBalance() { return hasBalance; }
    @Bindable public String getPaymentDue() { return paymentDue; }
    @Bindable public String getDate() { return date; }
    @Bindable public boolean getMarketing() { return marketing; }
    @Bindable public boolean getFirstCycle() { return firstCycle; }
    @Bindable public boolean getHideBanner() { return hideBanner; }

    public void setLoading(boolean loading) { this.loading = loading; notifyChange(); }
    public void setHasBalance(boolean hasBalance) { this.hasBalance = hasBalance; notifyChange(); }
    public void setPaymentDue(String paymentDue) { this.paymentDue = paymentDue; notifyChange(); }
    public void setDate(String date) { this.date = date; notifyChange(); }
    public void setMarketing(boolean marketing) { this.marketing = marketing; notifyChange(); }
    public void setFirstCycle(boolean firstCycle) { this.firstCycle = firstCycle; notifyChange(); }
    public void setHideBanner(boolean hideBanner) { this.hideBanner = hideBanner; notifyChange(); }
}
