package uk.co.alviro.creditcard.core.repo

import accounts.model.MobileFeatures
/**
 * The server's feature toggles for the app.
 */
interface BalanceRepository {
   suspend fun fetchAccountBalance(): MobileFeatures
}
