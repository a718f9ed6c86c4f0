/*
 * Supplies the WebViewPresenter built by AppModule.provideWebViewPresenter, with no inputs; a null
 * result throws NullPointerException rather than being injected.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.ui.base.WebViewPresenter;

public abstract class ViewModelFactoryProvider implements Factory<WebViewPresenter> {
  public static WebViewPresenter provideViewModelFactory(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewPresenter());
  }
}
