// Stand-in for the chat vendor SDK's authentication cache (a sign-in service, not rebuilt): the domain and the
// authentication parameters each brand last signed in with.
package app.auth.cache

import com.evdedex.infra.auth.LPAuthenticationParams

class AuthParamsCache {
    private val domains = HashMap<String, String>()
    private val params = HashMap<String, LPAuthenticationParams>()

    fun putDomain(brandId: String, domain: String) { domains[brandId] = domain }
    fun getDomain(brandId: String): String? = domains[brandId]
    fun putParams(brandId: String, authParams: LPAuthenticationParams) { params[brandId] = authParams }
    fun getParams(brandId: String): LPAuthenticationParams? = params[brandId]
}
