/*
 * Enumerates account payment states, from no payment through full payment, arrears, plans and the
 * first cycle, plus UNKNOWN.
 */
package uk.co.alviro.creditcard.core.repo

enum class PaymentState {
  NO_PAYMENT,
  STATEMENT_PART_PAID,
  STATEMENT_PAID_WITH_REMAINING_BALANCE,
  FULLY_PAID_WITH_NO_DIRECT_DEBIT,
  FULLY_PAID_WITH_DIRECT_DEBIT,
  BEHIND,
  PAYMENT_PLAN,
  FIRST_CYCLE,
  UNKNOWN
}
