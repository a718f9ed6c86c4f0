/*
 * Inflates a single-line menu row, binds its title, icon, indicator and new-label views, and
 * configures the title text and the new label from XML attributes. Title text always goes through
 * setText, so the spoken description stays in step with the visible text. The indicator is shown
 * or hidden on request through a shared view helper.
 */
package uk.co.alviro.creditcard.ui.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import res.R
import uk.co.alviro.creditcard.core.utils.ViewUtils

class MenuItemButtonSingleLineNoIcon : FrameLayout {
    private lateinit var container: View
    private lateinit var title: TextView
    private lateinit var icon: ImageView
    private lateinit var indicator: ImageView
    private lateinit var newLabel: TextView

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.menu_item_button_single_line_no_icon, this)
        container = findViewById(R.id.menu_item_container)
        title = findViewById(R.id.menu_item_title)
        icon = findViewById(R.id.menu_item_icon)
        indicator = findViewById(R.id.menu_item_indicator)
        newLabel = findViewById(R.id.menu_item_new_label)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.MenuItemButtonSingleLineNoIcon)

            // Blank or missing text leaves the layout's own title and description untouched.
            typedArray.getString(R.styleable.MenuItemButtonSingleLineNoIcon_menuItemText)?.let { text ->
                if (text.isNotBlank()) {
                    setText(text)
                }
            }
            // INVISIBLE rather than GONE keeps the label's space in the row; the attribute
            // defaults to false, so rows with attributes but no showNewLabel hide it, while rows
            // built without attributes keep the layout's visibility.
            newLabel.visibility = if (typedArray.getBoolean(R.styleable.MenuItemButtonSingleLineNoIcon_showNewLabel, false)) View.VISIBLE else View.INVISIBLE
            typedArray.recycle()
        }
    }

    fun setIndicatorVisible(visible: Boolean) {
        ViewUtils.setVisible(this.indicator, visible)
    }

    fun setText(text: String) {
        title.text = text
        // The description is formatted from a string resource with the title as its argument, so
        // it changes whenever the text does.
        title.contentDescription = context.getString(R.string.menu_item_content_description, text)
    }
}
