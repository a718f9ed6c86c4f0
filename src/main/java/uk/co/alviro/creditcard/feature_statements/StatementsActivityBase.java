package uk.co.alviro.creditcard.feature_statements;

import S7.g_2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

/**
 * Base class for {@link StatementsActivity} that injects its members once a context is available.
 */
public abstract class StatementsActivityBase extends BaseHiltActivity implements U7.c_2 {

    /**
     * Set only in onCreate when the application is a U7.b_2. Otherwise it stays null, which is why
     * onDestroy checks it.
     */
    private g_2 viewModelComponent;

    /**
     * Volatile so the double-checked read in getComponentManager sees a fully built manager on any
     * thread.
     */
    private volatile S7.a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    StatementsActivityBase() {
        // Registered in the constructor so that inject() runs when the context becomes available,
        // which is before onCreate returns.
        registerOnContextListener();
    }

    private void registerOnContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                StatementsActivityBase.this.inject();
            }
        });
    }

    private void injectIfNeeded() {

        if (getApplication() instanceof U7.b_2) {
            viewModelComponent = getComponentManager().b();
            if (viewModelComponent.b()) {
                this.viewModelComponent.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object E() {
        return getComponentManager().E();
    }

    public final S7.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock means two threads that pass the first check
                // still create only one manager.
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
        // Injects at most once per instance. The flag is set first, so a repeated callback does
        // nothing.
        if (!injected) {
            injected = true;
            StatementsActivityInjector entryPoint = ((StatementsActivityInjector) E());
            // Throws ClassCastException unless this is a StatementsActivity. The package-private
            // constructor limits subclasses to this package.
            StatementsActivity uncheckedThis = (StatementsActivity) U7.e_2.a(this);
            entryPoint.injectActivity(uncheckedThis);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return R7.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelComponent != null) {
            viewModelComponent.a();
        }
    }
}
