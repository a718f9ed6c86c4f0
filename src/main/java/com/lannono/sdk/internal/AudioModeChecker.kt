/*
 * Reports whether the system audio mode is in-communication, which Android uses for VoIP and video
 * calls; if no audio manager is available, the check returns false.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.media.AudioManager

class AudioModeChecker(@JvmField var context: Context) : DeviceCheck {

    @JvmField
    var biometric: BiometricConfig = ServiceLocator.getInstance().biometricConfig()

    override suspend fun check(): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val audioMode = audioManager?.mode ?: return false
        return audioMode == AudioManager.MODE_IN_COMMUNICATION
    }

    companion object {
        private val TAG = AudioModeChecker::class.java.simpleName
    }
}
