package app.environment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One environment on the switcher: a tap on the row opens its settings, its Select button switches
 * to it at once. The row's label is the layout's android:text.
 */
class EnvironmentOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val select = Button(context).apply { text = "Select" }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val label = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
            getText(0).also { recycle() }
        }
        addView(TextView(context).apply { text = label }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(select)
    }

    fun setOnSelectListener(listener: () -> Unit) {
        select.setOnClickListener { listener() }
    }
}
