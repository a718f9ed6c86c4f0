/*
 * A checkbox-style row built from an inflated layout. Each constructor inflates it and binds the
 * inner views, then reads optional XML attributes for the title, description, information and
 * checked state. The public setters write straight to those bound views, so they can be used once
 * construction finishes. Checking swaps the icon and its accessibility text and shows the
 * information text, while unchecking hides it. Clicks and the enabled state go to the inner layout
 * view rather than to this frame.
 */
package uk.co.alviro.feature_faster_payments.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import uk.co.alviro.creditcard.core.utils.focusWithDelay
import uk.co.alviro.feature_faster_payments.DrawableRes
import uk.co.alviro.feature_faster_payments.FasterPaymentIds
import uk.co.alviro.feature_faster_payments.FasterPaymentStrings
import uk.co.alviro.feature_faster_payments.FeatureColors
import uk.co.alviro.feature_faster_payments.FeatureLayouts
import uk.co.alviro.feature_faster_payments.ResourceIds

class ExpandableCheck : FrameLayout {

    /**
     * Property initializers run before any constructor body, so this color is ready before
     * initViews runs.
     */
    private val disabledTitleColor = context.getColor(FeatureColors.disabledTitle)

    /**
     * The inflated root view that takes the click listener and clickability in place of this
     * frame.
     */
    private lateinit var layout: View

    private lateinit var checkImage: ImageView

    private lateinit var title: TextView

    private lateinit var description: TextView

    private lateinit var information: TextView

    private var checkedIcon: Drawable? = null
    private var uncheckedIcon: Drawable? = null

    private var checked: Boolean = false

    constructor(context: Context) : super(context) {
        initViews(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context, attrs)
    }

    /**
     * The listener is set on the inner layout, so only taps inside that view trigger it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        layout.setOnClickListener(l)
    }

    /**
     * Enabled titles are plain black rather than a theme color; disabled titles use the color read
     * at construction.
     */
    override fun setEnabled(enabled: Boolean) {
        layout.isClickable = enabled
        title.setTextColor(if (enabled) Color.BLACK else disabledTitleColor)
    }

    fun setDescription(text: String) {
        this.description.text = text
    }

    fun setInformationOnClick(listener: OnClickListener) {
        information.setOnClickListener(listener)
    }

    fun setInformation(text: String) {
        this.information.text = text
    }

    /**
     * A String argument resolves to the String overload above. Other CharSequences, such as
     * spanned text, keep their styling because the buffer type defaults to SPANNABLE.
     */
    fun setInformation(text: CharSequence, type: TextView.BufferType = TextView.BufferType.SPANNABLE) {
        this.information.setText(text, type)
    }

    fun setTitle(text: String) {
        this.title.text = text
    }

    private fun initViews(context: Context, attributeSet: AttributeSet?) {
        inflate(context, FeatureLayouts.expandableCheck, this)
        checkedIcon = ContextCompat.getDrawable(context, DrawableRes.checkboxChecked)
        uncheckedIcon = ContextCompat.getDrawable(context, DrawableRes.checkboxUnchecked)
        // The !! makes a missing id in the inflated layout crash at once, during construction.
        layout = findViewById<View>(FasterPaymentIds.layout)!!
        checkImage = findViewById<ImageView>(FasterPaymentIds.checkImage)!!
        title = findViewById<TextView>(FasterPaymentIds.title)!!
        description = findViewById<TextView>(FasterPaymentIds.description)!!
        information = findViewById<TextView>(FasterPaymentIds.information)!!
        // With no attributes, setChecked never runs, so the icon and information visibility stay
        // as the layout defines them.
        attributeSet?.let { attr ->
            val array =
                context.obtainStyledAttributes(attr, ResourceIds.ExpandableCheck)

            val titleText = array.getString(ResourceIds.ExpandableCheck_title)
            val descriptionText = array.getString(ResourceIds.ExpandableCheck_description)
            val informationText = array.getString(ResourceIds.ExpandableCheck_information)
            val checkedValue = array.getBoolean(ResourceIds.ExpandableCheck_checked, false)

            // Null or blank values are skipped, which leaves the layout's own text in place.
            titleText?.let { if (it.isNotBlank()) setTitle(it) }
            descriptionText?.let { if (it.isNotBlank()) setDescription(it) }
            informationText?.let { if (it.isNotBlank()) setInformation(it) }
            setChecked(checkedValue)
            // The array is recycled only after every value has been read from it.
            array.recycle()
        }
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        checkImage.setImageDrawable(if (checked) checkedIcon else uncheckedIcon)
        checkImage.contentDescription = if (checked) {
            context.getString(FasterPaymentStrings.checkedContentDescription)
        } else {
            context.getString(FasterPaymentStrings.uncheckedContentDescription)
        }

        // The information text shows only in the checked state, and GONE also frees the space it
        // takes.
        information.visibility = if (checked) VISIBLE else GONE

        if (checked) {
            focusWithDelay()
        }
    }
}
