/*
 * A ConstraintLayout row that shows a transaction group's title and value through a view binding
 * attached to itself. During construction, init reads both texts and both colours from XML
 * attributes and falls back to a placeholder string and colour resources for any that are missing.
 * After construction, the setters change the texts or typefaces directly on the bound views.
 */
package uk.co.alviro.creditcard.ui.widgets.transactions

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import mg.AttributeResources
import mg.ColorResources
import mg.StringResources
import og.TransactionGroupTitleBinding

class TransactionGroupTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: TransactionGroupTitleBinding

    /**
     * Both text defaults resolve the same placeholder string, and all defaults are read from
     * resources as the properties initialise.
     */
    private val defaultValue = context.getString(StringResources.placeholder_text)
    private val defaultValueColor = context.getColor(ColorResources.text_default)

    private val defaultTitle = context.getString(StringResources.placeholder_text)
    private val defaultTitleColor = context.getColor(ColorResources.text_group_title)

    /**
     * This block comes after the default properties, and Kotlin initialises from top to bottom, so
     * the defaults are ready when the attributes are read.
     */
    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        binding = TransactionGroupTitleBinding.inflate(LayoutInflater.from(context), this, true)

        with(context.theme.obtainStyledAttributes(attrs, AttributeResources.TransactionGroupTitle, 0, 0)) {
            // getString returns null when the attribute is absent, which selects the placeholder;
            // getColor falls back to its second argument the same way.
            binding.transGroupValue.text = getString(AttributeResources.TransactionGroupTitle_value) ?: defaultValue
            binding.transGroupValue.setTextColor(getColor(AttributeResources.TransactionGroupTitle_valueColor, defaultValueColor))

            binding.transGroupTitle.text = getString(AttributeResources.TransactionGroupTitle_title) ?: defaultTitle
            binding.transGroupTitle.setTextColor(getColor(AttributeResources.TransactionGroupTitle_titleColor, defaultTitleColor))

            recycle()
        }
    }

    fun setFontTitle(typeface: Typeface) {
        binding.transGroupTitle.typeface = typeface
    }

    fun setFontValue(typeface: Typeface) {
        binding.transGroupValue.typeface = typeface
    }

    fun setTransactionGroupTitle(text: String) {
        binding.transGroupTitle.text = text
    }

    fun setTransactionGroupValue(text: String) {
        binding.transGroupValue.text = text
    }

}
