/*
 * Two plain login choices, passcode or biometric, with no attached data.
 */
package uk.co.alviro.creditcard.core.model.data

enum class LoginMethod { PASSCODE, BIOMETRIC }
