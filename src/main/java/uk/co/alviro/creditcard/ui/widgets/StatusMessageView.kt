package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

/**
 * A message laid over a screen or beside a control: the spending-cap screens' loading overlay and
 * slider message. [show] puts up a message, [hide] takes it away.
 */
class StatusMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun show(@StringRes message: Int) {
        setText(message)
        visibility = View.VISIBLE
    }

    /** The card screen's names for [show]: a loading message and a short notice. */
    fun showLoading(@StringRes message: Int) = show(message)

    fun showMessage(@StringRes message: Int) = show(message)

    fun hide() {
        visibility = View.GONE
    }
}
