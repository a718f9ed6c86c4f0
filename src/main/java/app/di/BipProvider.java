/*
 * Supplies the BipSessionStore from provideBipSessionStore, with no dependencies beyond the
 * module; null is rejected with an exception.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.bip.BipSessionStore;

public abstract class BipProvider implements Factory {
    public static BipSessionStore provideBip(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideBipSessionStore());
    }
}
