package uk.co.alviro.creditcard.feature_authentication_compose.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

/**
 * Base for UnboundAuthenticationActivity. It injects fields exactly once on the first context
 * callback and creates the component manager lazily and thread-safely.
 */
public abstract class HiltUnboundAuthenticationActivity extends BaseHiltActivity implements U7.c_2 {

    private final Object componentLock = new Object();

    private volatile S7.a_2 componentManager;

    /**
     * Set to true before the injector runs, so repeated callbacks never inject twice.
     */
    private boolean injectionDone = false;

    private S7.g_2 creationExtrasHolder;

    HiltUnboundAuthenticationActivity() {
        super();
        // Registered here so injection happens inside super.onCreate, before subclass onCreate
        // code.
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
        // Only a U7.b_2 application sets the holder. Otherwise it stays null.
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
        // Double-checked locking. The volatile field makes the built manager visible without
        // locking, and the second check stops duplicate creation.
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
            // Throws ClassCastException if either returned object has another type.
            UnboundAuthenticationActivityInjector activityInjector = ((UnboundAuthenticationActivityInjector) E());
            UnboundAuthenticationActivity hiltUnboundAuthenticationActivity = (UnboundAuthenticationActivity) U7.e_2.a(this);
            activityInjector.inject(hiltUnboundAuthenticationActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return R7.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because fields are injected during it.
        super.onCreate(savedInstanceState);
        initViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the setup path was skipped, so there is nothing to release.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.a();
        }
    }

}
