/*
 * Round-trips notification preferences through ApiResponseMapper. Server events are read into a
 * map keyed by app Type, one flag is switched on each entry, and the request built from them for a
 * customer must carry the events back under their server types.
 */
package app.mapper

import org.junit.Assert.assertEquals
import org.junit.Test
import uk.co.alviro.android.dataclasses.MarketingPreferenceEvent
import uk.co.alviro.android.dataclasses.MarketingPreferenceEventType
import uk.co.alviro.android.dataclasses.MarketingPreferenceRequestEvent
import uk.co.alviro.android.dataclasses.MarketingPreferenceRequestEventType
import uk.co.alviro.android.dataclasses.MarketingPreferencesResponse
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.model.data.Type

class ApiResponseMapperTest {

    private val mapper = ApiResponseMapper()

    @Test
    fun notificationPreferencesGoBackUnderTheirServerTypesWithTheSwitchedPushChannel() {
        // Each event carries four flags; the server's SPEND_TRANSACTION_ALERTS is keyed as
        // PURCHASE_ALERTS, while OVERLIMIT_ALERT keeps its name.
        val read = mapper.marketingPreferences(
            APIResponse(
                data = MarketingPreferencesResponse(
                    listOf(
                        MarketingPreferenceEvent(MarketingPreferenceEventType.SPEND_TRANSACTION_ALERTS, false, true, false, true),
                        MarketingPreferenceEvent(MarketingPreferenceEventType.OVERLIMIT_ALERT, true, false, false, false),
                    )
                )
            )
        )
        assertEquals(setOf(Type.PURCHASE_ALERTS, Type.OVERLIMIT_ALERT), read.marketingPreferences.keys)

        // Flips enabled on every entry and leaves the other flags as they were.
        val switched = read.copy(marketingPreferences = read.marketingPreferences.mapValues { it.value.copy(enabled = !it.value.enabled) })
        val request = mapper.toNotificationPreferencesRequest("C1", switched)

        assertEquals("C1", request.customerNumber)
        // Only the first flag changed, false to true and true to false, so enabled is written back
        // in that place.
        assertEquals(
            listOf(
                MarketingPreferenceRequestEvent(MarketingPreferenceRequestEventType.SPEND_TRANSACTION_ALERTS, true, true, false, true),
                MarketingPreferenceRequestEvent(MarketingPreferenceRequestEventType.OVERLIMIT_ALERT, false, false, false, false),
            ),
            request.events,
        )
    }
}
