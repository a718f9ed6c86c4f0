/*
 * Dagger providers for use cases over the preference, credit-limit and document repositories, each
 * unscoped, so every injection gets a newly built instance.
 */
package app.di

import app.config2.FeatureToggles
import dagger.Module
import dagger.Provides
import uk.co.alviro.creditcard.core.repo.CreditLimitRepository
import uk.co.alviro.creditcard.core.repo.DocumentRepository
import uk.co.alviro.creditcard.core.repo.PreferencesStore
import uk.co.alviro.creditcard.feature_statements.usecases.GetStatementDetailsUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.StatementDatesUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchEngagementUseCase
import uk.co.alviro.creditcard.shared_usecases.ResetAppAndDisableTogglesUseCase

/**
 * The second use-case module that providers of this package call: each method builds its use case
 * over the repository it is handed.
 */
@Module
class UseCaseFactory {

    /**
     * ClearAppDataUseCase gets PreferencesStore as its only dependency.
     */
    @Provides
    fun clearAppDataUseCase(repository: PreferencesStore): ClearAppDataUseCase = ClearAppDataUseCase(repository)

    @Provides
    fun fetchEngagementUseCase(repository: CreditLimitRepository): FetchEngagementUseCase = FetchEngagementUseCase(repository)

    /**
     * GetStatementDetailsUseCase and StatementDatesUseCase share the DocumentRepository binding
     * but are built separately.
     */
    @Provides
    fun getStatementDetailsUseCase(repository: DocumentRepository): GetStatementDetailsUseCase = GetStatementDetailsUseCase(repository)

    /**
     * Takes the same two bindings as resetAppAndEnableTogglesUseCase in UseCaseComponent, so a
     * component installing both modules needs PreferencesStore and FeatureToggles each bound
     * exactly once.
     */
    @Provides
    fun resetAppAndDisableTogglesUseCase(preferencesStore: PreferencesStore, featureToggles: FeatureToggles): ResetAppAndDisableTogglesUseCase = ResetAppAndDisableTogglesUseCase(preferencesStore, featureToggles)

    @Provides
    fun statementDatesUseCase(repository: DocumentRepository): StatementDatesUseCase = StatementDatesUseCase(repository)
}
