/*
 * Empty body: the interface only extends the raw AndroidInjector type.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface PdfScreenInjector extends AndroidInjector {
}
