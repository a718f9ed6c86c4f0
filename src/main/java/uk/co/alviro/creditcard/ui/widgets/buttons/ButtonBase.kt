/*
 * Builds a button widget from a subclass-supplied layout that must contain a background view, a
 * text view and a progress bar, and drives the three through an enabled, disabled or processing
 * state. Construction inflates the layout, reads XML attributes for text, text colour and
 * background, lets subclasses read their own attributes and then starts enabled. Every public
 * state call funnels into one private switch that changes visibility, clickability and the spoken
 * description together. Clicks are routed to the inner background view, so its clickable flag is
 * what blocks input while disabled or processing.
 */
package uk.co.alviro.creditcard.ui.widgets.buttons

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import res.R

abstract class ButtonBase : FrameLayout {

    lateinit var button_bg: View
    lateinit var button_textview: TextView
    lateinit var button_progressbar: ProgressBar
    /**
     * Spoken description built from the buttonText attribute; it stays empty when no non-blank
     * text is given, and the setText methods never update it.
     */
    var contentDesc: String = ""

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    /**
     * Runs from every constructor, so the abstract layout and backgroundRes are read before
     * subclass properties are initialised; overrides must return constants rather than depend on
     * subclass state.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        View.inflate(context, layout, this)
        setBackgroundResource(backgroundRes)
        // The !! makes construction fail at once if the subclass layout lacks any of the three
        // required ids.
        button_bg = findViewById<View>(R.id.button_bg)!!
        button_textview = findViewById<TextView>(R.id.button_textview)!!
        button_progressbar = findViewById<ProgressBar>(R.id.button_progressbar)!!

        // Without attributes, as in code-only construction, no text colour is applied here, so the
        // text keeps the colour from the inflated layout.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ButtonBase)

            typedArray.getString(R.styleable.ButtonBase_buttonText)?.let { text ->
                if (text.isNotBlank()) {
                    button_textview.text = text
                    // The trailing space carries into the final description: text "Pay" becomes
                    // "Pay , button", and "Pay , button, disabled" when disabled.
                    contentDesc = "$text "
                }
            }
            // An explicit buttonTextColor wins; otherwise the subclass's textColourRes state list
            // is used.
            typedArray.getColorStateList(R.styleable.ButtonBase_buttonTextColor)?.let { color ->
                button_textview.setTextColor(color)
            } ?: button_textview.setTextColor(context.getColorStateList(textColourRes))

            // hasValue is checked so that a missing attribute leaves the backgroundRes drawable
            // set above in place.
            if (typedArray.hasValue(R.styleable.ButtonBase_buttonBackground)) {
                background = typedArray.getDrawable(R.styleable.ButtonBase_buttonBackground)
            }
            // Subclasses read extra attributes here, before recycle, and may still change
            // contentDesc before the ", button" suffix is added.
            applyAttributes(typedArray)
            if (contentDesc.isNotEmpty()) {
                contentDesc = "$contentDesc, button"
            }
            typedArray.recycle()
        }

        // Goes through the overridden setEnabled, so the ENABLED state, description and
        // clickability are applied before onInit runs.
        isEnabled = true
        onInit()
    }

    /**
     * Calls super.setEnabled rather than the override, which would recurse back into this method.
     */
    private fun setState(state: State) {
        when (state) {
            State.ENABLED -> {
                super.setEnabled(true)
                button_progressbar.visibility = View.GONE
                button_textview.visibility = View.VISIBLE
                button_textview.isEnabled = true
                button_bg.contentDescription = contentDesc
                button_bg.isClickable = true
            }
            // Processing leaves the text view's enabled flag and the description as the previous
            // state set them; only clicks are blocked and the spinner replaces the text.
            State.PROCESSING -> {
                button_bg.isClickable = false
                super.setEnabled(true)
                button_progressbar.visibility = View.VISIBLE
                button_textview.visibility = View.GONE
            }
            State.DISABLED -> {
                super.setEnabled(false)
                button_progressbar.visibility = View.GONE
                button_textview.visibility = View.VISIBLE
                button_textview.isEnabled = false
                button_bg.contentDescription = "$contentDesc, disabled"
                button_bg.isClickable = false
            }
        }
    }

    open fun onInit() {}

    open fun applyAttributes(typedArray: TypedArray) {}

    @get:DrawableRes
    abstract val backgroundRes: Int

    @get:ColorRes
    abstract val textColourRes: Int

    @get:LayoutRes
    abstract val layout: Int

    fun getText(): String {
        return button_textview.text.toString()
    }

    fun setText(text: String?) {
        button_textview.text = text
    }

    fun setText(text: CharSequence?) {
        button_textview.text = text
    }

    fun setText(@StringRes text: Int) {
        button_textview.setText(text)
    }

    // Height is always the fixed button height from resources
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is forced to EXACTLY at whatever size the parent offered, even for AT_MOST or
        // UNSPECIFIED specs.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(R.dimen.button_height),
                MeasureSpec.EXACTLY
            )
        )
    }

    override fun setEnabled(enabled: Boolean) {
        setState(if (enabled) State.ENABLED else State.DISABLED)
    }

    fun setProcessing() {
        setState(State.PROCESSING)
    }

    fun setStateToDisabled() {
        setState(State.DISABLED)
    }

    fun setStateToEnabled() {
        setState(State.ENABLED)
    }

    /**
     * The platform marks a view clickable when a listener is attached, so set the listener before
     * moving to a disabled or processing state.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        button_bg.setOnClickListener(l)
    }

    private enum class State {
        ENABLED, DISABLED, PROCESSING
    }
}
