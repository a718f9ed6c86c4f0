/*
 * Pairs a view contract with a behavior tracker and a fresh getMechanismType instance, all exposed
 * as final public fields set once in the constructor. ViewContract lists the UI operations the
 * view must provide: clearing state, showing title, subtitle, message, hint and label text, and
 * toggling the loading indicator and control enablement.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;

final public class processRequest implements LifecycleObserver {
    @NonNull
    public final ViewContract view;
    @NonNull
    public final getMechanismType mechanismType;
    @NonNull
    public final BehaviorTracker behaviorTracker;


    public processRequest(@NonNull final ViewContract view,
                          @NonNull final BehaviorTracker behaviorTracker) {
        this.view = view;
        this.behaviorTracker = behaviorTracker;
        // Created here rather than injected, so each processRequest has its own instance.
        this.mechanismType = new getMechanismType();
    }

    /**
     * Title, message and hint accept null. showSubtitle and showLabel carry no nullability
     * annotation.
     */
    public interface ViewContract {

        void clearState();

        void showTitle(@Nullable final String title);

        void setLoading(boolean isVisible);

        void showMessage(@Nullable final String message);

        void showSubtitle(String serverMessage);

        void setControlUiEnabled(final boolean enabled);

        void showHint(@Nullable String visibleAndroid);

        void showLabel(String label);
    }
}
