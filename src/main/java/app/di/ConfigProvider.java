/*
 * Supplies AppModule's DateProvider from provideCoreUtils with no inputs; a null return throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.utils.DateProvider;

public abstract class ConfigProvider implements Factory<DateProvider> {
  public static DateProvider provideConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreUtils());
  }
}
