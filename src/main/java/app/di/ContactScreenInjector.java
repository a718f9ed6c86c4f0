/*
 * Declares nothing beyond what it inherits from the raw AndroidInjector interface.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface ContactScreenInjector extends AndroidInjector {
}
