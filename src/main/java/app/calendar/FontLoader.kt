/*
 * Applies a font named by a styled XML attribute to a TextView, loading it either from assets or
 * by family name.
 */
package app.calendar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import java.util.Locale

object FontLoader {

    fun applyCustomFont(
        textView: TextView,
        context: Context,
        attrs: AttributeSet?,
        customViewResId: IntArray,
        stylableRequestedId: Int,
    ) {
        val list: TypedArray =
            context.theme.obtainStyledAttributes(attrs, customViewResId, 0, 0)
        var fontFilename: String?
        try {
            // The attribute array is recycled in finally so it is released even if reading fails.
            fontFilename = list.getString(stylableRequestedId)
        } finally {
            list.recycle()
        }

        // Skipped in edit mode and when the attribute is absent or empty.
        if (!textView.isInEditMode && !TextUtils.isEmpty(fontFilename)) {
            // Any exception leaves the view's existing typeface unchanged.
            try {
                val locale: Locale = CalendarUtils.getLocale(context)
                // A name containing a dot is treated as an asset file path, otherwise as a font
                // family that keeps the view's current style.
                val typeface: Typeface = if (fontFilename!!.lowercase(locale).contains(".")) {
                    Typeface.createFromAsset(context.assets, fontFilename)
                } else {
                    Typeface.create(fontFilename, textView.typeface.style)
                }
                textView.setTypeface(
                    typeface,
                    textView.typeface.style
                )
            } catch (e: Exception) {
                //fail silently
            }
        }
    }
}
