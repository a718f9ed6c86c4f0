/*
 * Gives typed access to the event log panel: clear, close and settings buttons, the RecyclerView
 * of events and the panel LinearLayout. inflate builds the tree detached and calls bind. bind
 * looks up the five views by their cfg_ ids and passes the results straight to the private
 * constructor together with the FrameLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uk.co.alviro.creditcard.R;

/** The view binding of layout/content.xml (the event log's list panel), as the view-binding compiler makes it. */
public final class ContentBinding implements ViewBinding {
    /**
     * The FrameLayout root, returned by getRoot with that type.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Button cfgBtnClear;
    @NonNull
    public final Button cfgBtnClose;
    @NonNull
    public final Button cfgBtnSettings;
    @NonNull
    public final RecyclerView cfgEventLogRecyclerView;
    @NonNull
    public final LinearLayout cfgEventsPanel;

    private ContentBinding(@NonNull FrameLayout rootView, @NonNull Button cfgBtnClear, @NonNull Button cfgBtnClose,
            @NonNull Button cfgBtnSettings, @NonNull RecyclerView cfgEventLogRecyclerView, @NonNull LinearLayout cfgEventsPanel) {
        this.rootView = rootView;
        this.cfgBtnClear = cfgBtnClear;
        this.cfgBtnClose = cfgBtnClose;
        this.cfgBtnSettings = cfgBtnSettings;
        this.cfgEventLogRecyclerView = cfgEventLogRecyclerView;
        this.cfgEventsPanel = cfgEventsPanel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives this layout's root; a true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        // Each lookup result goes to the constructor as found, with no check here. The root is
        // cast to FrameLayout, and a different root type throws ClassCastException.
        return new ContentBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.cfg_btn_clear),
                rootView.findViewById(R.id.cfg_btn_close),
                rootView.findViewById(R.id.cfg_btn_settings),
                rootView.findViewById(R.id.cfg_event_log_recycler_view),
                rootView.findViewById(R.id.cfg_events_panel));
    }
}
