package tokens

import uk.co.alviro.creditcard.core.repo.StatementDeliveryRepository

/** The token use case the use-case module provides over the statement-delivery repository; no screen calls it yet. */
class TokenUseCase(private val repository: StatementDeliveryRepository)
