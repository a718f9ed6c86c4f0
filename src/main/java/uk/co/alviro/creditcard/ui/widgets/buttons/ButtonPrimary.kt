/*
 * Supplies the primary button's layout, background and text-colour resources to the base button
 * and adds direct text-styling setters.
 */
package uk.co.alviro.creditcard.ui.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import res.R

open class ButtonPrimary : ButtonBase {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * These getters return constant resource ids, which the base constructor reads before this
     * class is initialised.
     */
    override val backgroundRes: Int
        get() = R.drawable.button_primary_background
    override val layout: Int
        get() = R.layout.button_primary
    override val textColourRes: Int
        get() = R.color.button_primary_text

    fun setTextAllCaps(isCap: Boolean) {
        button_textview.isAllCaps = isCap
    }

    /**
     * Takes a resolved colour int, replacing the colour state list the base applied.
     */
    fun setTextColor(color: Int) {
        button_textview.setTextColor(color)
    }
}
