package uk.co.alviro.feature_faster_payments.result;

import S7.g_2;

import U7.b_2;
import U7.c_2;
import U7.e_2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

/**
 * Hilt base activity: creates the component manager lazily and injects members once a context is available.
 */
public abstract class FasterPaymentResultActivityBase
        extends BaseHiltActivity
        implements c_2 {
    /**
     * Volatile so the unlocked first check sees a fully built manager created by another thread.
     */
    private volatile S7.a_2 componentManager;
    private final Object componentLock = new Object();
    private g_2 savedStateHelper;

    private boolean injected = false;

    FasterPaymentResultActivityBase() {
        super();
        // Registered in the constructor so the listener exists before the context becomes
        // available; inject runs only from that callback.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHelper() {
        // Without a b_2 application the helper stays null, and onDestroy relies on that null
        // check.
        if (getApplication() instanceof b_2) {
            savedStateHelper = getComponentManager().b();
            if (savedStateHelper.b()) {
                savedStateHelper.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object E() {
        return getComponentManager().E();
    }

    public final S7.a_2 getComponentManager() {
        // Double-checked locking: createComponentManager runs once per instance, unless it returns
        // null, which makes the next call try again.
        if (componentManager == null) {
            synchronized (componentLock) {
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

    protected void inject() {
        if (!injected) {
            // Set before the call, so a throw during injection is not retried.
            injected = true;
            ((FasterPaymentResultInjector) E()).injectFasterPaymentResultActivity(
                    e_2.a(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return R7.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; the helper is read again only in onDestroy.
        initSavedStateHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null whenever the application was not a b_2.
        if (savedStateHelper != null) {
            savedStateHelper.a();
        }
    }

}
