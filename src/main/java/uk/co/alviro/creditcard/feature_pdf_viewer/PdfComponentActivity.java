package uk.co.alviro.creditcard.feature_pdf_viewer;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

/**
 * Connects the activity to its component. Members are injected once, when the context first
 * becomes available.
 */
public abstract class PdfComponentActivity extends BaseHiltActivity implements U7.c_2 {
  private volatile S7.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private S7.g_2 retainedHandle;

  /**
   * Registered here so the listener is in place before onCreate dispatches context availability.
   */
  PdfComponentActivity() {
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
    // A retained handle is created only for a U7.b_2 application. It is otherwise null, and
    // onDestroy skips it.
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
   * A volatile check avoids locking after the first call, and the locked re-check allows only one
   * createComponentManager call.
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
    // The flag is set first, so a repeated context callback cannot inject twice.
    if (injected) {
      return;
    }
    injected = true;
    // Throws ClassCastException if E() or U7.e_2.a(this) is not the expected type.
    PdfActivityInjector activityInjector = ((PdfActivityInjector) E());
    PdfActivity activity = (PdfActivity) U7.e_2.a(this);
    activityInjector.injectActivity(activity);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return R7.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After super.onCreate, so injection via the context listener has already run.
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
