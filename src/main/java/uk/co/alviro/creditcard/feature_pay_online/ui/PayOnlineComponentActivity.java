package uk.co.alviro.creditcard.feature_pay_online.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

/**
 * Ties the activity to its component. Injection happens once, on the first context-available
 * callback.
 */
public abstract class PayOnlineComponentActivity extends BaseHiltActivity implements U7.c_2 {
  private volatile S7.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private S7.g_2 retainedHandle;

  /**
   * Registering here puts the listener in place before onCreate signals that the context is
   * available.
   */
  PayOnlineComponentActivity() {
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
    // A retained handle exists only for a U7.b_2 application. Otherwise it stays null and
    // onDestroy does nothing.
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
   * The volatile field plus the inner re-check under componentLock ensure that only one manager is
   * created and published to all threads.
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
    // The flag is set before the injector runs, so a second callback returns early.
    if (injected) {
      return;
    }
    injected = true;
    // These casts fail with ClassCastException if the component or the U7.e_2.a result has another
    // type.
    PayOnlineActivityInjector activityInjector = ((PayOnlineActivityInjector) E());
    PayOnlineActivity activity = (PayOnlineActivity) U7.e_2.a(this);
    activityInjector.injectActivity(activity);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return R7.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Ordered after super.onCreate, which has already run the context listener.
    initRetainedComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (retainedHandle != null) {
      retainedHandle.a();
    }
  }
}
