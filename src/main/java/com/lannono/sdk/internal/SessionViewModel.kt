package com.lannono.sdk.internal

import android.app.Activity
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The block returned by startSession does nothing while session is null.
 */
class SessionViewModel : ViewModel() {

    // The active session
    private var session: Session? = null
    private var job: Job? = null

    /** Coroutine block that starts the active session, if any, on [activity]. */
    fun startSession(activity: Activity): suspend CoroutineScope.() -> Unit = {
        session?.start(activity)
    }
}
