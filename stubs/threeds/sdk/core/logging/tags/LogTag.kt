// Stand-in for the 3-D Secure vendor SDK's log tags (outside code that can't be had).
package threeds.sdk.core.logging.tags

enum class LogTag { INITIALIZATION, WARNINGS }
