/*
 * A text view whose attribute-taking constructors pass the XML attributes to CustomViewStyler with
 * the CustomTextView styleable and customTextStyle attribute, after the superclass has set up the
 * view.
 */
package com.evdedex.lpdatepicker.ui

import datepicker.R
import styling.CustomViewStyler
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

internal class CustomTextView : AppCompatTextView {
    /**
     * Without an attribute set, no style is applied.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyle(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyStyle(context, attrs)
    }

    private fun applyStyle(context: Context, attrs: AttributeSet?) {
        CustomViewStyler.applyStyle(this, context, attrs, R.styleable.CustomTextView, R.styleable.CustomTextView_customTextStyle)
    }
}
