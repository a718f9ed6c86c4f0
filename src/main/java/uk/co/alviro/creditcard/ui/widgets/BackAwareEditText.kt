package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field that tells [setOnKeyboardHiddenViaBack]'s listener when Back closes its keyboard
 * (the spending-cap field submits the typed cap then).
 */
class BackAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    private var onKeyboardHiddenViaBack: (() -> Unit)? = null

    fun setOnKeyboardHiddenViaBack(listener: () -> Unit) {
        onKeyboardHiddenViaBack = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onKeyboardHiddenViaBack?.invoke()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
