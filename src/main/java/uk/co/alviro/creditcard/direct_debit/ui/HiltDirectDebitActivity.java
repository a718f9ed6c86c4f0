package uk.co.alviro.creditcard.direct_debit.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

/**
 * Base for DirectDebitActivity. It injects the activity's fields once, when a context first
 * becomes available, and builds its component manager only on first use.
 */
public abstract class HiltDirectDebitActivity extends BaseHiltActivity implements U7.c_2 {

    private final Object componentLock = new Object();

    private volatile S7.a_2 componentManager;

    /**
     * Set before the injector runs, so a repeated context callback never injects twice.
     */
    private boolean injectionDone = false;

    private S7.g_2 creationExtrasHolder;

    HiltDirectDebitActivity() {
        super();
        // The listener is registered in the constructor so it is in place before onCreate. The
        // context-available callback then fires inside super.onCreate.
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
        // Runs only when the application is a U7.b_2. Otherwise creationExtrasHolder stays null,
        // and onDestroy skips it.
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
        // Double-checked locking. The volatile field makes a finished manager visible to the
        // unlocked read, and the second check stops two threads from each creating one.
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
            // Both casts throw ClassCastException if the objects are not the expected types.
            DirectDebitActivityInjector activityInjector = ((DirectDebitActivityInjector) E());
            DirectDebitActivity hiltDirectDebitActivity = (DirectDebitActivity) U7.e_2.a(this);
            activityInjector.inject(hiltDirectDebitActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return R7.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, because injection happens inside it.
        super.onCreate(savedInstanceState);
        initViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initViewModelExtras skipped setup, so there is nothing to release.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.a();
        }
    }

}
