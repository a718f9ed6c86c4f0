/*
 * Lists the five outcomes of a direct debit set-up response.
 */
package uk.co.alviro.android.dataclasses

enum class DDSetUpResponseData {
  successWithinPaymentCycle, successOutwithPaymentCycle, failure, validationError, genericError
}
