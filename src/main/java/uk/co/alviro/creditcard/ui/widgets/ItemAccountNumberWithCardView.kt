/*
 * Compound view that inflates its layout into itself and shows whatever MenuModel it is given
 * through data binding.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ItemAccountNumberWithCardBinding2
import models.MenuModel

class ItemAccountNumberWithCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot true makes the inflated views direct children of this layout.
     */
    private val binding: ItemAccountNumberWithCardBinding2 = ItemAccountNumberWithCardBinding2.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setItemUIModel(accountNumberUIModel: MenuModel) {
        // Replaces the layout's bound variable; the layout's binding expressions read from it.
        binding.accountNumberUIModel = accountNumberUIModel
    }
}
