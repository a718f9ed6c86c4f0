package com.lannono.sdk.internal

import android.app.Activity
import androidx.lifecycle.X_2
import kotlinx.coroutines.H_2
import kotlinx.coroutines.o0_2

/**
 * The block returned by startSession does nothing while session is null.
 */
class SessionViewModel : X_2() {

    // The active session
    private var session: Session? = null
    private var job: o0_2? = null

    /** Coroutine block that starts the active session, if any, on [activity]. */
    fun startSession(activity: Activity): suspend H_2.() -> Unit = {
        session?.start(activity)
    }
}
