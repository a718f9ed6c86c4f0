/*
 * Binds the faster-payments amount chooser: a scroll-view root holding a direct-debit banner with
 * its icon, title and subtitle, five ExpandableCheck rows (balance, statement, boosted, requested
 * and custom) and a pay button. Its R comes from the feature_faster_payments module, so the layout
 * and ids resolve against that module's resources. inflate expands the layout detached, optionally
 * attaches it, and hands the root to bind. bind passes ten lookups straight to the private
 * constructor without null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import uk.co.alviro.feature_faster_payments.ui.widgets.ExpandableCheck;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.alviro.feature_faster_payments.R;

/** The view binding of layout/fp_choose_amount.xml, as the view-binding compiler makes it. */
public final class FpChooseAmountBinding implements ViewBinding {
    /**
     * bind casts the root to ScrollView, so the layout's top element must be one.
     */
    @NonNull
    private final ScrollView rootView;
    /**
     * The banner container is held apart from its icon, title and subtitle, so setting its
     * visibility shows or hides all three at once.
     */
    @NonNull
    public final LinearLayout directDebitBanner;
    @NonNull
    public final ImageView directDebitIcon;
    @NonNull
    public final TextView directDebitTitle;
    @NonNull
    public final TextView directDebitSubtitle;
    /**
     * The five ExpandableCheck fields share one type; keep their order in bind aligned with the
     * constructor's parameters.
     */
    @NonNull
    public final ExpandableCheck fpExpandableBalance;
    @NonNull
    public final ExpandableCheck fpExpandableStatement;
    @NonNull
    public final ExpandableCheck fpExpandableBoosted;
    @NonNull
    public final ExpandableCheck fpExpandableRequested;
    @NonNull
    public final ExpandableCheck fpExpandableCustom;
    @NonNull
    public final Button payButton;

    private FpChooseAmountBinding(@NonNull ScrollView rootView, @NonNull LinearLayout directDebitBanner, @NonNull ImageView directDebitIcon, @NonNull TextView directDebitTitle, @NonNull TextView directDebitSubtitle, @NonNull ExpandableCheck fpExpandableBalance, @NonNull ExpandableCheck fpExpandableStatement, @NonNull ExpandableCheck fpExpandableBoosted, @NonNull ExpandableCheck fpExpandableRequested, @NonNull ExpandableCheck fpExpandableCustom, @NonNull Button payButton) {
        this.rootView = rootView;
        this.directDebitBanner = directDebitBanner;
        this.directDebitIcon = directDebitIcon;
        this.directDebitTitle = directDebitTitle;
        this.directDebitSubtitle = directDebitSubtitle;
        this.fpExpandableBalance = fpExpandableBalance;
        this.fpExpandableStatement = fpExpandableStatement;
        this.fpExpandableBoosted = fpExpandableBoosted;
        this.fpExpandableRequested = fpExpandableRequested;
        this.fpExpandableCustom = fpExpandableCustom;
        this.payButton = payButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FpChooseAmountBinding inflate(@NonNull LayoutInflater inflater) {
        // null and false give a detached root built without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FpChooseAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the layout's own root for bind, and addView needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fp_choose_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FpChooseAmountBinding bind(@NonNull View rootView) {
        // Arguments are matched by position: two same-typed lookups swapped, such as
        // fpExpandableBoosted and fpExpandableRequested, would compile and bind the wrong row. An
        // id missing from the module's layout leaves its field null.
        return new FpChooseAmountBinding((ScrollView) rootView,
                rootView.findViewById(R.id.directDebitBanner),
                rootView.findViewById(R.id.directDebitIcon),
                rootView.findViewById(R.id.directDebitTitle),
                rootView.findViewById(R.id.directDebitSubtitle),
                rootView.findViewById(R.id.fpExpandableBalance),
                rootView.findViewById(R.id.fpExpandableStatement),
                rootView.findViewById(R.id.fpExpandableBoosted),
                rootView.findViewById(R.id.fpExpandableRequested),
                rootView.findViewById(R.id.fpExpandableCustom),
                rootView.findViewById(R.id.payButton));
    }
}
