/*
 * Raw AndroidInjector subtype whose body declares nothing of its own.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface WorkerInjector extends AndroidInjector {
}
