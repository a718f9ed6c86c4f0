package uk.co.alviro.creditcard.feature_instalment_plans;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

/**
 * Wires the activity into its dependency component. Member injection runs once, when the context
 * first becomes available.
 */
public abstract class InstalmentPlansComponentActivity extends BaseHiltActivity implements U7.c_2 {
  private volatile S7.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private S7.g_2 retainedHandle;

  /**
   * Registered in the constructor so the listener is in place before onCreate dispatches context
   * availability.
   */
  InstalmentPlansComponentActivity() {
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
    // The retained handle is created only for a U7.b_2 application. Otherwise retainedHandle stays
    // null and onDestroy skips it.
    if (getApplication() instanceof U7.b_2) {
      retainedHandle = getComponentManager().b();
      if (retainedHandle.b()) {
        retainedHandle.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object E() {
    return getComponentManager().E();
  }

  /**
   * Double-checked locking: the volatile read skips the lock once the field is set, and the lock
   * makes createComponentManager run at most once.
   */
  public final S7.a_2 getComponentManager() {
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
  protected S7.a_2 createComponentManager() {
    return new S7.a_2(this);
  }

  /**
   * Injects this activity's members through the generated component, only once.
   */
  protected void injectActivityOnce() {
    // The flag is set before injecting, so a repeated or reentrant dispatch returns here instead
    // of injecting twice.
    if (injected) {
      return;
    }
    injected = true;
    // Both casts throw ClassCastException if E() or U7.e_2.a(this) return another type.
    InstalmentPlansActivityInjector activityInjector = ((InstalmentPlansActivityInjector) E());
    InstalmentPlansActivity activity = (InstalmentPlansActivity) U7.e_2.a(this);
    activityInjector.injectActivity(activity);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return R7.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener and injection have already
    // fired.
    initRetainedComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a U7.b_2.
    if (retainedHandle != null) {
      retainedHandle.a();
    }
  }
}
