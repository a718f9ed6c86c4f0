/*
 * Names the selectable phone kinds, mobile or landline, plus NONE.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.model

enum class SelectPhoneOptions {
    MOBILE,
    LANDLINE,
    NONE
}
