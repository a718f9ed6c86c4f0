/*
 * Immutable value holding a URL, id, token and application identifier, compared by value.
 */
package accounts.model

data class PersonalLoanData(val url: String, val id: String, val token : String, val applicationIdentifier : String)
