package uk.co.alviro.creditcard.feature_start_up.closure;

import S7.g_2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Extends AppCompatActivity directly, unlike the other bases. It injects ClosureActivity once,
 * when its context first becomes available.
 */
public abstract class ClosureBaseActivity extends AppCompatActivity implements U7.c_2 {

  private void initRetainedComponent()
 {
    // For any other application type, retainedComponentManager stays null, which is why onDestroy
    // checks for null.
    if (getApplication() instanceof U7.b_2) {
      retainedComponentManager = getComponentManager().b();
      if (retainedComponentManager.b()) {
        retainedComponentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  private g_2 retainedComponentManager;

  @Override
  public final Object E() {
    return getComponentManager().E();
  }

  public final S7.a_2 getComponentManager() {
    // Double-checked locking on a volatile field, so createComponentManager runs at most once and
    // other threads see the finished instance.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  protected void injectIfNeeded() {
    // The flag is set first, so a re-entrant call cannot inject twice. The cast throws unless this
    // is a ClosureActivity.
    if (!injected) {
      injected = true;
      ((ClosureInjector) E()).injectActivity((ClosureActivity) U7.e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return R7.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  // Injection runs once a context becomes available
  ClosureBaseActivity() {
    // The constructor is package-private, so subclasses must be in this package. The listener is
    // registered before onCreate dispatches it.
    setupContextListener();
  }



  private volatile S7.a_2 componentManager;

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
    // Runs after super.onCreate, so injection has already happened.
    initRetainedComponent();
  }

  @Override
  protected void onDestroy()
 {
    super.onDestroy();
    if (retainedComponentManager != null) {
      retainedComponentManager.a();
    }
  }


}
