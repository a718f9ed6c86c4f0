// Stand-ins for the chat vendor SDK's setting names (outside code that can't be had), with their defaults.
package keys

enum class ConfigKeys(val default: Boolean) {
    PUSH_ENABLED(true), SECONDARY_ENABLED(false), OFFLINE_MODE_ENABLED(false), OFFLINE_WELCOME_MESSAGE_ENABLED(false)
}

enum class IntConfigKeys(val default: Int) { OFFLINE_LIMIT(50), PCS_OFFLINE_BEHAVIOR(0) }
