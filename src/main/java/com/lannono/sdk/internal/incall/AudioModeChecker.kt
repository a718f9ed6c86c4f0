/*
 * Reports whether the device is in a phone call by reading the audio mode from the system
 * AudioManager.
 */
package com.lannono.sdk.internal.incall

import android.content.Context
import android.media.AudioManager
import com.lannono.sdk.internal.ResponseOptionsSource
import com.lannono.sdk.internal.addCallsignDataForBiometric
import com.lannono.sdk.internal.buttonsToHide

internal class AudioModeChecker(private val context: Context) : ResponseOptionsSource {

    var biometric: addCallsignDataForBiometric = buttonsToHide.getDisplayValue().describeContents()

    override suspend fun getId(): Boolean {
        // When the audio service is unavailable, the check returns false instead of throwing.
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager? ?: return false
        // Only MODE_IN_CALL counts; MODE_IN_COMMUNICATION or MODE_RINGTONE give false.
        val inCall = am.mode == AudioManager.MODE_IN_CALL

        return inCall
    }

    companion object {
        private val TAG = AudioModeChecker::class.java.simpleName
    }
}
