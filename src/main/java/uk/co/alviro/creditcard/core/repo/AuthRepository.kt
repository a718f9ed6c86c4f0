package uk.co.alviro.creditcard.core.repo

/** The sign-in and session calls, as the chat use cases and the graph name them. */
interface AuthRepository : CardAccountRepository
