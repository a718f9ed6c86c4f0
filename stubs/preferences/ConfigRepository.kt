// Stand-in for the chat vendor SDK's per-account settings store (outside code that can't be had).
package preferences

class ConfigRepository private constructor() {
    private val values = HashMap<String, String?>()

    fun getString(key: String, accountId: String?, defaultValue: String?): String? =
        synchronized(values) { values["$accountId/$key"] ?: defaultValue }

    fun putString(key: String, accountId: String?, value: String?) = synchronized(values) { values["$accountId/$key"] = value }

    companion object {
        private val instance = ConfigRepository()
        @JvmStatic
        fun getInstance() = instance
    }
}
