/*
 * Carries no methods; it is a plain raw AndroidInjector subtype.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface UnlockScreenInjector extends AndroidInjector {
}
