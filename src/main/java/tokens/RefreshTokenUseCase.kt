package tokens

import uk.co.alviro.creditcard.core.repo.StatementDeliveryRepository

/** The token refresh the use-case module provides over the statement-delivery repository; no screen calls it yet. */
class RefreshTokenUseCase(private val repository: StatementDeliveryRepository)
