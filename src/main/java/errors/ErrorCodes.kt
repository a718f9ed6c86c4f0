package errors

/** The error code a screen shows when the server could not be reached. */
fun connectionErrorCode(): String = "CONNECTION_ERROR"

/** The error code a screen shows when the credit score could not be read. */
fun creditScoreErrorCode(): String = "CREDIT_SCORE_ERROR"
