package dimensions

import android.app.Activity

/** The size in pixels of the activity's window. */
class WindowSize(private val activity: Activity) {
    fun width(): Int = activity.resources.displayMetrics.widthPixels

    fun height(): Int = activity.resources.displayMetrics.heightPixels
}
