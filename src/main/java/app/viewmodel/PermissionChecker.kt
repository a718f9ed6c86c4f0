package app.viewmodel

import android.content.Context
import android.provider.Settings

/** Checks of what the device lets the app's screens do. */
object PermissionChecker {

    /** Motion: whether the device plays animations (its animator scale is not switched off). */
    const val MOTION = 2

    fun isGranted(context: Context, what: Int): Boolean = when (what) {
        MOTION -> Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
        else -> false
    }
}
