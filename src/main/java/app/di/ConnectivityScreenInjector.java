/*
 * Empty interface; all its behaviour is inherited from raw AndroidInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface ConnectivityScreenInjector extends AndroidInjector {
}
