package uk.co.alviro.creditcard.core.base

/** Money is what the Orion screens call [Currency]: the same amount held in pence. */
typealias Money = Currency
