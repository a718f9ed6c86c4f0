/*
 * A button drawn by ButtonBase, which supplies its own background drawable, text colour and a
 * layout resource.
 */
package uk.co.alviro.creditcard.core.ui.widgets

import android.content.Context
import android.util.AttributeSet
import res.R
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonBase
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary

/** The outlined button beside [ButtonPrimary]: the same layout, its own background and text colour. */
open class ButtonSecondary : ButtonBase {

    /**
     * Each constructor passes its arguments unchanged to ButtonBase, so ButtonBase's own handling
     * of the overridden resources below applies here too.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override val backgroundRes: Int
        get() = R.drawable.button_secondary_background
    /**
     * Points at button_primary, so both button kinds inflate the same view layout.
     */
    override val layout: Int
        get() = R.layout.button_primary
    override val textColourRes: Int
        get() = R.color.button_secondary_text
}
