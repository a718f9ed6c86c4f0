/*
 * Supplies AppModule's IntentFactory from provideUtilityInterface, with no inputs; a null return
 * throws NullPointerException instead of being injected.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.utils.IntentFactory;

public abstract class UtilsProvider implements Factory<IntentFactory> {
  public static IntentFactory provideUtils(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUtilityInterface());
  }
}
