package uk.co.alviro.creditcard.core.utils

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() = hide()

fun View.setVisible() = show()

fun View.setGone() = hide()

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/** Shown when [condition] holds, else gone. */
fun View.setVisibleIf(condition: Boolean) = if (condition) show() else hide()

fun View.setVisibleElseGone(visible: Boolean) = setVisibleIf(visible)

/** Shows the view and moves the screen reader's focus to it. */
fun View.onVisible() {
    show()
    ViewUtils.requestAccessibilityFocus(this)
}

/** A screen's header (back) control: announced as a heading and focused first by screen readers. */
fun View.setUpHeaderBehaviour() {
    ViewCompat.setAccessibilityHeading(this, true)
    ViewUtils.requestAccessibilityFocus(this)
}

fun TextView.setTextFormatted(@StringRes format: Int, vararg args: Any) {
    text = context.getString(format, *args)
}

/** Pads the view by the system bars, so its content stays clear of them. */
fun View.applyWindowInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(left = bars.left, top = bars.top, right = bars.right, bottom = bars.bottom)
        insets
    }
}

/** The amount in pounds, e.g. 1234.5 gives "£1,234.50". */
fun BigDecimal.formatAmount(): String = NumberFormat.getCurrencyInstance(Locale.UK).format(this)
