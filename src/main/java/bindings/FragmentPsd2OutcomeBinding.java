/*
 * Binds the outcome screen of a spend verification. The constructor finds the views and routes
 * each button to the view model. Each executeBindings pass copies the outcome model's icon, texts
 * and button visibilities, plus the loading state, into the views. A change of the outcome model
 * or loading LiveData, or setting a new view model, marks the binding dirty and schedules that
 * pass.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.old.models.PSD2UIModel;

/**
 * The data binding of layout/fragment_psd2_transaction_verification_outcome.xml, as the
 * data-binding compiler makes it: its variable viewModel shows the outcome model's icon, title,
 * body and the buttons its state asks for. The positive and return buttons acknowledge the outcome,
 * the negative one declines the spend as not the customer's, back returns to the decision and the
 * retailer button opens the merchant's page.
 */
public class FragmentPsd2OutcomeBinding extends SpendAuthBinding {
    @NonNull
    public final Button backButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView body;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button returnButton;
    @NonNull
    public final Button returnToRetailerButton;

    public FragmentPsd2OutcomeBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        backButton = root.findViewById(R.id.psd2_outcome_back);
        icon = root.findViewById(R.id.psd2_outcome_icon);
        title = root.findViewById(R.id.psd2_outcome_title);
        body = root.findViewById(R.id.psd2_outcome_body);
        loading = root.findViewById(R.id.psd2_outcome_loading);
        positiveButton = root.findViewById(R.id.psd2_outcome_positive);
        negativeButton = root.findViewById(R.id.psd2_outcome_negative);
        returnButton = root.findViewById(R.id.psd2_outcome_return);
        returnToRetailerButton = root.findViewById(R.id.psd2_outcome_return_to_retailer);
        // Each listener checks viewModel because a click can arrive while none is set; it then
        // does nothing.
        backButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.onBackClicked();
        });
        // The positive and return buttons run the same action, so which of them appears depends
        // only on the outcome model's show flags.
        positiveButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.onOutcomeAcknowledged();
        });
        returnButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.onOutcomeAcknowledged();
        });
        negativeButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.onDeclineWasNotMe();
        });
        returnToRetailerButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.openUrl();
        });
        // Schedules a first pass; with no view model set, that pass returns at once and the views
        // keep their layout values.
        invalidateAll();
    }

    @NonNull
    public static FragmentPsd2OutcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_psd2_transaction_verification_outcome, parent, attachToParent, null);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no space and the visible ones close up.
     */
    private static int visibleIf(boolean shown) {
        return shown ? View.VISIBLE : View.GONE;
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        SpendAuthViewModel model = viewModel;
        // With no view model the pass stops here, and every view keeps what the last pass set.
        if (model == null) return;
        PSD2UIModel ui = model.getPsd2UIController().getPsd2UIModel();
        // Registered again on each pass so the listeners follow the model and LiveData the current
        // view model returns, under the two field ids SpendAuthBinding declares.
        updateRegistration(0, ui);
        updateLiveDataRegistration(1, model.getLoading());
        icon.setImageDrawable(ui.getIconResId());
        // A title id of 0 names no resource and setText would throw for it, so a 0 leaves the
        // previous title showing.
        if (ui.getTitleText() != 0) title.setText(ui.getTitleText());
        body.setText(ui.getBodyText());
        // Label and content description change only when the model gives a label id. In that case
        // the content description id must also name a string, which is looked up through the body
        // view's resources.
        if (ui.getPositiveButtonTextResId() != 0) {
            positiveButton.setText(ui.getPositiveButtonTextResId());
            positiveButton.setContentDescription(body.getResources().getString(ui.getPositiveButtonTextContentDescriptionResId()));
        }
        backButton.setVisibility(visibleIf(ui.getShowBackButton()));
        positiveButton.setVisibility(visibleIf(ui.getShowPositiveButton()));
        negativeButton.setVisibility(visibleIf(ui.getShowNegativeButton()));
        returnButton.setVisibility(visibleIf(ui.getShowReturnButton()));
        returnToRetailerButton.setVisibility(visibleIf(ui.getShowReturnToRetailerButton()));
        // A null loading value hides the spinner, just as false does.
        loading.setVisibility(visibleIf(Boolean.TRUE.equals(model.getLoading().getValue())));
    }
}
