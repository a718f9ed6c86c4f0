/*
 * A bare AndroidInjector subtype; the interface body is empty.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface StatementScreenInjector extends AndroidInjector {
}
