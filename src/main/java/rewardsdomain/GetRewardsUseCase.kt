/*
 * Fetches the rewards details from the repository in one suspending call; params is unused.
 */
package rewardsdomain

import domain.RewardsDetails
import uk.co.alviro.creditcard.rewards.data.repository.RewardsRepository

class GetRewardsUseCase(private val repository: RewardsRepository) {
    suspend fun execute(params: Unit): RewardsDetails = repository.getRewardsDetails()
}
