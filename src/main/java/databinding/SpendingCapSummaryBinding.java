/*
 * Wraps the spending cap summary screen layout: a FrameLayout root with a back ImageButton, a
 * title, a TabLayout, a ViewPager2 and a StatusMessageView. inflate builds the view tree detached,
 * attaches it when asked and passes it to bind. bind finds the five views by id and throws
 * NullPointerException before construction if any is missing. The tab strip and pager are only
 * exposed here; connecting them and giving the pager an adapter happen outside the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.ui.widgets.StatusMessageView;

/** The view binding of layout/spending_cap_summary.xml, as the view-binding compiler makes it. */
public final class SpendingCapSummaryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageButton spendCapBackButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * The binding neither shows nor hides this view; its state is set by whoever holds the
     * binding.
     */
    @NonNull
    public final StatusMessageView loadingOverlay;

    private SpendingCapSummaryBinding(@NonNull FrameLayout rootView, @NonNull ImageButton spendCapBackButton, @NonNull TextView titleText, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull StatusMessageView loadingOverlay) {
        this.rootView = rootView;
        this.spendCapBackButton = spendCapBackButton;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpendingCapSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpendingCapSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the FrameLayout root itself for bind,
        // not the parent.
        View root = inflater.inflate(R.layout.spending_cap_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpendingCapSummaryBinding bind(@NonNull View rootView) {
        ImageButton spendCapBackButton = rootView.findViewById(R.id.spendCapBackButton);
        TextView titleText = rootView.findViewById(R.id.titleText);
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
        StatusMessageView loadingOverlay = rootView.findViewById(R.id.loadingOverlay);
        // All five views are required, and one missing id fails the whole bind.
        if (spendCapBackButton == null || titleText == null || tabLayout == null || viewPager == null || loadingOverlay == null) {
            throw new NullPointerException("Missing required view in spending_cap_summary layout");
        }
        return new SpendingCapSummaryBinding((FrameLayout) rootView, spendCapBackButton, titleText, tabLayout, viewPager, loadingOverlay);
    }
}
