package uk.co.alviro.creditcard.core.repo

/** The account calls as the chat use cases and the graph name them. */
interface AccountRepository : UserAccountRepository {
    /** The account's summary: the cached one unless [forceUpdate]. */
    suspend fun getAccountSummary(forceUpdate: Boolean): Any? = setDirectDebitEnabled(forceUpdate)
}
