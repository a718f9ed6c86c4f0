package di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * A subcomponent of AppComponent that injects one screen or service; its factory in AppComponent
 * creates one per instance. Raw, as AppComponent's implementation injects any instance it is given.
 */
@Subcomponent
@SuppressWarnings("rawtypes")
public interface AccountInterstitialActivitySubcomponent extends AndroidInjector, app.di.ActivityInjectorModuleA,
        uk.co.alviro.creditcard.app.AccountInterstitialActivityComponent {
}
