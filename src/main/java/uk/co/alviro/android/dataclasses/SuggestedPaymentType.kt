/*
 * Lists the seven kinds of suggested payment that a SuggestedPayment can carry.
 */
package uk.co.alviro.android.dataclasses

enum class SuggestedPaymentType {
    OVERLIMIT_ONLY,
    PASTDUE_ONLY,
    PASTDUE_AND_OVERLIMIT,
    ARREARS_ONLY,
    ARREARS_AND_OVERLIMIT,
    CLEAR,
    FULL_BALANCE,
}
