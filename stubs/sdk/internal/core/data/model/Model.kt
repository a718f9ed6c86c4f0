// Stand-ins for the 3-D Secure vendor SDK's challenge messages (outside code that can't be had).
package sdk.internal.core.data.model

/** A step of a challenge as the SDK tracks it. */
open class ChallengeState

/** What a challenge step sends to the ACS: its message fields by name. */
class ChallengeData(val fields: Map<String, String?>) : ChallengeState()
