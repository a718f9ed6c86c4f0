package uk.co.alviro.creditcard.feature_authentication_compose.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

/**
 * Base for ScaAuthenticationActivity. Field injection happens once on the first context callback,
 * and the component manager is built lazily under a lock.
 */
public abstract class HiltScaAuthenticationActivity extends BaseHiltActivity implements U7.c_2 {

    private final Object componentLock = new Object();

    private volatile S7.a_2 componentManager;

    /**
     * Set before injecting, so a second context callback cannot inject again.
     */
    private boolean injectionDone = false;

    private S7.g_2 creationExtrasHolder;

    HiltScaAuthenticationActivity() {
        super();
        // Registered in the constructor so the listener exists before super.onCreate fires it.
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
        // Taken only when the application is a U7.b_2. Otherwise creationExtrasHolder remains
        // null.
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
        // Double-checked locking. Volatile publishes the finished manager, and the inner check
        // ensures only one is created.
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
     * Overridable. It is invoked at most once per activity.
     */
    protected S7.a_2 createComponentManager() {
        return new S7.a_2(this);
    }

    protected void injectActivity() {
        if (!injectionDone) {
            injectionDone = true;
            // Both casts throw ClassCastException if the types differ.
            ScaAuthenticationActivityInjector activityInjector = ((ScaAuthenticationActivityInjector) E());
            ScaAuthenticationActivity hiltScaAuthenticationActivity = (ScaAuthenticationActivity) U7.e_2.a(this);
            activityInjector.inject(hiltScaAuthenticationActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return R7.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first, because the injection listener runs within it.
        super.onCreate(savedInstanceState);
        initViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when extras setup was skipped.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.a();
        }
    }

}
