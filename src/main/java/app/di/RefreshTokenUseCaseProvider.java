/*
 * Supplies a RefreshTokenUseCase built from the StatementDeliveryRepository, the same input
 * TokenUseCaseProvider uses for TokenUseCase; null results throw NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tokens.RefreshTokenUseCase;
import uk.co.alviro.creditcard.core.repo.StatementDeliveryRepository;

public abstract class RefreshTokenUseCaseProvider implements Factory {
    public static RefreshTokenUseCase provideRefreshTokenUseCase(UseCaseComponent component, StatementDeliveryRepository transactionModel) {
        return Preconditions.checkNotNullFromProvides(component.refreshTokenUseCase(transactionModel));
    }
}
