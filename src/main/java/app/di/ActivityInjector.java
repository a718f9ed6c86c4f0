/*
 * Declares no members; it is only a named subtype of AndroidInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface ActivityInjector extends AndroidInjector {
}
