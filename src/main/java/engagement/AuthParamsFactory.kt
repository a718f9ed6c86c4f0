package engagement

import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.auth.LPAuthenticationType

/**
 * Factory class for creating LPAuthenticationParams objects.
 */
class AuthParamsFactory{

    /**
     * Creates an LPAuthenticationParams object with AUTH type and the given auth key.
     *
     * @param authKey The auth key set on the params.
     * @return A new instance of LPAuthenticationParams.
     */
    fun createAuthParams(authKey: String): LPAuthenticationParams {
        val authParams = LPAuthenticationParams(LPAuthenticationType.AUTH)
        // The key is set only on AUTH params; the other two factories never set one.
        authParams.k(authKey)
        return authParams
    }

    /**
     * Creates an LPAuthenticationParams object with the default constructor.
     *
     * @return A new instance of LPAuthenticationParams.
     */
    fun createEmptyAuthParams(): LPAuthenticationParams {
        // No type is passed, so the type comes from the default constructor.
        return LPAuthenticationParams()
    }

    /**
     * Creates an LPAuthenticationParams object with UN_AUTH type.
     *
     * @return A new instance of LPAuthenticationParams.
     */
    fun createUnAuthParams(): LPAuthenticationParams {
        // No key is set, unlike createAuthParams.
        return LPAuthenticationParams(LPAuthenticationType.UN_AUTH)
    }
}
