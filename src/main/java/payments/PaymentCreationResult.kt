package payments

/** The outcome of asking for a faster payment: still processing, the bank's page to finish it at, or a failure. */
sealed class PaymentCreationResult {
    object ProcessingResult : PaymentCreationResult()

    data class ExternalUrlResult(val url: String) : PaymentCreationResult()

    object FailedResult : PaymentCreationResult()
}
