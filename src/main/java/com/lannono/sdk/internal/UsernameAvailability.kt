package com.lannono.sdk.internal

import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import com.lannono.sdk.CallsignSdkState

/** Holds the SDK state and persists it to shared preferences. */
open class UsernameAvailability(channel: Int) {

    @JvmField
    val preferencesName: String
    @JvmField
    var preferences: SharedPreferences? = null
    @JvmField
    var eventLogger: EventLogger? = null
    @JvmField
    var state: CallsignSdkState = DEFAULT_STATE

    fun updateState(newState: CallsignSdkState) {
        // Debuggable builds, and builds without known application info, throw an assertion error
        // if no preferences were set.
        val initialized = preferences != null
        val applicationInfo = AppInfoHolder.applicationInfo
        // The check runs only for debuggable builds or unknown application info. In other builds,
        // a null preferences fails at the edit call below instead.
        if (applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (!initialized) {
                throw AssertionError("Required value is null")
            }
        }

        // The in-memory state changes before the write; apply stores it asynchronously, as its
        // toString under STATE_KEY.
        state = newState
        preferences!!.edit().putString("STATE_KEY", state.toString()).apply()

        eventLogger!!.log(
            LogEvent(
                1050,
                "SDK state updated to $newState"
            )
        )
    }

    companion object {

        /** State used until another state is set. */
        @JvmField
        val DEFAULT_STATE = CallsignSdkState.INITIALIZATION_REQUIRED

    }

    init {
        // Channel 0 uses "callsign_state"; channel 3, for example, uses "ch3_callsign_state".
        preferencesName = if (channel != 0) String.format("ch%s_callsign_state", channel) else "callsign_state"
    }
}
