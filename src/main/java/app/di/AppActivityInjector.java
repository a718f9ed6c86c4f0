/*
 * Adds nothing to AndroidInjector, extended raw, so inject accepts Object.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface AppActivityInjector extends AndroidInjector {
}
