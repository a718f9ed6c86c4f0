/*
 * No declarations of its own; it simply extends raw AndroidInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface MessagingInjector extends AndroidInjector {
}
