// Stand-in for the chat vendor monitoring SDK's engagement response (outside code that can't be had).
package responses

import engagement2.Engagement

/** The answer to a monitoring send: the engagement the server chose, as JSON and parsed. */
class SdeResponse(val json: String) {
    val engagement: Engagement get() = Engagement.parse(json)
}
