package usecases

import model.InstalmentPlan
import uk.co.alviro.creditcard.feature_instalment_plans.data.repository.InstalmentPlansRepository

/** The customer's instalment plans, as the server sends them (the server knows the customer by the session). */
class GetInstalmentPlansUseCase(private val repository: InstalmentPlansRepository) {
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(params: Unit): List<InstalmentPlan> = repository.fetchPlans(null) as List<InstalmentPlan>
}
