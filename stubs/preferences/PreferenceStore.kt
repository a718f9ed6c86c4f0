// Stand-in for the chat vendor SDK's preference store (outside code that can't be had): values by key and brand in
// the SDK's private shared preferences.
package preferences

import android.content.Context
import settings.Configuration

class PreferenceStore private constructor() {

    private fun prefs() = Configuration.context?.getSharedPreferences("chat_sdk_preferences", Context.MODE_PRIVATE)

    fun putString(key: String, brandId: String, value: String?) {
        prefs()?.edit()?.putString("$brandId:$key", value)?.apply()
    }

    fun getString(key: String, brandId: String, defaultValue: String?): String? = prefs()?.getString("$brandId:$key", defaultValue) ?: defaultValue

    fun remove(key: String, brandId: String) {
        prefs()?.edit()?.remove("$brandId:$key")?.apply()
    }

    companion object {
        private val instance = PreferenceStore()

        @JvmStatic
        fun getInstance() = instance
    }
}
