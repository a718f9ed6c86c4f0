package uk.co.alviro.creditcard.feature_authentication_compose.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

/**
 * Base for LogoutActivity. It injects fields once when a context becomes available and creates the
 * component manager on first request.
 */
public abstract class HiltLogoutActivity extends BaseHiltActivity implements U7.c_2 {

    private final Object componentLock = new Object();

    private volatile S7.a_2 componentManager;

    /**
     * Flipped before injecting, so further context callbacks are ignored.
     */
    private boolean injectionDone = false;

    private S7.g_2 creationExtrasHolder;

    HiltLogoutActivity() {
        super();
        // Registered in the constructor so the callback is ready when super.onCreate dispatches
        // it.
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
        // Applies only to a U7.b_2 application. creationExtrasHolder stays null otherwise.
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
        // Double-checked locking. Volatile makes the finished manager visible to the unlocked
        // read, and the second check prevents a duplicate.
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

    protected S7.a_2 createComponentManager() {
        return new S7.a_2(this);
    }

    protected void injectActivity() {
        if (!injectionDone) {
            injectionDone = true;
            // Both casts fail with ClassCastException on unexpected types.
            LogoutActivityInjector activityInjector = ((LogoutActivityInjector) E());
            LogoutActivity hiltLogoutActivity = (LogoutActivity) U7.e_2.a(this);
            activityInjector.inject(hiltLogoutActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return R7.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because injection happens inside it.
        super.onCreate(savedInstanceState);
        initViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when setup never ran and the holder is null.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.a();
        }
    }

}
