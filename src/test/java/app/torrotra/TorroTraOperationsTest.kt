/*
 * Parses status query and opt-in mutation responses through their generated adapters, checking a
 * known status, an unknown one and the opted-in flag.
 */
package app.torrotra

import app.torrotra.operation.TorroTraOptInMutation
import app.torrotra.operation.TorroTraStatusQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import uk.co.alviro.creditcard.graphql.interest_relief.type.TorroTraStatusState

class TorroTraOperationsTest {

    /**
     * Reads a JSON string through the operation's adapter, with no custom scalar adapters.
     */
    private fun <D : Operation.Data> Operation<D>.read(json: String): D =
        adapter().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

    @Test
    fun statusIsReadFromTheAccountAndAnUnknownValueStaysUnknown() {
        assertEquals(TorroTraStatusState.AVAILABLE, TorroTraStatusQuery().read("""{"account":{"torroTraStatus":"AVAILABLE"}}""").account.torroTraStatus)
        // A value the enum doesn't list becomes UNKNOWN__ instead of failing the read.
        assertEquals(TorroTraStatusState.UNKNOWN__, TorroTraStatusQuery().read("""{"account":{"torroTraStatus":"PAUSED"}}""").account.torroTraStatus)
    }

    @Test
    fun optInReportsWhetherTheAccountIsOptedIn() {
        assertEquals(true, TorroTraOptInMutation().read("""{"torroTraOptIn":{"optedIn":true}}""").torroTraOptIn?.optedIn)
    }
}
