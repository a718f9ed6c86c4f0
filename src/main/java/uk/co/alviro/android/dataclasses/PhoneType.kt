package uk.co.alviro.android.dataclasses

/**
 * Enumeration of the two phone number types.
 */
enum class PhoneType {
    /**
     * Identifies the phone as a mobile phone number type.
     */
    mobile,

    /**
     * Identifies the phone as a landline phone number type.
     */
    landline
}
