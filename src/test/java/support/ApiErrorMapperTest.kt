/*
 * Checks how ApiErrorMapper turns a failed APIResponse into the app's exception and which failures
 * it posts to the bus. Each check maps a response, checks the exception type, then asks heard
 * whether that case's event was posted. heard removes the sticky event it looked for, so the next
 * check cannot see an earlier mapping's event.
 */
package support

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.InternalServerError
import uk.co.alviro.creditcard.core.PasscodeIsSequentialError
import uk.co.alviro.creditcard.core.TombstoneException
import uk.co.alviro.creditcard.core.Unauthorised
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.utils.bus.BusEvent

/** How a failed call becomes the app's error, and which errors the open screen hears of. */
@RunWith(RobolectricTestRunner::class)
class ApiErrorMapperTest {

    /**
     * The mapper posts to the same EventBus object that heard registers on.
     */
    private val mapper = ApiErrorMapper(EventBus)

    /**
     * A JSON error envelope holding one error of the given type with the message "Try later",
     * which the 500 case expects as its exception's message.
     */
    private fun failed(code: Int, type: String) =
        APIResponse(code, error = """{"status":"error","errors":[{"type":"$type","message":"Try later"}]}""")

    private fun heard(event: BusEvent): Boolean {
        var heard = false
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        // heard is true only when the callback runs inside register itself, since the result is
        // read straight after.
        EventBus.register(event, owner) { heard = true }
        EventBus.removeSticky(event)
        return heard
    }

    @Test
    fun tombstoneServerAndSessionErrorsAreMappedAndPosted() {
        assertTrue(mapper.toException(failed(418, "Tombstone")) is TombstoneException)
        assertTrue(heard(BusEvent.TOMBSTONE))

        val serverError = mapper.toException(failed(500, "InternalServerError"))
        assertTrue(serverError is InternalServerError)
        assertEquals("Try later", serverError.message)
        assertTrue(heard(BusEvent.SERVER_ISSUE))

        assertTrue(mapper.toException(failed(403, "UnauthorisedException")) is Unauthorised)
        assertTrue(heard(BusEvent.UNAUTHORISED))
    }

    @Test
    fun anUntypedErrorIsReadForPasscodeRulesElseUnknown() {
        // The body is a bare string, not the envelope, yet it still maps to a passcode rule.
        assertTrue(mapper.toException(APIResponse(400, error = "passcodeSequentialDigits")) is PasscodeIsSequentialError)
        val unknown = mapper.toException(failed(400, "SomethingElse"))
        assertTrue(unknown is Unknown)
        // An unrecognised type maps to Unknown and posts no SERVER_ISSUE event.
        assertEquals(false, heard(BusEvent.SERVER_ISSUE))
    }

    @Test
    fun aServerErrorPageThatIsNotJsonIsMappedByItsStatusCode() {
        // The body is not JSON, so only the 503 status code can select InternalServerError.
        assertTrue(mapper.toException(APIResponse(503, error = "<html>Service Unavailable</html>")) is InternalServerError)
        assertTrue(heard(BusEvent.SERVER_ISSUE))
    }
}
