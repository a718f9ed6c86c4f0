/*
 * Supplies the EntitlementStore that AccountRepositoryProvider consumes, created by
 * provideUserEntitlements with no inputs; null throws.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import permission.EntitlementStore;

public abstract class ReviewProvider implements Factory {
    public static EntitlementStore provideReview(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideUserEntitlements());
    }
}
