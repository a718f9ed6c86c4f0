/*
 * Interface with no body members, extending raw AndroidInjector only.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface TransactionScreenInjector extends AndroidInjector {
}
