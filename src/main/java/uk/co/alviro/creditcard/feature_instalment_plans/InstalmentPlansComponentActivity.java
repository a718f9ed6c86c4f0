/*
 * Base activity that wires Hilt injection into the instalment plans activity. The constructor
 * registers a context-available listener that runs injectActivityOnce. That method casts the
 * component from the lazily created ActivityComponentManager to InstalmentPlansActivityInjector
 * and injects the subclass. onCreate then takes the retained SavedStateHandleHolder from the same
 * manager, and onDestroy clears it. The default ViewModel factory is wrapped through Hilt.
 */
package uk.co.alviro.creditcard.feature_instalment_plans;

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

public abstract class InstalmentPlansComponentActivity extends BaseHiltActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so a manager assigned inside the lock is seen fully built by threads that read it
   * without locking.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder retainedHandle;

  InstalmentPlansComponentActivity() {
    // Registered in the constructor, so injection runs as soon as the activity's context is ready
    // rather than waiting for a later call.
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
    // The retained handle is created only for a GeneratedComponentManager application. Otherwise retainedHandle stays
    // null and onDestroy skips it.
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
    // The outer check skips the lock once the manager exists. The inner check, under the lock,
    // stops two threads that both saw null from creating two managers.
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
    // Set before injecting, so a repeated or reentrant call returns early, even if the injection
    // below throws.
    injected = true;
    // Both casts throw ClassCastException if generatedComponent() or UnsafeCasts.unsafeCast(this) return another type.
    InstalmentPlansActivityInjector activityInjector = ((InstalmentPlansActivityInjector) generatedComponent());
    InstalmentPlansActivity activity = (InstalmentPlansActivity) UnsafeCasts.unsafeCast(this);
    activityInjector.injectActivity(activity);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is handed to Hilt as the fallback that its wrapper builds on.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate; componentManager() here returns the same manager the injection
    // listener used, creating it only if none exists yet.
    initRetainedComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager.
    if (retainedHandle != null) {
      retainedHandle.clear();
    }
  }
}
