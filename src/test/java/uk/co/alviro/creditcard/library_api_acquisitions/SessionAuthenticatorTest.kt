/*
 * Tests acquisition networking against a MockWebServer. An OkHttp client with SessionAuthenticator
 * meets a 401, and the test checks the refresh call, the retried request's token and the stored
 * session. A second test checks that a generated API call posts with no body. Responses are queued
 * in the order the client asks for them: the 401, the refresh answer, then the retry answer.
 */
package uk.co.alviro.creditcard.library_api_acquisitions

import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uk.co.alviro.auth.DeviceDetails
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.auth.sessionrepository.Session
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.api.AcquisitionServiceApi
import uk.co.alviro.creditcard.library_openapi_generator.generated.infrastructure.ApiClient
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SessionAuthenticatorTest {
    @Test
    fun a401RenewsTheSessionFromTheRefreshHeadersAndRetries() {
        val server = MockWebServer()
        val app = RuntimeEnvironment.getApplication()
        val tokens = TokenContainer()
        // The base URL ends in /acq/, so the refresh call resolves under it.
        val client = AcquisitionConnectionClient(
            app, server.url("/acq/").toString(), "Opus", "2024.38.1", 1, null, TokenRepository(app, false), tokens
        )
        // The stored refresh token r1 is what the refresh must send.
        client.saveSession(Session("old", "Bearer", 300, "r1"))
        val details = DeviceDetails("d1", "hw", "Android", "15", "2024.38.1", "1", "Pixel", "display", "Opus", 1080, 1920)
        val http = OkHttpClient.Builder().authenticator(SessionAuthenticator(client, details, client)).build()

        server.enqueue(MockResponse().setResponseCode(401))
        // The refresh answer carries the new access token, refresh token and expiry in headers.
        server.enqueue(MockResponse().setBody("""{"state":"OK"}""").addHeader("X-Auth-Token", "new")
            .addHeader("X-Refresh-Token", "r2").addHeader("X-Auth-Token-Expires-In", "300"))
        server.enqueue(MockResponse().setBody("done"))
        val request = Request.Builder().url(server.url("/acq/applicant")).header("Authorization", "Bearer old").build()
        assertEquals("done", http.newCall(request).execute().body!!.string())

        // Discards the first request, the one that got the 401.
        server.takeRequest()
        val refresh = server.takeRequest()
        assertEquals("/acq/refreshtoken", refresh.path)
        // The refresh body carries the old refresh token as JSON.
        assertTrue(refresh.body.readUtf8().contains("\"refreshToken\":\"r1\""))
        // The retry carries the new access token.
        assertEquals("Bearer new", server.takeRequest().getHeader("Authorization"))
        // Both the token container and the saved session take the new values.
        assertEquals("new", tokens.token.value)
        assertEquals("r2", client.getSession()!!.getRefreshToken())
        server.shutdown()
    }

    @Test
    fun aDecisionRequestWithoutItsOptionalBodyIsPosted() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(204))
        val api = ApiClient(server.url("/").toString()).createService(AcquisitionServiceApi::class.java)
        val id = UUID.randomUUID()
        // requestDecision is called with only the id and the brand string, leaving its optional
        // body out; 204 is the queued reply.
        assertEquals(204, runBlocking { api.requestDecision(id, "Opus") }.code())
        val request = server.takeRequest()
        assertEquals("POST /applications/$id/decision", "${request.method} ${request.path}")
        server.shutdown()
    }
}
