package app.config2

import accounts.model.EnvDetails
import uk.co.alviro.creditcard.core.model.data.Env

/**
 * The preset environments the environment screen offers. MOCK is the server stand-in on this
 * machine: its base URL comes from the system property card.services.url, which the stand-in sets
 * when it starts (stubs/uk/co/alviro/standin); each read builds it afresh from that setting.
 */
object EnvConfigs {
    const val MOCK_URL_PROPERTY = "card.services.url"

    private fun hosted(env: Env, mobile: String, web: String, acquisitions: String, bff: String, graphQl: String, checkout: String) =
        EnvDetails(env, mobile, "v6/", web, acquisitions, "v1/", bff, "", "", graphQl, web + "apply/retrieve", checkout)

    val sitConfig get() = hosted(Env.SIT, "https://portal-mobile.sit.example/api/", "https://portal.sit.example/",
        "https://mobile.sit.example/acquisitions/", "https://mobile.sit.example/api/", "https://mobile.sit.example/graphql", "SANDBOX")

    val uatConfig get() = hosted(Env.UAT, "https://portal-mobile.uat.example/api/", "https://portal.uat.example/",
        "https://mobile.uat.example/acquisitions/", "https://mobile.uat.example/api/", "https://mobile.uat.example/graphql", "SANDBOX")

    val s1Config get() = hosted(Env.S1, "https://portal-mobile.s1.example/api/", "https://portal.s1.example/",
        "https://mobile.s1.example/acquisitions/", "https://mobile.s1.example/api/", "https://mobile.s1.example/graphql", "SANDBOX")

    val s2Config get() = hosted(Env.S2, "https://portal-mobile.s2.example/api/", "https://portal.s2.example/",
        "https://mobile.s2.example/acquisitions/", "https://mobile.s2.example/api/", "https://mobile.s2.example/graphql", "SANDBOX")

    val prodConfig get() = hosted(Env.PROD, "https://portal-mobile.example/api/", "https://portal.example/",
        "https://mobile.example/acquisitions/", "https://mobile.example/api/", "https://mobile.example/graphql", "PRODUCTION")

    val mockConfig: EnvDetails
        get() {
            val base = System.getProperty(MOCK_URL_PROPERTY) ?: "https://mobile.mock.example/"
            // The chat account at the chat SDK's stand-in, which takes any ids but empty ones.
            return hosted(Env.MOCK, base + "api/", base + "web/", base + "acquisitions/", base + "bff/", base + "graphql", "SANDBOX")
                .copy(chatAppId = "standin-chat-app", chatBrandId = "standin-chat-brand")
        }

    /** The environment the app starts in: the stand-in when its setting is given, else production. */
    fun active(): EnvDetails = if (System.getProperty(MOCK_URL_PROPERTY) != null) mockConfig else prodConfig
}
