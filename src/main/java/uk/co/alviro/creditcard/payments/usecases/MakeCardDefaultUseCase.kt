/*
 * Hands the request data unchanged to the payment repository's makeCardDefault and returns
 * nothing.
 */
package uk.co.alviro.creditcard.payments.usecases

import uk.co.alviro.android.dataclasses.MakeCardDefaultRequestData
import uk.co.alviro.creditcard.core.repo.PaymentRepository

class MakeCardDefaultUseCase(private val repository: PaymentRepository) {
    suspend fun execute(data: MakeCardDefaultRequestData) {
        repository.makeCardDefault(data)
    }
}
