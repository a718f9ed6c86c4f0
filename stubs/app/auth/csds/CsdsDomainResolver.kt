// Stand-in for the chat vendor SDK's domain directory (CSDS; a server, not rebuilt): every brand's services are
// answered at the URL of the system property `card.services.url`, the app's server stand-in; without it, none.
package app.auth.csds

import android.content.Context

object CsdsDomainResolver {
    fun getCsdsDomain(context: Context, brandId: String): String? = System.getProperty("card.services.url")
}
