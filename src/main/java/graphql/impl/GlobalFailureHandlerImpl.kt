package graphql.impl

import com.apollographql.apollo3.exception.ApolloHttpException
import eventbus.EventBus
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.graphql.GlobalFailureHandler
import uk.co.alviro.graphql.TombstoneFailure

/**
 * Tells the app of a failed GraphQL call the way the REST error mapper does: an app version the
 * server no longer supports posts TOMBSTONE, a refused session UNAUTHORISED, a server failure
 * SERVER_ISSUE; other failures are left to the caller.
 */
class GlobalFailureHandlerImpl(private val eventBus: EventBus) : GlobalFailureHandler {

    override fun handle(throwable: Throwable) {
        if (throwable is TombstoneFailure) return eventBus.post(BusEvent.TOMBSTONE)
        val status = (throwable as? ApolloHttpException)?.statusCode ?: return
        when {
            status == 401 -> eventBus.post(BusEvent.UNAUTHORISED)
            status >= 500 -> eventBus.post(BusEvent.SERVER_ISSUE)
        }
    }
}
