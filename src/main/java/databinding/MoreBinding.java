/*
 * Holds typed references to the nine views of the more layout under a FrameLayout root. They are
 * the account header view, a chat button, an unauthenticated chat block with its own button, the
 * menu RecyclerView, switch-user and logout buttons, a plain touch-interceptor View and a fragment
 * container. Both inflate overloads hand the inflated root to bind. bind collects all nine views
 * and throws unless every one is found, so no field of a built instance is null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.ui.widgets.ItemAccountNumberWithCardView;

/** The view binding of layout/more.xml, as the view-binding compiler makes it. */
public final class MoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * A custom view type from the app's widgets package; the layout must place that class, or a
     * subclass, at moreAccNumberLayout.
     */
    @NonNull
    public final ItemAccountNumberWithCardView moreAccNumberLayout;
    /**
     * Typed as AppCompatTextView, not Button, so the layout must declare a view of that type here.
     */
    @NonNull
    public final AppCompatTextView chatBtn;
    @NonNull
    public final LinearLayout moreUnauthChatLayout;
    @NonNull
    public final Button unauthChatButton;
    /**
     * The menu list. Its adapter and layout manager are set by the caller, not here.
     */
    @NonNull
    public final RecyclerView moreRecyclerView;
    @NonNull
    public final Button buttonMoreSwitchUser;
    @NonNull
    public final Button buttonMoreLogout;
    /**
     * Typed only as View, so nothing here fixes its class beyond that.
     */
    @NonNull
    public final View viewMoreTouchInterceptor;
    /**
     * A container for child fragments shown over the menu. It is filled by the caller through the
     * fragment manager, not by this binding.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    private MoreBinding(@NonNull FrameLayout rootView, @NonNull ItemAccountNumberWithCardView moreAccNumberLayout, @NonNull AppCompatTextView chatBtn, @NonNull LinearLayout moreUnauthChatLayout, @NonNull Button unauthChatButton, @NonNull RecyclerView moreRecyclerView, @NonNull Button buttonMoreSwitchUser, @NonNull Button buttonMoreLogout, @NonNull View viewMoreTouchInterceptor, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.moreAccNumberLayout = moreAccNumberLayout;
        this.chatBtn = chatBtn;
        this.moreUnauthChatLayout = moreUnauthChatLayout;
        this.unauthChatButton = unauthChatButton;
        this.moreRecyclerView = moreRecyclerView;
        this.buttonMoreSwitchUser = buttonMoreSwitchUser;
        this.buttonMoreLogout = buttonMoreLogout;
        this.viewMoreTouchInterceptor = viewMoreTouchInterceptor;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the FrameLayout root itself for bind.
        View root = inflater.inflate(R.layout.more, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreBinding bind(@NonNull View rootView) {
        // All nine lookups run before the single check.
        ItemAccountNumberWithCardView moreAccNumberLayout = rootView.findViewById(R.id.moreAccNumberLayout);
        AppCompatTextView chatBtn = rootView.findViewById(R.id.chatBtn);
        LinearLayout moreUnauthChatLayout = rootView.findViewById(R.id.moreUnauthChatLayout);
        Button unauthChatButton = rootView.findViewById(R.id.unauthChatButton);
        RecyclerView moreRecyclerView = rootView.findViewById(R.id.moreRecyclerView);
        Button buttonMoreSwitchUser = rootView.findViewById(R.id.buttonMoreSwitchUser);
        Button buttonMoreLogout = rootView.findViewById(R.id.buttonMoreLogout);
        View viewMoreTouchInterceptor = rootView.findViewById(R.id.viewMoreTouchInterceptor);
        FrameLayout fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
        // Any one absent id fails the whole bind. For example, a layout without
        // viewMoreTouchInterceptor throws even though the other eight views were found.
        if (moreAccNumberLayout == null || chatBtn == null || moreUnauthChatLayout == null || unauthChatButton == null || moreRecyclerView == null || buttonMoreSwitchUser == null || buttonMoreLogout == null || viewMoreTouchInterceptor == null || fragmentContainer == null) {
            // The message names the layout only, not the absent view.
            throw new NullPointerException("Missing required view in more layout");
        }
        // The root cast throws ClassCastException when the layout root is not a FrameLayout.
        return new MoreBinding((FrameLayout) rootView, moreAccNumberLayout, chatBtn, moreUnauthChatLayout, unauthChatButton, moreRecyclerView, buttonMoreSwitchUser, buttonMoreLogout, viewMoreTouchInterceptor, fragmentContainer);
    }
}
