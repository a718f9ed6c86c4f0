/*
 * Groups a next-payment due date text with its list of payment amounts.
 */
package accounts.model

data class PaymentsDataModel (val nextPaymentDueDate:String, val amounts :List<PaymentsAmount>)
