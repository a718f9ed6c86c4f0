package uk.co.alviro.creditcard.core.utils

import android.view.View
import android.view.accessibility.AccessibilityEvent
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/** Visibility, accessibility and amount helpers that the view-based screens call. */
object ViewUtils {

    fun show(view: View) = visible(view)

    fun hide(view: View) = gone(view)

    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    fun gone(view: View) {
        view.visibility = View.GONE
    }

    /** Shown when [visible], else gone. */
    fun setVisible(view: View, visible: Boolean) = if (visible) visible(view) else gone(view)

    fun visibleIf(view: View, condition: Boolean) = setVisible(view, condition)

    fun setHidden(view: View, hidden: Boolean) = setVisible(view, !hidden)

    /** Moves the screen reader's focus to [view]. */
    fun requestAccessibilityFocus(view: View) {
        view.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /** Grows [view] a little and back, each way over [duration] ms, to draw the eye to it. */
    fun pulse(view: View, duration: Long) {
        view.animate().scaleX(PULSE_SCALE).scaleY(PULSE_SCALE).setDuration(duration).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
        }.start()
    }

    /** The amount with grouping and two decimals and no currency sign, e.g. 1234.5 gives "1,234.50". */
    fun formatAmount(amount: Double): String =
        DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.UK)).format(amount)

    /** The amount in pounds, e.g. 1234.5 gives "£1,234.50". */
    fun formatAsCurrency(amount: Double): String = formatCurrency(amount)

    fun formatCurrency(amount: Double): String = NumberFormat.getCurrencyInstance(Locale.UK).format(amount)

    private const val PULSE_SCALE = 1.2f
}
