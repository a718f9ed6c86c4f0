/*
 * Gives CardActivationActivity Hilt injection and view-model wiring. The constructor registers a
 * context listener that calls inject(). inject() gets the component from the lazily built
 * ActivityComponentManager, casts it to MyCardInjector and calls injectMembers with this activity.
 * onCreate links the SavedStateHandleHolder to the default creation extras, and onDestroy clears
 * the holder.
 */
package uk.co.alviro.creditcard.mycard.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

/** Hilt base for CardActivationActivity: builds the activity component and injects once a context is available. */
public abstract class CardActivationHiltActivity extends BaseHiltActivity
    implements
        GeneratedComponentManagerHolder
{
  /**
   * Volatile, so the double-checked lock in componentManager() hands other threads a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject(), so a repeated context callback does not inject again.
   */
  private boolean injected = false;

  /**
   * Stays null when the application is not a GeneratedComponentManager, which onDestroy checks
   * before clearing.
   */
  private SavedStateHandleHolder viewModelComponentManager;

  CardActivationHiltActivity() {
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

  private void initViewModelComponent() {
    if (!(this.getApplication() instanceof GeneratedComponentManager)) {
      return;
    }

    viewModelComponentManager = componentManager().getSavedStateHandleHolder();
    // Extras are set only when the holder reports itself invalid, leaving an already valid holder
    // untouched.
    if (viewModelComponentManager.isInvalid()) {
      viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // inner check stops two threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();

        }
      }
    }

    return componentManager;
  }

  /**
   * Runs at most once per instance, under componentManagerLock, and can be overridden to supply a
   * different manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so a repeat or re-entrant call returns without injecting.
      injected = true;
      ((MyCardInjector) this.generatedComponent()).injectMembers(UnsafeCasts.<CardActivationActivity>unsafeCast(this));

    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Layers Hilt's activity factory over the superclass factory, so view models requested here
    // can be built by Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initViewModelComponent returned early, so there is nothing to clear.
    if (viewModelComponentManager != null) {
      viewModelComponentManager.clear();
    }
  }
}
