// Stand-in: the policy engine's status of a bound authenticator, which the device list reports per authenticator.
package com.lannono.arocontroller.model.policy.authentication

/** An authenticator's status; the bundled files name only CREATED (made, not yet bound). */
enum class AuthenticatorStatus {
    CREATED,
}
