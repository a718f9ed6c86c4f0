// Stand-in for the chat vendor SDK's consumer profile (outside code that can't be had): only the members this app calls.
package profile

class SdkConfig private constructor(
    val fullName: String?,
    val appInfo: String?,
    val email: String?,
    val phoneNumber: String?
) {
    val firstName: String? get() = fullName?.trim()?.substringBefore(' ')
    val lastName: String? get() = fullName?.trim()?.takeIf { ' ' in it }?.substringAfter(' ')

    /** The profile as the messaging core stores it. */
    val profile: Map<String, String?>
        get() = mapOf("firstName" to firstName, "lastName" to lastName, "email" to email, "phone" to phoneNumber, "appInfo" to appInfo)

    class SdkConfigBuilder {
        private var fullName: String? = null
        private var appInfo: String? = null
        private var email: String? = null
        private var phoneNumber: String? = null
        fun fullName(value: String?) = apply { fullName = value }
        fun appInfo(value: String?) = apply { appInfo = value }
        fun email(value: String?) = apply { email = value }
        fun phoneNumber(value: String?) = apply { phoneNumber = value }
        fun build() = SdkConfig(fullName, appInfo, email, phoneNumber)
    }
}
