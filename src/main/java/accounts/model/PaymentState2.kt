/*
 * A closed set of payment choices, so a when over PaymentState2 can be exhaustive without an else
 * branch.
 */
package accounts.model

sealed class PaymentState2 {
    data object PaymentRequested    : PaymentState2()
    data object StatementBalance    : PaymentState2()
    data object CurrentBalance      : PaymentState2()
    data object ContractualMinimum  : PaymentState2()
    data object BoostedPayment      : PaymentState2()
}
