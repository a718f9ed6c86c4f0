/*
 * Hooks a ClosureActivity, built on AppCompatActivity, into Hilt. The constructor registers a
 * context-available listener, and its callback runs injectIfNeeded, which casts the component from
 * generatedComponent to ClosureInjector and injects this activity once. componentManager lazily
 * creates one ActivityComponentManager and reuses it. onCreate obtains that manager's
 * SavedStateHandleHolder and onDestroy clears it, while the default view model factory is wrapped
 * by Hilt's activity factory.
 */
package uk.co.alviro.creditcard.feature_start_up.closure;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ClosureBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  private void initRetainedComponent()
 {
    // Only a GeneratedComponentManager application leads to a holder; any other application leaves
    // the field null and onDestroy skips the clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedComponentManager = componentManager().getSavedStateHandleHolder();
      if (retainedComponentManager.isInvalid()) {
        retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private SavedStateHandleHolder retainedComponentManager;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on componentManagerLock: the volatile field gives lock-free reads
    // once set, and the inner null check stops a second thread creating its own manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag flips before injection so any later context callback is a no-op; the cast
      // succeeds only when the runtime class is ClosureActivity or a subclass of it.
      injected = true;
      ((ClosureInjector) generatedComponent()).injectActivity((ClosureActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injection runs once a context becomes available
  ClosureBaseActivity() {
    setupContextListener();
  }



  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void setupContextListener()
 {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context)
     {
        injectIfNeeded();
      }
    });
  }


  @Override
  protected void onCreate(Bundle savedInstanceState)
 {
    super.onCreate(savedInstanceState);
    initRetainedComponent();
  }

  @Override
  protected void onDestroy()
 {
    super.onDestroy();
    // The holder is cleared after super.onDestroy, and only if onCreate set it.
    if (retainedComponentManager != null) {
      retainedComponentManager.clear();
    }
  }


}
