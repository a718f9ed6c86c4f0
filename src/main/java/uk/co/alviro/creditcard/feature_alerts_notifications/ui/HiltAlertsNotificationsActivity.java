package uk.co.alviro.creditcard.feature_alerts_notifications.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

/**
 * Base for AlertsNotificationsActivity. It injects fields once when the context becomes available,
 * and creates the component manager lazily under a lock.
 */
public abstract class HiltAlertsNotificationsActivity extends BaseHiltActivity implements U7.c_2 {

    private final Object componentLock = new Object();

    private volatile S7.a_2 componentManager;

    /**
     * Set to true before injecting, so later context callbacks do nothing.
     */
    private boolean injectionDone = false;

    private S7.g_2 creationExtrasHolder;

    HiltAlertsNotificationsActivity() {
        super();
        // Registered here so the listener exists before onCreate dispatches the context-available
        // callback.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initViewModelExtras() {
        // Skipped unless the application is a U7.b_2. creationExtrasHolder then stays null.
        if (getApplication() instanceof U7.b_2) {
            creationExtrasHolder = getComponentManager().b();
            if (creationExtrasHolder.b()) {
                creationExtrasHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object E() {
        return getComponentManager().E();
    }

    public final S7.a_2 getComponentManager() {
        // Double-checked locking. Volatile publishes the finished manager to the unlocked read,
        // and the inner check keeps creation to one per instance.
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable. getComponentManager calls it at most once per activity.
     */
    protected S7.a_2 createComponentManager() {
        return new S7.a_2(this);
    }

    protected void injectActivity() {
        if (!injectionDone) {
            injectionDone = true;
            // Throws ClassCastException if E() or U7.e_2.a return another type.
            AlertsNotificationsActivityInjector activityInjector = ((AlertsNotificationsActivityInjector) E());
            AlertsNotificationsActivity hiltAlertsNotificationsActivity = (AlertsNotificationsActivity) U7.e_2.a(this);
            activityInjector.inject(hiltAlertsNotificationsActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return R7.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first, because the injection listener fires inside it.
        super.onCreate(savedInstanceState);
        initViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if setup was skipped, so there is nothing to release.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.a();
        }
    }

}
