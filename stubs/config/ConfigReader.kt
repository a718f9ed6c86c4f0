// Stand-in for the chat vendor SDK's settings reader (outside code that can't be had): each setting's value as set,
// else its default.
package config

import keys.ConfigKeys
import keys.IntConfigKeys

object ConfigReader {
    private val flags = HashMap<ConfigKeys, Boolean>()
    private val numbers = HashMap<IntConfigKeys, Int>()

    @JvmStatic
    fun isEnabled(key: ConfigKeys): Boolean = flags[key] ?: key.default

    @JvmStatic
    fun getInt(key: IntConfigKeys): Int = numbers[key] ?: key.default

    @JvmStatic
    fun set(key: ConfigKeys, value: Boolean) { flags[key] = value }

    @JvmStatic
    fun set(key: IntConfigKeys, value: Int) { numbers[key] = value }
}
