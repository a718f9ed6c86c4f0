/*
 * Member-less interface; its injection contract comes wholly from AndroidInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface LimitScreenInjector extends AndroidInjector {
}
