package uk.co.alviro.creditcard.utils

/** The value itself: read after a `when`, it makes the `when` an expression, so it must be exhaustive. */
val <T> T.identity: T get() = this
