package graphql.impl

import com.apollographql.apollo3.exception.ApolloHttpException
import eventbus.EventBus
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.graphql.GlobalFailureHandler

/**
 * Tells the app of a failed GraphQL call the way the REST error mapper does: a refused session
 * posts UNAUTHORISED, a server failure SERVER_ISSUE; other failures are left to the caller.
 */
class GlobalFailureHandlerImpl(private val eventBus: EventBus) : GlobalFailureHandler {

    override fun handle(throwable: Throwable) {
        val status = (throwable as? ApolloHttpException)?.statusCode ?: return
        when {
            status == 401 -> eventBus.post(BusEvent.UNAUTHORISED)
            status >= 500 -> eventBus.post(BusEvent.SERVER_ISSUE)
        }
    }
}
