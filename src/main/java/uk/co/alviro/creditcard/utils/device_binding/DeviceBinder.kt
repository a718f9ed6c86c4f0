/*
 * Binds the current device to the account by posting a map of build, screen and locale details, or
 * checks that an existing binding still holds. bindOrValidate picks the path from the first-launch
 * flag in the preferences store, and both paths run on the IO dispatcher. Every failure, whether a
 * null response, a false check or an exception, goes through switchUserIfDeviceUnbound, which
 * switches user on the main dispatcher. getDeviceInfo exposes the same map as a list of pairs.
 */
package uk.co.alviro.creditcard.utils.device_binding

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import app.viewmodel.AppState2
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uk.co.alviro.android.dataclasses.DeviceInfoPair
import uk.co.alviro.creditcard.core.repo.CardAccountRepository
import uk.co.alviro.creditcard.core.repo.PreferencesStore
import uk.co.alviro.creditcard.core.utils.getLocale
import support.DeviceBindable
import logging.Logger2

class DeviceBinder(
    private val appRepository: PreferencesStore,
    private val authRepository: CardAccountRepository,
    private val appState: AppState2,
    private val configuration: Configuration,
    private val logger: Logger2
) : DeviceBindable {
    private fun buildDeviceDescription(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the brand: manufacturer "Acme" with model "X1" gives "Acme X1", but a
        // model of "Acme X1" is used as is. The check is case-sensitive.
        return if (model.contains(manufacturer)) model else "$manufacturer $model"
    }

    /**
     * Built fresh on each call, so screen size and locale reflect the current state. HashMap keeps
     * no key order, so the pairs from getDeviceInfo come in no fixed order.
     */
    private fun buildDeviceInfoMap(): HashMap<String, String> = HashMap<String, String>().apply {
        put("description", buildDeviceDescription())
        put("app_build_number", "2011053121")
        put("app_version", "2024.38.1")
        put("carrier", "Unknown")
        put("android_version", Build.VERSION.SDK_INT.toString())
        put("model", Build.MODEL)
        put("manufacturer", Build.MANUFACTURER)
        put("screen_height", Resources.getSystem().displayMetrics.heightPixels.toString())
        put("screen_width", Resources.getSystem().displayMetrics.widthPixels.toString())
        put("device_locale", configuration.getLocale().country)
        put("lang_locale", configuration.getLocale().language)
    }

    private suspend fun switchUserIfDeviceUnbound() {
        // Users still in the acquisition stage are not switched
        if (appState.isAcquisitionStage() && !authRepository.isOnline()) {
            AppLogger.log("Device was not bound but user was in Acquisition stage")
        } else {
            AppLogger.log("Device was not bound. Switching user")
            // switchUser runs on the main dispatcher even though the callers here run on IO.
            withContext(Dispatchers.Main) {
                appState.switchUser()
            }
        }
    }

    private suspend fun validateBinding() {
        withContext(Dispatchers.IO) {
            try {
                val isDeviceBound = authRepository.fetchStatements()
                // The boolean from fetchStatements is taken as the binding status, and false leads
                // to the same switch path as an exception.
                if (!isDeviceBound) { switchUserIfDeviceUnbound() }
            } catch (e: Exception) {
                logger.logError(e)
                switchUserIfDeviceUnbound()
            }
        }
    }

    override suspend fun bindDevice() {
        withContext(Dispatchers.IO) {
            try {
                val deviceInfoMap = buildDeviceInfoMap()
                val description = buildDeviceDescription()
                val response = authRepository.postFormData(description, deviceInfoMap)

                // Only a non-null response counts as success, and only then are the preference
                // counters reset.
                if (response != null) {
                    appRepository.resetCounters()
                    AppLogger.log("Device was successfully Bound")
                } else {
                    switchUserIfDeviceUnbound()
                }
            } catch (e: Exception) {
                logger.logError(e)
                switchUserIfDeviceUnbound()
            }
        }
    }

    override fun getDeviceInfo(): List<DeviceInfoPair> {
        val deviceInfoMap = buildDeviceInfoMap()
        return deviceInfoMap.entries.map { DeviceInfoPair(it.key, it.value) }
    }

    override suspend fun bindOrValidate() {
        withContext(Dispatchers.IO) {
            // When the flag is true the existing binding is validated; otherwise a new bind is
            // posted.
            if (appRepository.isFirstLaunch()) {
                validateBinding()
            } else {
                bindDevice()
            }
        }
    }
}
