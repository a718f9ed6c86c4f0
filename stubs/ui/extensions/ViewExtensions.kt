// Stand-ins for the 3-D Secure vendor SDK's view helpers (outside code that can't be had): the ones
// the native challenge screen calls. Colours are ARGB values, fonts and sizes resource ids, as the
// customisation classes hold them.
package ui.extensions

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.garvatro.threeds.domain.model.BackgroundCustomization
import com.garvatro.threeds.domain.model.SwitchCustomization
import com.garvatro.threeds.domain.model.TextStyleCustomization

/** Hides the view and empties its text, the state before a challenge is shown. */
fun View.clearView() {
    visibility = View.GONE
    if (this is TextView) text = null
}

/** Shows the text, or hides the view when there is none. */
fun TextView.setTextOrClear(value: String?) {
    text = value
    visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
}

fun Activity.hideKeyboard() {
    val focused = currentFocus ?: return
    (getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focused.windowToken, 0)
}

fun View.resolveColor(color: Int?): Int? = color

fun TextView.applyTextStyle(style: TextStyleCustomization) {
    style.textColor?.let { setTextColor(it) }
    style.textSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(it)) }
    style.textFont?.let { typeface = ResourcesCompat.getFont(context, it) }
}

fun View.applyBackground(background: BackgroundCustomization) {
    val color = background.backgroundColor ?: return
    this.background = GradientDrawable().apply {
        setColor(color)
        background.borderColor?.let { setStroke(background.borderWidth ?: 1, it) }
    }
}

fun Switch.applySwitchStyle(style: SwitchCustomization) {
    style.textColor?.let { setTextColor(it) }
    style.textFont?.let { typeface = ResourcesCompat.getFont(context, it) }
    style.thumbColor?.let { thumbTintList = ColorStateList.valueOf(it) }
}
