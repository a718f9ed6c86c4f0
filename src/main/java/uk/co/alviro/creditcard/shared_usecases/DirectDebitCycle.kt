/*
 * Names three direct-debit cases: in cycle, out of cycle, and no direct debit.
 */
package uk.co.alviro.creditcard.shared_usecases

enum class DirectDebitCycle {
    IN_CYCLE,
    OUT_OF_CYCLE,
    NO_DD,
}
