/*
 * Base activity that hooks Hilt injection into the PDF activity. The constructor's
 * context-available listener triggers injectActivityOnce. That method casts the component of a
 * lazily built ActivityComponentManager to PdfActivityInjector and injects the subclass. onCreate
 * takes the retained SavedStateHandleHolder from the same manager, and onDestroy clears it. The
 * ViewModel factory is wrapped by Hilt.
 */
package uk.co.alviro.creditcard.feature_pdf_viewer;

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

public abstract class PdfComponentActivity extends BaseHiltActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so a manager published under the lock is seen complete by threads that skip the
   * lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder retainedHandle;

  PdfComponentActivity() {
    // Injection is tied to the context becoming available, so it happens once that point is
    // reached.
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
    // A retained handle is created only for a GeneratedComponentManager application. It is otherwise null, and
    // onDestroy skips it.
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
    // The unlocked check is the fast path after creation. The locked recheck prevents a second
    // manager when two threads race past the first check.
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
    // Set first, so any later call, including one after a failed injection, returns without
    // injecting again.
    injected = true;
    // Throws ClassCastException if generatedComponent() or UnsafeCasts.unsafeCast(this) is not the expected type.
    PdfActivityInjector activityInjector = ((PdfActivityInjector) generatedComponent());
    PdfActivity activity = (PdfActivity) UnsafeCasts.unsafeCast(this);
    activityInjector.injectActivity(activity);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is handed to Hilt's wrapper as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate and reuses the manager the injection listener created, or builds
    // it if none exists yet.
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
