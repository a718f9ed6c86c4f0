package resources

import uk.co.alviro.creditcard.R

/**
 * String resource ids of the Callsign SDK's biometric prompt.
 */
object PromptStrings {
    val promptMessage = R.string.callsign_prompt_message
    val defaultTitle = R.string.callsign_prompt_default_title
    val defaultDescription = R.string.callsign_prompt_default_description
}
