/*
 * Declares no members; AndroidInjector is extended raw, so inject takes any object.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface AcquisitionActivityInjector extends AndroidInjector {
}
