package uk.co.alviro.android.dataclasses

/** A suggested payment plan of the account summary; no caller reads its parts. */
class SuggestedPayments
