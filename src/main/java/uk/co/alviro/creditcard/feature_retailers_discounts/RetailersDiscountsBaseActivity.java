package uk.co.alviro.creditcard.feature_retailers_discounts;

import S7.g_2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

/**
 * Base for RetailersDiscountsActivity. It builds one component manager per instance and injects
 * the activity once, when its context first becomes available.
 */
public abstract class RetailersDiscountsBaseActivity extends BaseHiltActivity implements U7.c_2 {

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
    // Double-checked locking. componentManager is volatile, so other threads see a fully built
    // instance, and createComponentManager runs at most once.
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
    // The flag is set before injecting, so a re-entrant call cannot inject twice. The cast throws
    // ClassCastException unless this is a RetailersDiscountsActivity.
    if (!injected) {
      injected = true;
      ((RetailersDiscountsActivityInjector) E()).injectActivity((RetailersDiscountsActivity) U7.e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return R7.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  // Injection runs once a context becomes available
  RetailersDiscountsBaseActivity() {
    // The constructor is package-private, so subclasses must live in this package. The listener is
    // registered here so it exists before onCreate dispatches it.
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
    // This runs after super.onCreate, by which point the context listener has already injected.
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
