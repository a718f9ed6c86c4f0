/*
 * Supplies the rewards details through one suspend call, so callers must run it in a coroutine.
 */
package uk.co.alviro.creditcard.rewards.data.repository

import domain.RewardsDetails

interface RewardsRepository {
    suspend fun getRewardsDetails(): RewardsDetails
}
