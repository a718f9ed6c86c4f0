/*
 * Extends AndroidInjector without type arguments and declares nothing further.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface ReceiverInjector extends AndroidInjector {
}
