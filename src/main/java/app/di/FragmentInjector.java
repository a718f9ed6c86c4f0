/*
 * Inherits everything from the raw AndroidInjector interface and declares no members.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface FragmentInjector extends AndroidInjector {
}
