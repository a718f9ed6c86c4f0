package uk.co.alviro.creditcard.feature_inbox.ui;

import S7.g_2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

public abstract class InboxHiltBase extends BaseHiltActivity
    implements U7.c_2 {
  /**
   * Volatile so the double-checked creation in getComponentManager hands other threads a fully
   * constructed object.
   */
  private volatile S7.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes injectActivity a one-time call even if the context listener fires more than once.
   */
  private boolean injected = false;

  private g_2 savedStateHandleHolder;

  InboxHiltBase() {
    // Registered in the constructor so injection runs as soon as a context is available, ahead of
    // the rest of onCreate.
    registerInjector();
  }

  protected S7.a_2 createComponentManager() {
    return new S7.a_2(this);
  }

  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is set only for this application type; otherwise it stays null, which onDestroy
    // checks.
    if (getApplication() instanceof U7.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());

      }
    }
  }

  // Returns the generated component of this activity.
  @Override
  public final Object E() {
    return getComponentManager().E();
  }

  public final S7.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((InboxComponent) E()).inject(
          (InboxActivity) U7.e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return R7.a_2.a(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();

    }
  }
}
