package helpers

import android.graphics.drawable.Drawable

/** Reads the app's strings and drawables for view models, which hold no Context. */
interface ResourcesHelper {
    fun getString(id: Int, vararg formatArgs: Any?): String
    fun getFormattedString(formatId: Int, vararg formatArgs: Any?): String
    fun getDrawable(id: Int): Drawable?
}
