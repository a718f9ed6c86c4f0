/*
 * Draws an optional string centred in the view's content area and an optional drawable stretched
 * over that area on top of it. Every constructor feeds attributes through applyAttributes, which
 * sets the backing fields directly, creates the paint and then measures once. After that, the
 * public setters update a field and re-measure, so onDraw only reads the cached width and bottom
 * values.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import styleable.AttributeResources

/**
 * View that draws a centred text and an optional drawable over its content area.
 */
class Placeholder : View {

    /**
     * Backing fields are written directly while attributes load, before textPaint exists, because
     * the public setters call updatePaint, which needs it.
     */
    private var _exampleString: String? = null
    private var _exampleColor: Int = Color.RED
    private var _exampleDimension: Float = 0f

    private lateinit var textPaint: TextPaint
    /**
     * Cached by updatePaint: the measured string width (0 with no string) and the font's bottom
     * metric, both used to centre the text.
     */
    private var textWidth: Float = 0f
    private var textBottom: Float = 0f

    /**
     * The text to draw
     */
    var exampleString: String?
        get() = _exampleString
        set(value) {
            _exampleString = value
            updatePaint()
        }

    /**
     * The font color
     */
    var exampleColor: Int
        get() = _exampleColor
        set(value) {
            _exampleColor = value
            updatePaint()
        }

    /**
     * This drawable is drawn over the text.
     */
    var exampleDrawable: Drawable? = null

    /**
     * The font size
     */
    var exampleDimension: Float
        get() = _exampleDimension
        set(value) {
            _exampleDimension = value
            updatePaint()
        }

    constructor(context: Context) : super(context) {
        applyAttributes(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyAttributes(attrs, defStyle)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val typedArray = context.obtainStyledAttributes(
            attrs, AttributeResources.Placeholder, defStyle, 0
        )

        _exampleString = typedArray.getString(AttributeResources.Placeholder_exampleString)
        // Defaults come from the getters, so an unset colour stays red and an unset size stays 0.
        _exampleColor = typedArray.getColor(AttributeResources.Placeholder_exampleColor, exampleColor)
        // Use getDimensionPixelSize or getDimensionPixelOffset when dealing with
        // values that should fall on pixel boundaries.
        _exampleDimension =
            typedArray.getDimension(AttributeResources.Placeholder_exampleDimension, exampleDimension)

        if (typedArray.hasValue(AttributeResources.Placeholder_exampleDrawable)) {
            exampleDrawable = typedArray.getDrawable(AttributeResources.Placeholder_exampleDrawable)
            // Registering this view as the callback lets the drawable ask it for redraws.
            exampleDrawable?.callback = this
        }

        // Recycled only after every value has been read from it.
        typedArray.recycle()

        textPaint = TextPaint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            textAlign = Paint.Align.LEFT
        }

        updatePaint()
    }

    private fun updatePaint() {
        textPaint.run {
            textSize = exampleDimension
            color = exampleColor
        }
        textWidth = exampleString?.let { textPaint.measureText(it) } ?: 0f
        textBottom = textPaint.fontMetrics.bottom
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom

        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom

        // Example: a width of 200 with 10 padding on each side gives contentWidth 180, so an
        // 80-wide string starts at 10 + (180 - 80) / 2 = 60. A height of 100 with 10 padding and a
        // bottom metric of 6 puts the baseline at 10 + (80 + 6) / 2 = 53.
        exampleString?.run {
            canvas.drawText(
                this,
                paddingLeft + (contentWidth - textWidth) / 2,
                paddingTop + (contentHeight + textBottom) / 2,
                textPaint
            )
        }

        // Drawn after the text, so it covers it; its bounds are reset to the current content area
        // on every draw.
        exampleDrawable?.run {
            setBounds(
                paddingLeft,
                paddingTop,
                paddingLeft + contentWidth,
                paddingTop + contentHeight
            )
            draw(canvas)
        }
    }
}
