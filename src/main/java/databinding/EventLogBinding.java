/*
 * Binds the event log screen, whose layout includes two sub-layouts. bind finds each included root
 * by id and builds a nested binding from it, so the debug panel's and the log content's views are
 * reached through these two fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.alviro.creditcard.R;

/** The view binding of layout/event_log.xml, as the view-binding compiler makes it: its two included panels. */
public final class EventLogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Built by DebugBinding.bind from the view with id cfg_debug_only_content, so that view must
     * be a FrameLayout, the root type DebugBinding casts to.
     */
    @NonNull
    public final DebugBinding cfgDebugOnlyContent;
    @NonNull
    public final ContentBinding cfgEventLogContent;

    private EventLogBinding(@NonNull FrameLayout rootView, @NonNull DebugBinding cfgDebugOnlyContent,
            @NonNull ContentBinding cfgEventLogContent) {
        this.rootView = rootView;
        this.cfgDebugOnlyContent = cfgDebugOnlyContent;
        this.cfgEventLogContent = cfgEventLogContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EventLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EventLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.event_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EventLogBinding bind(@NonNull View rootView) {
        // Both nested bind calls run before the outer constructor, so an error in either
        // sub-layout, such as a wrong root type, is thrown from this call.
        return new EventLogBinding((FrameLayout) rootView,
                DebugBinding.bind(rootView.findViewById(R.id.cfg_debug_only_content)),
                ContentBinding.bind(rootView.findViewById(R.id.cfg_event_log_content)));
    }
}
