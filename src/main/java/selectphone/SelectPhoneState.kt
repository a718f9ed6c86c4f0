package selectphone

import uk.co.alviro.creditcard.feature_authentication_compose.model.SelectPhoneOptions

/** The phone step: which numbers there are, which kind is shown, which one is chosen, and what comes next. */
data class SelectPhoneState(
    val contactType: SelectPhoneOptions = SelectPhoneOptions.MOBILE,
    val mobileNumber: String? = null,
    val landlineNumber: String? = null,
    val selectedOption: SelectPhoneOptions = SelectPhoneOptions.NONE,
    val isLoading: Boolean = false,
    val isPending: Boolean = false,
    val action: SelectPhoneAction? = null,
    val dialog: SelectPhoneDialog? = null,
)
