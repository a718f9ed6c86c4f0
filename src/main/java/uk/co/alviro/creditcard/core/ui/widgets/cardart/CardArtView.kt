/*
 * Inflates the card-art layout into this frame and sets a fixed background. It hands a
 * CardArtUIModel to the generated binding, which then tracks the model's bindable properties.
 */
package uk.co.alviro.creditcard.core.ui.widgets.cardart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import databinding.CardArtViewBinding
import res.AuthRepository

class CardArtView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout as a child of this view.
     */
    private val binding = CardArtViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        background = ContextCompat.getDrawable(context, AuthRepository.g)
    }
    fun setCardArtUIModel(cardArtUIModel: CardArtUIModel) {
        binding.setCardArtUIModel(cardArtUIModel)
    }
}
