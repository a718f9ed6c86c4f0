/*
 * Raw AndroidInjector subtype with an empty body and no methods.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface DialogInjector extends AndroidInjector {
}
