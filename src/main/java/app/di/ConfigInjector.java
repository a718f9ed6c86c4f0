/*
 * An AndroidInjector subtype that adds no methods or type arguments.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface ConfigInjector extends AndroidInjector {
}
