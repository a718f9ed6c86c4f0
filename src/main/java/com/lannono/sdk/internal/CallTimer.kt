/*
 * Counts remainingMillis down in one-second ticks with a CountDownTimer. stop ends the countdown
 * early; on either path a callback runs and then BiometricSession.release() is called.
 */
package com.lannono.sdk.internal

import android.os.CountDownTimer

internal class CallTimer(var remainingMillis: Long) {
    val session = SdkServices.instance().biometricSession()

    private var timer: CountDownTimer? = null
    private var onFinished: (() -> Unit)? = null

    fun stop() {
        onFinished?.invoke()
        timer?.cancel()
        timer = null
        BiometricSession.release()
    }

    fun start(callback: () -> Unit) {
        onFinished = callback
        // While a timer exists, a second start only replaces the callback that stop will invoke.
        // The running countdown is neither restarted nor reset.
        if (timer == null) {
            timer = object : CountDownTimer(remainingMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Saving the time left means that a timer created after stop() starts from
                    // this value, not from the constructor's.
                    remainingMillis = millisUntilFinished
                }

                override fun onFinish() {
                    callback()
                    BiometricSession.release()
                }
            }.start()
        }
    }
}
