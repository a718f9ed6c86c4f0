package uk.co.alviro.android.dataclasses

/**
 * Base of the mobile API's response envelopes: each carries its payload as data.
 */
interface InitialResponse {
    val data: Any
}
