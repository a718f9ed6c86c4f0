package helpers

import android.graphics.drawable.Drawable
import resources.ResourceType

/** Reads the app's strings and drawables for view models, which hold no Context. */
interface ResourcesHelper {
    fun getString(id: Int, vararg formatArgs: Any?): String
    fun getFormattedString(formatId: Int, vararg formatArgs: Any?): String
    fun getDrawable(id: Int): Drawable?

    /** [value] in the given form, e.g. a count as text. */
    fun getResourceValue(type: ResourceType, value: Int): String
}
