/*
 * Builds a menu row from one inflated layout: an icon, a title, a description, a "new" label, an
 * info icon and an arrow. Every constructor inflates the layout into this frame and binds the
 * child views. When an AttributeSet is present, it also reads the styled attributes for the texts,
 * icon and visibility flags, and builds an accessibility description. Clicks and the enabled state
 * go to the inner layout view rather than the frame itself.
 */
package uk.co.alviro.creditcard.core.ui.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.viewmodel.ColorIds
import app.viewmodel.IdRes
import app.viewmodel.LayoutIds
import app.viewmodel.StyleableRes

class MenuItemButtonDoubleLine : FrameLayout {
    private lateinit var layout: View
    private lateinit var image: ImageView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var newLabel: TextView
    private lateinit var info: ImageView
    private lateinit var arrow: ImageView
    private val disabledTextColor = context.getColor(ColorIds.disabledText)

    constructor(context: Context) : super(context) {
        // A row created in code gets no attributes, so the texts, icon and visibility stay as the
        // layout defines them.
        applyAttributes(context, null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
    ) {
        // Inflating with this as root attaches the children, and findViewById below depends on
        // that.
        inflate(context, LayoutIds.menuItemButtonDoubleLine, this)

        layout = findViewById(IdRes.menuItemLayout)
        image = findViewById(IdRes.menuItemImage)
        title = findViewById(IdRes.menuItemTitle)
        description = findViewById(IdRes.menuItemDescription)
        newLabel = findViewById(IdRes.menuItemNewLabel)
        info = findViewById(IdRes.menuItemInfo)
        arrow = findViewById(IdRes.menuItemArrow)

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableRes.menuItemButtonDoubleLine)
            val titleText = a.getString(StyleableRes.menuItemButtonDoubleLineTitle)
            val descriptionText = a.getString(StyleableRes.menuItemButtonDoubleLineDescription)
            val imageResource = a.getResourceId(StyleableRes.menuItemButtonDoubleLineIcon, 0)
            val newLabelVisibility = a.getBoolean(StyleableRes.menuItemButtonDoubleLineShowNewLabel, false)
            val infoVisibility = a.getBoolean(StyleableRes.menuItemButtonDoubleLineShowInfo, false)
            // When true, this attribute hides the image.
            val imageVisibility = a.getBoolean(StyleableRes.menuItemButtonDoubleLineHideImage, false)

            // getResourceId returns the default of 0 when the icon attribute is absent, and the
            // inflated icon is then kept.
            if (imageResource != 0) setIconImage(imageResource)

            // A title "Cards" and a description "Manage" give "Cards, Manage, button". With
            // neither set, the description is just "button".
            var readableContent = ""
            if (!titleText.isNullOrBlank()) {
                setTitle(titleText)
                readableContent += "$titleText, "
            }
            if (!descriptionText.isNullOrBlank()) {
                setDescription(descriptionText)
                readableContent += "$descriptionText, "
            }
            // Both flags default to false, so the new label and the info icon are hidden unless
            // set to true.
            if (!newLabelVisibility) newLabel.visibility = GONE
            if (!infoVisibility) {
                info.visibility = GONE
            } else {
                info.contentDescription = "$titleText info"
            }
            if (imageVisibility) image.visibility = GONE

            readableContent += "button"
            layout.contentDescription = readableContent

            // The TypedArray is recycled only after every value has been read from it.
            a.recycle()
        }
    }

    fun setDescription(text: String) {
        description.text = text
    }

    /**
     * The frame's own enabled flag is left as it is. INVISIBLE keeps the arrow's space, so the row
     * does not shift when it is disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        layout.isClickable = enabled
        title.setTextColor(if (enabled) Color.BLACK else disabledTextColor)
        arrow.visibility = if (enabled) VISIBLE else INVISIBLE
    }

    fun setIconImage(imgSrc: Int) {
        image.setImageResource(imgSrc)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener sits on the inner layout, which also carries the accessibility description,
        // so that view is the click target.
        layout.setOnClickListener(l)
    }

    fun setTitle(text: String) {
        title.text = text
    }
}
