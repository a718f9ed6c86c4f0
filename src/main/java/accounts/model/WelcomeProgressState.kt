/*
 * Read-only view over WelcomeProgressData that exposes its five progress fields; each getter
 * rereads the wrapped data, so nothing is cached.
 */
package accounts.model

import uk.co.alviro.android.dataclasses.WelcomeProgressData

class WelcomeProgressState(private val data: WelcomeProgressData) {
    val isCardActivation get() = data.cardActivation
    val isDirectDebit get() = data.directDebit
    val isEmail get() = data.email
    val isPhoneNumber get() = data.phoneNumber
    val isStatementPreferences get() = data.statementPreferences
}
