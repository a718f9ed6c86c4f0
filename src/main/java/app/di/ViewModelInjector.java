/*
 * Empty interface that extends AndroidInjector and adds no declarations.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface ViewModelInjector extends AndroidInjector {
}
