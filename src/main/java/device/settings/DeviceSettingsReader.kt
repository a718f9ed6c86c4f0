/*
 * Gathers device settings from the Android Secure, Global and System providers into one map keyed
 * by SettingKey, with each value marked present, empty or unsupported. collect creates the map and
 * passes the same mutable map through the Secure, Global and System steps, in that order. Each
 * step writes its own keys. Every text lookup goes through valueOrDeclaredMissing, so null or
 * blank text becomes Missing.Empty. The location entry is the exception: getLocationMode picks its
 * source by API level.
 */
package device.settings

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import com.garvatro.threeds.Application

/**
 * Reads device settings from the Secure, Global and System providers into a map
 * keyed by [SettingKey]. Blank or absent values are stored as [SettingValue.Missing.Empty],
 * keys that are not read are stored as [SettingValue.Missing.Unsupported].
 */
class DeviceSettingsReader : SettingsSource {

    /**
     * A fresh map is built on each call, so calls share no state. The object returned is the same
     * mutable map the add methods filled, typed as a read-only Map.
     */
    override fun collect(context: Context): Map<SettingKey, SettingValue> {
        // mutableMapOf keeps insertion order, so the result lists Secure keys first, then Global,
        // then System. A key written twice keeps its first position but takes the last value.
        val result = mutableMapOf<SettingKey, SettingValue>()

        // The Secure step also writes LOCATION_MODE, since getLocationMode is called from inside
        // it.
        addSecureSettings(context, result)

        addGlobalSettings(context, result)
        addSystemSettings(context, result)
        return result
    }

    /**
     * Each entry is one Settings.Secure.getString lookup. The three Unsupported keys are set with
     * no lookup at all, so they appear in the map on every device.
     */
    fun addSecureSettings(context: Context, result: MutableMap<SettingKey, SettingValue>) {
        val resolver = context.contentResolver

        result[SettingKey.SECURE_STRING_1] =
            Settings.Secure.getString(resolver, Application.EzEtbCCx("")).valueOrDeclaredMissing()

        result[SettingKey.SECURE_STRING_2] =
            Settings.Secure.getString(resolver, Application.EzEtbCCx("")).valueOrDeclaredMissing()

        // A fixed Unsupported entry is still written, so the key is present in the result rather
        // than absent.
        result[SettingKey.SECURE_UNSUPPORTED_1] = SettingValue.Missing.Unsupported

        result[SettingKey.SECURE_STRING_3] =
            Settings.Secure.getString(resolver, Application.EzEtbCCx("")).valueOrDeclaredMissing()

        result[SettingKey.SECURE_STRING_4] =
            Settings.Secure.getString(resolver, Application.EzEtbCCx("")).valueOrDeclaredMissing()

        result[SettingKey.SECURE_STRING_5] =
            Settings.Secure.getString(resolver, Application.EzEtbCCx("")).valueOrDeclaredMissing()

        result[SettingKey.SECURE_STRING_6] =
            Settings.Secure.getString(resolver, Application.EzEtbCCx("")).valueOrDeclaredMissing()

        result[SettingKey.SECURE_STRING_7] =
            Settings.Secure.getString(resolver, Application.EzEtbCCx("")).valueOrDeclaredMissing()

        result[SettingKey.SECURE_STRING_8] =
            Settings.Secure.getString(resolver, Application.EzEtbCCx("")).valueOrDeclaredMissing()

        result[SettingKey.SECURE_UNSUPPORTED_2] = SettingValue.Missing.Unsupported
        // This value skips valueOrDeclaredMissing. getLocationMode decides between Present, Empty
        // and Unsupported itself.
        result[SettingKey.LOCATION_MODE] = getLocationMode(context)

        result[SettingKey.SECURE_STRING_9] =
            Settings.Secure.getString(resolver, Application.EzEtbCCx("")).valueOrDeclaredMissing()

        result[SettingKey.SECURE_UNSUPPORTED_3] = SettingValue.Missing.Unsupported
        result[SettingKey.SECURE_STRING_10] =
            Settings.Secure.getString(resolver, Application.EzEtbCCx("")).valueOrDeclaredMissing()

        result[SettingKey.SECURE_STRING_11] =
            Settings.Secure.getString(resolver, Application.EzEtbCCx("")).valueOrDeclaredMissing()

        result[SettingKey.SECURE_STRING_12] =
            Settings.Secure.getString(resolver, Application.EzEtbCCx("")).valueOrDeclaredMissing()

        result[SettingKey.SECURE_STRING_13] =
            Settings.Secure.getString(resolver, Application.EzEtbCCx("")).valueOrDeclaredMissing()
    }

    /**
     * Global lookups are driven by a table. Adding a key needs only one more pair in globalKeys.
     */
    fun addGlobalSettings(context: Context, result: MutableMap<SettingKey, SettingValue>) {
        val resolver = context.contentResolver

        // mapOf keeps pair order, so the loop below reads the settings in the listed order.
        val globalKeys = mapOf(
            SettingKey.GLOBAL_STRING_1 to Application.EzEtbCCx(""),
            SettingKey.GLOBAL_STRING_2 to Application.EzEtbCCx(""),
            SettingKey.GLOBAL_STRING_3 to Application.EzEtbCCx(""),
            SettingKey.GLOBAL_STRING_4 to Application.EzEtbCCx(""),
            SettingKey.GLOBAL_STRING_5 to Application.EzEtbCCx(""),
            SettingKey.GLOBAL_STRING_6 to Application.EzEtbCCx(""),
            SettingKey.GLOBAL_STRING_7 to Application.EzEtbCCx(""),
            SettingKey.GLOBAL_STRING_8 to Application.EzEtbCCx(""),
            SettingKey.GLOBAL_STRING_9 to Application.EzEtbCCx(""),
            SettingKey.GLOBAL_STRING_10 to Application.EzEtbCCx(""),
            SettingKey.GLOBAL_STRING_11 to Application.EzEtbCCx(""),
            SettingKey.GLOBAL_STRING_12 to Application.EzEtbCCx(""),
            SettingKey.GLOBAL_STRING_13 to Application.EzEtbCCx(""),
            SettingKey.GLOBAL_STRING_14 to Application.EzEtbCCx(""),
            SettingKey.GLOBAL_STRING_15 to Application.EzEtbCCx(""),
            SettingKey.GLOBAL_STRING_16 to Application.EzEtbCCx("")
        )

        // A getString result of null, for a setting the device does not have, is stored as
        // Missing.Empty rather than being left out.
        globalKeys.forEach { (key, settingName) ->
            result[key] = Settings.Global.getString(resolver, settingName).valueOrDeclaredMissing()
        }

        // This entry is written after the loop, so it comes last among the Global keys in the
        // result's order.
        result[SettingKey.GLOBAL_UNSUPPORTED] = SettingValue.Missing.Unsupported
    }

    /**
     * Order here is the first table, then SYSTEM_STRING_5, then the second table, then
     * SYSTEM_STRING_25. That order is also their order in the result.
     */
    fun addSystemSettings(context: Context, result: MutableMap<SettingKey, SettingValue>) {
        val resolver = context.contentResolver

        val systemStringKeys = mapOf(
            SettingKey.SYSTEM_STRING_1 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_2 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_3 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_4 to Application.EzEtbCCx("")
        )

        systemStringKeys.forEach { (key, settingName) ->
            result[key] = Settings.System.getString(resolver, settingName).valueOrDeclaredMissing()
        }

        // This single lookup sits between the two tables and keeps SYSTEM_STRING_5 between
        // SYSTEM_STRING_4 and SYSTEM_STRING_6 in the result.
        result[SettingKey.SYSTEM_STRING_5] =
            Settings.System.getString(resolver, Application.EzEtbCCx("")).valueOrDeclaredMissing()

        // Like every other entry, these settings are read with getString. Each value is stored as
        // the provider's text and is not parsed into a number.
        val systemIntKeys = mapOf(
            SettingKey.SYSTEM_STRING_6 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_7 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_8 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_9 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_10 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_11 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_12 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_13 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_14 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_15 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_16 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_17 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_18 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_19 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_20 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_21 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_22 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_23 to Application.EzEtbCCx(""),
            SettingKey.SYSTEM_STRING_24 to Application.EzEtbCCx("")
        )

        // The same null or blank rule applies as in the first table. Output for each key comes out
        // in table order.
        systemIntKeys.forEach { (key, settingName) ->
            result[key] = Settings.System.getString(resolver, settingName).valueOrDeclaredMissing()
        }

        // This is written last, so SYSTEM_STRING_25 is the final key in the whole result.
        result[SettingKey.SYSTEM_STRING_25] =
            Settings.System.getString(resolver, Application.EzEtbCCx("")).valueOrDeclaredMissing()
    }

    // =========================================================================
    // Location state — on API 28+ taken from LocationManager, below that read
    // from a Secure setting.
    // =========================================================================

    fun getLocationMode(context: Context): SettingValue =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // No LocationManager available: reported as unsupported
            val lm = context.getSystemService(Application.EzEtbCCx("")) as? LocationManager
            // The safe cast makes lm null if getSystemService returns null or a
            // non-LocationManager object. The elvis then yields Missing.Unsupported.
            lm?.let { manager ->
                val enabled = manager.isLocationEnabled.toString()
                // isLocationEnabled is a Boolean, so enabled holds "true" or "false". For example,
                // location switched on gives Present("true").
                if (enabled.isNullOrBlank()) SettingValue.Missing.Empty else SettingValue.Present(enabled)
            } ?: SettingValue.Missing.Unsupported
        } else {
            // Below API 28 the state comes from a Secure setting. This branch can return Present
            // or Empty, never Unsupported.
            val value = Settings.Secure.getString(
                context.contentResolver,
                Application.EzEtbCCx("")
            )
            // Blank or absent text gives Missing.Empty. Otherwise the raw setting text is kept as
            // it is, with no conversion to true or false.
            if (value.isNullOrBlank()) SettingValue.Missing.Empty else SettingValue.Present(value)
        }

    /**
     * Maps a read setting string to [SettingValue]: null or blank strings become
     * [SettingValue.Missing.Empty], anything else is wrapped in [SettingValue.Present].
     */
    private fun String?.valueOrDeclaredMissing(): SettingValue {
        // isNullOrBlank treats text of only whitespace as blank, so "  " becomes Empty. " x "
        // becomes Present(" x ") and is not trimmed.
        return if (this.isNullOrBlank()) {
            SettingValue.Missing.Empty
        } else {
            SettingValue.Present(this)
        }
    }
}
