/*
 * Connects a RetailersDiscountsActivity to Hilt. The constructor registers a context-available
 * listener whose callback runs injectIfNeeded, and that method gets the activity component through
 * generatedComponent and hands it this activity as a RetailersDiscountsActivityInjector.
 * componentManager builds the ActivityComponentManager on first use and returns the same one
 * afterwards. onCreate takes its SavedStateHandleHolder and onDestroy clears it, while
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's activity factory.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts;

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

public abstract class RetailersDiscountsBaseActivity extends BaseHiltActivity implements GeneratedComponentManagerHolder {

  private void initRetainedComponent()
 {
    // The holder is fetched only when the application is a GeneratedComponentManager; otherwise
    // retainedComponentManager stays null and onDestroy has nothing to clear.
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
    // Double-checked locking: the volatile read lets later calls skip the lock, and the second
    // null check stops two racing threads from each creating a manager.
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
      // The flag is set before the injector runs, so a repeated context callback does nothing; the
      // cast needs this object to be a RetailersDiscountsActivity at run time, or a
      // ClassCastException follows.
      injected = true;
      ((RetailersDiscountsActivityInjector) generatedComponent()).injectActivity((RetailersDiscountsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injection runs once a context becomes available
  RetailersDiscountsBaseActivity() {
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
    if (retainedComponentManager != null) {
      retainedComponentManager.clear();
    }
  }


}
