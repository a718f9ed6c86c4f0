package uk.co.alviro.creditcard.feature_authentication_compose.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

/**
 * Base for BoundAuthenticationActivity. It injects fields once on the first context callback and
 * builds the component manager lazily and thread-safely.
 */
public abstract class HiltBoundAuthenticationActivity extends BaseHiltActivity implements U7.c_2 {

    private final Object componentLock = new Object();

    private volatile S7.a_2 componentManager;

    /**
     * Set to true before the injector runs, so repeated context callbacks never inject twice.
     */
    private boolean injectionDone = false;

    private S7.g_2 creationExtrasHolder;

    HiltBoundAuthenticationActivity() {
        super();
        // Registered in the constructor so injection happens inside super.onCreate, before
        // subclass onCreate code.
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
        // Only a U7.b_2 application takes this path. Otherwise creationExtrasHolder remains null.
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
        // Double-checked locking. The volatile field makes the finished manager visible without
        // the lock, and the inner check stops duplicate creation.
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
     * Subclasses may override this. It is called at most once per instance.
     */
    protected S7.a_2 createComponentManager() {
        return new S7.a_2(this);
    }

    protected void injectActivity() {
        if (!injectionDone) {
            injectionDone = true;
            // A ClassCastException is thrown if either object has an unexpected type.
            BoundAuthenticationActivityInjector activityInjector = ((BoundAuthenticationActivityInjector) E());
            BoundAuthenticationActivity hiltBoundAuthenticationActivity = (BoundAuthenticationActivity) U7.e_2.a(this);
            activityInjector.inject(hiltBoundAuthenticationActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return R7.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keep super.onCreate first, because fields are injected during it.
        super.onCreate(savedInstanceState);
        initViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when extras setup was skipped, so there is nothing to release.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.a();
        }
    }

}
