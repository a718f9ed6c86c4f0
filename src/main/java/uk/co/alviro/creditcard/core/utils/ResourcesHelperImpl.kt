package uk.co.alviro.creditcard.core.utils

import analytics.Analytics
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import helpers.ResourcesHelper
import resources.ResourceType

/**
 * Reads strings and drawables from the application's resources for the view models.
 */
class ResourcesHelperImpl(
    private val context: Context,
    private val analytics: Analytics,
) : ResourcesHelper {
    /** Without [formatArgs] the string is read as it stands, so a format pattern comes back unfilled. */
    override fun getString(id: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) context.getString(id) else context.getString(id, *formatArgs)

    override fun getFormattedString(formatId: Int, vararg formatArgs: Any?): String = context.getString(formatId, *formatArgs)

    override fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    override fun getResourceValue(type: ResourceType, value: Int): String = when (type) {
        ResourceType.STRING -> value.toString()
    }
}
