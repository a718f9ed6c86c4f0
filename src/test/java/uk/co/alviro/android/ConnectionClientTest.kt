/*
 * Drives ConnectionClient against a MockWebServer. The server answers with queued responses in the
 * order they were enqueued, and takeRequest hands back the recorded requests in that same order so
 * paths, headers and bodies can be checked. The client writes to the test's own TokenContainer and
 * TokenRepository, so the tests read token state from them directly. ApiFactory's blocking refresh
 * call is tested on its own, without the client.
 */
package uk.co.alviro.android

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uk.co.alviro.android.dataclasses.getErrorMessage
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository

@RunWith(RobolectricTestRunner::class)
class ConnectionClientTest {
    private val server = MockWebServer()
    private val tokens = TokenContainer()
    private val store = TokenRepository(RuntimeEnvironment.getApplication(), false)
    /**
     * The base URL ends in "/api/", so each recorded path starts with "/api/". The map's single
     * entry is sent back as the X-Test header checked below.
     */
    private val client = ConnectionClient(
        RuntimeEnvironment.getApplication(), tokens, server.url("/api/").toString(),
        "2024.38.1", 1, "Opus", mapOf("X-Test" to "yes"), store
    )

    /**
     * The refresh token is the access token with "r-" in front, so session("a1") carries "r-a1",
     * which the later retry must send.
     */
    private fun session(token: String) = MockResponse().setBody(
        """{"status":"success","data":{"accessToken":"$token","tokenType":"Bearer","expiresIn":300,"refreshToken":"r-$token"}}"""
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun aRefreshedTokenIsKeptAndA401IsRetriedWithIt() = runBlocking {
        store.saveRefreshToken("r0")
        server.enqueue(session("a1"))
        assertTrue(client.refreshToken().isSuccessful)
        val refresh = server.takeRequest()
        assertEquals("/api/refreshtoken", refresh.path)
        assertTrue(refresh.body.readUtf8().contains("\"refreshToken\":\"r0\""))
        assertEquals("a1", tokens.token.value)
        assertTrue(client.hasValidSession())

        // The three responses answer in turn: the 401 goes to the first call, the refresh gets
        // "a2", and the repeated call gets the success body.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(session("a2"))
        server.enqueue(MockResponse().setBody("""{"status":"success","data":true}"""))
        val status = client.getWelcomeStatus()
        assertEquals(true, status.data)
        val first = server.takeRequest()
        assertEquals("/api/welcomeportal/checkwelcomescreenstatus", first.path)
        assertEquals("Bearer a1", first.getHeader("Authorization"))
        assertEquals("Opus", first.getHeader("X-App-Brand"))
        assertEquals("yes", first.getHeader("X-Test"))
        assertTrue(server.takeRequest().body.readUtf8().contains("\"refreshToken\":\"r-a1\""))
        assertEquals("Bearer a2", server.takeRequest().getHeader("Authorization"))
        assertEquals("r-a2", store.getRefreshToken())
    }

    @Test
    fun anErrorBodyGivesTheFirstErrorsMessage() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(400).setBody(
            """{"status":"error","errors":[{"errorCode":"UNKNOWN","type":"validation","message":"Card blocked"}]}"""
        ))
        val response = client.getCvv()
        assertFalse(response.isSuccessful)
        assertEquals("Card blocked", response.getErrorMessage())

        // A body that is not JSON gives a generic message that starts "Error for endpoint" in
        // place of a parsed one.
        server.enqueue(MockResponse().setResponseCode(500).setBody("not json"))
        assertTrue(client.getCvv().getErrorMessage()!!.startsWith("Error for endpoint"))
    }

    @Test
    fun theBlockingRefreshPostsTheTokenAndReturnsTheResponse() {
        server.enqueue(MockResponse().setBody("refreshed"))
        // The body is plain text and comes back as the body string, so this call returns the raw
        // response without parsing it.
        val response = ApiFactory.createApiService(server.url("/api/").toString(), null, null).refreshTokenSync("{}")
        assertEquals("refreshed", response.body())
        assertEquals("/api/refreshtoken", server.takeRequest().path)
    }
}
