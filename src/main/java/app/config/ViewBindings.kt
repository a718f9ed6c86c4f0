package app.config

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import uk.co.alviro.creditcard.core.utils.ViewUtils
import uk.co.alviro.creditcard.core.utils.htmlToSpanned

object ViewBindings {
    // Binds a resource ID to an ImageView's background
    @JvmStatic
    fun setBackgroundResourceId(iv: ImageView, resId: Int?) {
        // A null id leaves the current background unchanged rather than clearing it.
        resId?.let { resourceId ->
            iv.setBackgroundResource(resourceId)
        }
    }

    // Binds the visibility of a view
    @JvmStatic
    fun bindHidden(view: View, hidden: Boolean) {
        ViewUtils.setHidden(view, hidden)
    }

    // Sets visibility based on whether the text is blank or not
    @JvmStatic
    fun setVisibleIfNotEmpty(view: View, text: String?) {
        // Null, empty or whitespace-only text hides the view with GONE.
        view.visibility = if (text?.isNullOrBlank() == false) View.VISIBLE else View.GONE
    }

    // Sets HTML content in a TextView
    @JvmStatic
    fun setHtmlText(tv: TextView, htmlText: String) {
        tv.text = htmlText.htmlToSpanned()
    }

    // Sets a string resource as the text of a TextView
    @JvmStatic
    fun setTextResource(tv: TextView, resId: Int?) {
        // A null id leaves the current text unchanged.
        resId?.let { resourceId ->
            tv.text = tv.context.getString(resourceId)
        }
    }

    // Sets a color resource as the text color of a TextView
    @JvmStatic
    fun setTextColorResource(tv: TextView, colorId: Int?) {
        // A null id leaves the current text color unchanged.
        colorId?.let { resourceId ->
            tv.setTextColor(ContextCompat.getColor(tv.context, resourceId))
        }
    }

    // Sets the visibility of a view based on a boolean
    @JvmStatic
    fun setHidden(view: View, hidden: Boolean) {
        // GONE, not INVISIBLE, so a hidden view takes no layout space.
        view.visibility = if (hidden) View.GONE else View.VISIBLE
    }
}
