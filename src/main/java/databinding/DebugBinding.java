/*
 * Binds the event log's debug settings panel. inflate expands the layout without attaching it,
 * adds the root to the parent only when asked, and passes that root to bind. bind looks up six
 * child views by id, the three switches, the events button, the settings container and the
 * fragment container, and stores them beside the root. The constructor is private, so each
 * instance is built by bind from a single root view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import uk.co.alviro.creditcard.R;

/** The view binding of layout/debug.xml (the event log's settings panel), as the view-binding compiler makes it. */
public final class DebugBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so the layout's top element must be one, or a
     * ClassCastException is thrown.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Switch callsign;
    @NonNull
    public final Button cfgBtnEvents;
    @NonNull
    public final LinearLayout cfgSettingsPanel;
    @NonNull
    public final Switch devAcquisition;
    @NonNull
    public final FragmentContainerView fragmentContainerView;
    @NonNull
    public final Switch paperless;

    private DebugBinding(@NonNull FrameLayout rootView, @NonNull Switch callsign, @NonNull Button cfgBtnEvents,
            @NonNull LinearLayout cfgSettingsPanel, @NonNull Switch devAcquisition,
            @NonNull FragmentContainerView fragmentContainerView, @NonNull Switch paperless) {
        this.rootView = rootView;
        this.callsign = callsign;
        this.cfgBtnEvents = cfgBtnEvents;
        this.cfgSettingsPanel = cfgSettingsPanel;
        this.devAcquisition = devAcquisition;
        this.fragmentContainerView = fragmentContainerView;
        this.paperless = paperless;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params, but
        // returns the layout's own root rather than the parent, which is the view bind needs;
        // attachToParent true requires a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DebugBinding bind(@NonNull View rootView) {
        // No null check is made: an id absent from the layout yields null from findViewById, and
        // that null is stored in the field as is, showing up only when the field is first used.
        return new DebugBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.callsign),
                rootView.findViewById(R.id.cfg_btn_events),
                rootView.findViewById(R.id.cfg_settings_panel),
                rootView.findViewById(R.id.dev_acquisition),
                rootView.findViewById(R.id.fragment_container_view),
                rootView.findViewById(R.id.paperless));
    }
}
