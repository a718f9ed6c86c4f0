/*
 * Base activity that connects Hilt injection to the pay online activity. A context-available
 * listener registered in the constructor calls injectActivityOnce. That method casts the component
 * from a lazily built ActivityComponentManager to PayOnlineActivityInjector and injects the
 * subclass. onCreate fetches the retained SavedStateHandleHolder from that manager, and onDestroy
 * clears it. ViewModels come from a factory that Hilt wraps around the inherited one.
 */
package uk.co.alviro.creditcard.feature_pay_online.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PayOnlineComponentActivity extends BaseHiltActivity implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile so threads that read it outside the lock never see a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder retainedHandle;

  PayOnlineComponentActivity() {
    // Adding the listener here ties injection to the moment the activity's context becomes
    // available.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivityOnce();
      }
    });
  }

  private void initRetainedComponent() {
    // A retained handle exists only for a GeneratedComponentManager application. Otherwise it stays null and
    // onDestroy does nothing.
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedHandle = componentManager().getSavedStateHandleHolder();
      if (retainedHandle.isInvalid()) {
        retainedHandle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // The first test avoids locking once the manager is set. The second, inside the lock, keeps
    // two threads that both found null from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity's members through the generated component, only once.
   */
  protected void injectActivityOnce() {
    if (injected) {
      return;
    }
    // Flagged before the injection runs, so a second call returns at once, even when the first one
    // threw partway.
    injected = true;
    // These casts fail with ClassCastException if the component or the UnsafeCasts.a result has another
    // type.
    PayOnlineActivityInjector activityInjector = ((PayOnlineActivityInjector) generatedComponent());
    PayOnlineActivity activity = (PayOnlineActivity) UnsafeCasts.unsafeCast(this);
    activityInjector.injectActivity(activity);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the inherited factory and keeps it as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Follows super.onCreate; componentManager() returns the manager the injection listener
    // already created, or creates it now.
    initRetainedComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (retainedHandle != null) {
      retainedHandle.clear();
    }
  }
}
