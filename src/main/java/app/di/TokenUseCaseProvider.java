/*
 * Supplies a TokenUseCase built by the UseCaseComponent from the StatementDeliveryRepository, as
 * RefreshTokenUseCaseProvider does for RefreshTokenUseCase; null throws.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tokens.TokenUseCase;
import uk.co.alviro.creditcard.core.repo.StatementDeliveryRepository;

public abstract class TokenUseCaseProvider implements Factory {
    public static TokenUseCase provideTokenUseCase(UseCaseComponent component, StatementDeliveryRepository transactionModel) {
        return Preconditions.checkNotNullFromProvides(component.tokenUseCase(transactionModel));
    }
}
