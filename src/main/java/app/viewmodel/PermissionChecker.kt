package app.viewmodel

import android.content.Context
import android.provider.Settings
import androidx.fragment.app.Fragment

/** Checks of what the device lets the app's screens do. */
object PermissionChecker {

    /** Motion: whether the device plays animations (its animator scale is not switched off). */
    const val MOTION = 2

    fun isGranted(context: Context, what: Int): Boolean = when (what) {
        MOTION -> Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
        else -> false
    }

    /** The key under which a screen's dialogs post their results back to it (see app.config.ErrorDialogHandler). */
    fun requestKey(fragment: Fragment): String = fragment.javaClass.name
}
