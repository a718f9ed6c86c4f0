package usecases

import model.InstalmentPlan
import uk.co.alviro.creditcard.feature_instalment_plans.data.repository.InstalmentPlansRepository

/** Asks to cancel plan [planId]; answers the plan as the server now holds it. */
class CanceledInstalmentPlansUseCase(private val repository: InstalmentPlansRepository) {
    suspend fun execute(planId: String): InstalmentPlan? = repository.cancelPlan(planId) as InstalmentPlan?
}
