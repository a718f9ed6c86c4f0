// Stand-in for the chat vendor SDK's configuration reader (outside code that can't be had): reads
// boolean resources by id, false where the id is unknown.
package settings

import android.content.Context

object Configuration {
    @JvmStatic
    var context: Context? = null

    @JvmStatic
    fun getBoolean(resId: Int): Boolean =
        try { context?.resources?.getBoolean(resId) ?: false } catch (e: Exception) { false }
}
