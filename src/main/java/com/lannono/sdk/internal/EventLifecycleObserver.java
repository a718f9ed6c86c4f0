/*
 * Connects an AndroidX lifecycle to the SDK event bus. On ON_START it hides the session's loading
 * indicator and keeps the active authenticator if it is an InterventionHandler. It then subscribes
 * to ErrorInfo events, delivered on the main scheduler, until ON_STOP disposes the subscription.
 * Events that are not ErrorEvent go to the Listener's onError. The observer has to be added to a
 * Lifecycle for either callback to run.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lannono.sdk.authentication.domain.usecase.intervention.InterventionHandler;
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter;
import com.lannono.sdk.common.domain.bus.ErrorEvent;

import io.reactivex.disposables.Disposable;

/**
 * Subscribes to bus events while the lifecycle is started.
 * <p>
 * Currently registered for the onStart and onStop events
 */

public class EventLifecycleObserver implements LifecycleObserver
{
    /**
     * Holds the subscription from the latest onStart; onStop disposes it but keeps the reference.
     */
    @Nullable
    private Disposable subscription;

    @NonNull
    final Listener listener;

    @NonNull
    final SdkComponent buttons;

    @NonNull
    final SdkDataStore biometric;

    @NonNull
    UiPresenter loadingView;

    /**
     * Set only when the active authenticator is an InterventionHandler; otherwise it keeps its
     * previous value, which starts as null.
     */
    @Nullable
    InterventionHandler interventionHandler;

    public EventLifecycleObserver(@NonNull Listener listener)
    {
        buttons = SdkComponent.getInstance();
        biometric = buttons.getDataStore();
        this.listener = listener;
        // The session object serves as the loading view whose indicator onStart hides.
        loadingView = buttons.getSession();
    }

    /**
     * onStart event
     * <p>
     * Hides the loading indicator and subscribes to bus events
     */

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart()
    {
        loadingView.hideLoadingIndicator();
        RequirementHandler _intervention = buttons.getSession().getActiveAuthenticator();
        if(_intervention instanceof InterventionHandler)
        {
            interventionHandler = (InterventionHandler) _intervention;
        }
        // Events are observed on the main scheduler, so listener callbacks run on that scheduler's
        // thread.
        subscription = buttons.getEventBus().ofType(ErrorInfo.class)
            .observeOn(SdkComponent.getSchedulers().mainScheduler())
            .subscribe(msg -> onResult((ErrorInfo) msg));
    }

    /**
     * onStop event
     * <p>
     * Unsubscribes from the event bus
     */

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // The null check covers an onStop that arrives with no earlier onStart.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    void onResult(ErrorInfo msg)
    {
        // ErrorEvent instances are dropped, and only other ErrorInfo events reach
        // listener.onError.
        if(!(msg instanceof ErrorEvent))
        {
            msg.getError();
            msg.getDeveloperMessage();
            listener.onError(msg);
        }
    }

    /**
     * Receives events forwarded by the observer
     */

    public interface Listener
    {
        /**
         * Of the three callbacks, this observer calls only onError.
         */
        void onTimestamp(@NonNull TimestampEvent message);

        void onError(ErrorInfo message);

        void onMessage(@NonNull String message);
    }
}
