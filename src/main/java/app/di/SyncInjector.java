/*
 * Declares no members; injection behaviour comes only from AndroidInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface SyncInjector extends AndroidInjector {
}
