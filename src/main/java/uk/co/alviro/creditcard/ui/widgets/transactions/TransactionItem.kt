/*
 * A ConstraintLayout transaction row with an icon, title, value and optional description, inflated
 * through a view binding attached to itself. During construction, init reads texts, colours, icon
 * and description from XML attributes, and those attributes also set each part's starting
 * visibility. The public setters then replace text, fonts, icon or value colour at runtime. Some
 * of them also change visibility: title and description hide when given blank text, and toggling
 * the description recolours the value.
 */
package uk.co.alviro.creditcard.ui.widgets.transactions

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import mg.AttributeResources
import mg.ColorResources
import mg.StringResources
import og.TransactionItemBinding
import uk.co.alviro.creditcard.core.utils.ViewUtils

class TransactionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: TransactionItemBinding

    private val defaultValue = context.getString(StringResources.placeholder_text)
    private val defaultTitle = context.getString(StringResources.placeholder_text)
    private val defaultTitleColor = context.getColor(ColorResources.text_default)
    private val defaultValueColor = context.getColor(ColorResources.text_default)
    private val defaultDescriptionColor = context.getColor(ColorResources.text_description)

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        binding = TransactionItemBinding.inflate(LayoutInflater.from(context), this, true)

        with(context.theme.obtainStyledAttributes(attrs, AttributeResources.TransactionItem, 0, 0)) {
            binding.transItemTitle.text = getString(AttributeResources.TransactionItem_title) ?: defaultTitle
            binding.transItemTitle.setTextColor(getColor(AttributeResources.TransactionItem_titleColor, defaultTitleColor))

            binding.transItemValue.text = getString(AttributeResources.TransactionItem_value) ?: defaultValue
            binding.transItemValue.setTextColor(getColor(AttributeResources.TransactionItem_valueColor, defaultValueColor))

            // getResourceId returns 0 when no icon is set; the icon then turns INVISIBLE rather
            // than GONE, so it still takes up its space in the layout.
            val iconId = getResourceId(AttributeResources.TransactionItem_icon, 0)
            if (iconId != 0) {
                binding.transItemIcon.setImageResource(iconId)
            } else {
                binding.transItemIcon.visibility = View.INVISIBLE
            }

            // The description colour is read only when description text exists; with no text the
            // view is GONE and takes no space.
            val description = getString(AttributeResources.TransactionItem_description)
            if (description != null) {
                binding.transItemDesc.visibility = View.VISIBLE
                binding.transItemDesc.text = description
                binding.transItemDesc.setTextColor(getColor(AttributeResources.TransactionItem_descriptionColor, defaultDescriptionColor))
            } else {
                binding.transItemDesc.visibility = View.GONE
            }

            recycle()
        }
    }

    // Shows or hides the description and recolours the value to match.
    fun setDescriptionVisible(showDesc: Boolean) {
        // This colour overrides any valueColor from XML or from setTransactionValueColour.
        binding.transItemDesc.visibility = if (showDesc) View.VISIBLE else View.GONE
        binding.transItemValue.setTextColor(ContextCompat.getColor(context, if (showDesc) ColorResources.text_value_with_description else ColorResources.text_default))
    }

    fun setFont(typeface: Typeface) {
        binding.transItemDesc.typeface = typeface
        binding.transItemTitle.typeface = typeface
        binding.transItemValue.typeface = typeface
    }

    fun setTransactionDescription(text: String) {
        binding.transItemDesc.text = text
        // Visibility follows the new text, so "" or spaces hide the description and any other text
        // passes true to ViewUtils.setVisible.
        ViewUtils.setVisible(binding.transItemDesc, text.isNotBlank())
    }

    /**
     * Only the image changes; an icon left INVISIBLE at construction, because no icon attribute
     * was set, stays INVISIBLE.
     */
    fun setTransactionIcon(src: Int) {
        binding.transItemIcon.setImageResource(src)
    }

    /**
     * Glide loads the URL asynchronously into the icon ImageView, tied to this view's context.
     */
    fun setTransactionIconByUrl(url: String) {
        Glide.with(context)
            .load(url)
            .into(binding.transItemIcon)
    }

    /**
     * As with the description, blank text passes false to ViewUtils.setVisible for the title.
     */
    fun setTransactionTitle(text: String) {
        binding.transItemTitle.text = text
        ViewUtils.setVisible(binding.transItemTitle, text.isNotBlank())
    }

    fun setTransactionValue(text: String) {
        binding.transItemValue.text = text
    }

    /**
     * color must be a colour resource id, which ContextCompat resolves to an actual colour, not an
     * ARGB int.
     */
    fun setTransactionValueColour(color: Int) {
        binding.transItemValue.setTextColor(ContextCompat.getColor(context, color))
    }

}
