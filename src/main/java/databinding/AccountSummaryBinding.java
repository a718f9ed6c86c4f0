/*
 * Connects the account summary fragment's views to AccountSummaryViewModelOld. The constructor
 * finds each view once and calls invalidateAll. setViewModel watches three observable pieces of
 * the view model in numbered slots, then hands the model to the ViewModelBinding base.
 * executeBindings copies balance, limit use, banner state and refresh state onto the views. The
 * slot count given to the base constructor and the slot indices used in setViewModel must stay in
 * step.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import accountsummarybindings.LayoutFailureErrorBannersBinding;
import binding.ViewModelBinding;
import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModelOld;
import uk.co.alviro.creditcard.accountsummary.model.AccountDetailsUIModel;
import uk.co.alviro.creditcard.accountsummary.model.CarouselBannerUIModel;
import uk.co.alviro.creditcard.core.ui.pay_banner.PayBannerView;
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtView;
import uk.co.alviro.creditcard.ui.widgets.carousel.CarouselView;

/**
 * The data binding of layout/fragment_account_summary.xml, as the data-binding compiler makes it:
 * its variable viewModel shows the account's current balance and how much of the limit it uses,
 * and the banner carousel or, after a failed load, its retry, and the pull-to-refresh spinner while a refresh runs,
 * and rebinds whenever the view model's account details, banners or refresh state change.
 */
public class AccountSummaryBinding extends ViewModelBinding<AccountSummaryViewModelOld> {
    /**
     * This is the layout's root itself, cast in the constructor, so the root element of
     * fragment_account_summary must be a SwipeRefreshLayout or construction throws
     * ClassCastException.
     */
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final MotionLayout layoutMain;
    @NonNull public final CardArtView cvCardType;
    @NonNull public final TextView tvBalance;
    @NonNull public final ProgressBar progressView;
    @NonNull public final PayBannerView flBannerContainer;
    @NonNull public final CarouselView carouselBanner;
    @NonNull public final LayoutFailureErrorBannersBinding errorView;
    @NonNull public final RecyclerView rvTransactions;
    @NonNull public final Button btnShowMore;

    public AccountSummaryBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 3 is the number of observable slots, matching indices 0, 1 and 2 in setViewModel.
        super(component, root, 3);
        swipeRefreshLayout = (SwipeRefreshLayout) root;
        layoutMain = root.findViewById(R.id.layoutMain);
        cvCardType = root.findViewById(R.id.cvCardType);
        tvBalance = root.findViewById(R.id.tvBalance);
        progressView = root.findViewById(R.id.progressView);
        flBannerContainer = root.findViewById(R.id.flBannerContainer);
        carouselBanner = root.findViewById(R.id.carouselBanner);
        // The included error layout gets its own binding object, built on the view with id
        // errorView and sharing this binding's component.
        errorView = new LayoutFailureErrorBannersBinding(component, root.findViewById(R.id.errorView));
        rvTransactions = root.findViewById(R.id.rvTransactions);
        btnShowMore = root.findViewById(R.id.btnShowMore);
        // Called last, after every field is assigned, so the first binding pass never finds an
        // unset view.
        invalidateAll();
    }

    @NonNull
    public static AccountSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout's root rather than the
        // parent. It is added by hand only when a parent exists, so attachToParent with a null
        // parent is ignored. The binding is made with a null component.
        View root = inflater.inflate(R.layout.fragment_account_summary, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new AccountSummaryBinding(null, root);
    }

    @Override
    public void setViewModel(@Nullable AccountSummaryViewModelOld viewModel) {
        // Each slot is pointed at the new model's piece, or emptied when the model is null, so
        // changes in a previous view model stop triggering rebinds here.
        updateRegistration(0, viewModel == null ? null : viewModel.getAccountDetailsUiModel());
        updateRegistration(1, viewModel == null ? null : viewModel.getCarouselBannerUiModel());
        updateRegistration(2, viewModel == null ? null : viewModel.getPullRefreshState());
        super.setViewModel(viewModel);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // With no view model the views keep whatever they last showed.
        if (viewModel == null) return;
        AccountDetailsUIModel details = viewModel.getAccountDetailsUiModel();
        tvBalance.setText(details.getCurrentBalance());
        progressView.setProgress(details.getBalancePercentage());
        CarouselBannerUIModel banners = viewModel.getCarouselBannerUiModel();
        // The two flags are read separately: hideCarousel false with isError true shows both the
        // carousel and the error banner.
        carouselBanner.setVisibility(banners.getHideCarousel() ? View.GONE : View.VISIBLE);
        errorView.getRoot().setVisibility(banners.isError() ? View.VISIBLE : View.GONE);
        // The spinner follows the pull-refresh state, so it keeps spinning until that state
        // reports refreshing as false.
        swipeRefreshLayout.setRefreshing(viewModel.getPullRefreshState().getRefreshing());
    }
}
