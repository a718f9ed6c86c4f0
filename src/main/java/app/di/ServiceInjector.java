/*
 * Only a raw AndroidInjector subtype; it declares no methods itself.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface ServiceInjector extends AndroidInjector {
}
