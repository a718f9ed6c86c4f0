package com.lannono.sdk.internal

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The block returned by startSession does nothing while session is null.
 */
class SessionViewModel : ViewModel() {

    // The active session
    private var session: Session? = null
    var job: Job? = null

    /** The session, as the session screen names it. */
    var bindChannel: Session?
        get() = session
        set(value) { session = value }

    /** Starts the session on [activity] in the view model's scope. */
    fun start(activity: Activity) {
        job = viewModelScope.launch(block = startSession(activity))
    }

    /** Coroutine block that starts the active session, if any, on [activity]. */
    fun startSession(activity: Activity): suspend CoroutineScope.() -> Unit = {
        session?.start(activity)
    }
}
