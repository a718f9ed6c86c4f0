package app.config2

import accounts.model.EnvDetails
import java.io.File

/**
 * No-op support-file helpers: reads return null and writes do nothing.
 */
object SupportFiles {

    fun getDefaultMap(): Map<String, Any>? = null

    fun getCachedMap(): Map<String, Any>? = null

    fun getCachedString(): String? = null

    /**
     * Unlike the other reads, this returns real data: the environment the app starts in.
     */
    fun getEnvDetails() = EnvConfigs.active()

    /**
     * Nothing is written, so a later read still returns null.
     */
    fun writeMapToFile(dir: File, map: Map<String, Any>?) {
    }

    fun writeTextToFile(dir: File, text: String?) {
    }

    fun writeMapToDirectory(dir: File, map: Map<String, Any>?) {
    }

    fun clearDirectory(dir: File) {
    }

    fun ensureDirectory(dir: File) {
    }

    fun writeEnvironmentFile(dir: File, envDetails: EnvDetails) {
    }
}
