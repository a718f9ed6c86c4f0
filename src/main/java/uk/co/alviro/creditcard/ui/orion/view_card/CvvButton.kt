/*
 * Switches between three states inside one frame: a show-CVV button, a progress spinner over a
 * background while the value is fetched, and the revealed CVV. A click on the inner button runs
 * the outer listener and then switches to progress; showCvv and resetToButton move to the other
 * two states.
 */
package uk.co.alviro.creditcard.ui.orion.view_card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.CvvButtonBinding
import resources.StringResources
import uk.co.alviro.creditcard.core.utils.ViewUtils

class CvvButton : FrameLayout {

    private lateinit var binding: CvvButtonBinding

    constructor(context: Context) : super(context) {
        binding = CvvButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CvvButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CvvButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        resetToButton()
    }

    /**
     * The listener goes on the inner button rather than this frame, so taps on the background or
     * value do nothing, and a null listener leaves clicks without effect.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.button.setOnClickListener {
            if (l != null) {
                l.onClick(it)
                showProgress()
            }
        }
    }

    private fun showProgress() {
        ViewUtils.invisible(binding.button)
        ViewUtils.visible(binding.showCvvBackground)
        ViewUtils.visible(binding.progress)
        ViewUtils.gone(binding.cvvValue)
    }

    fun showCvv(cvv: String) {
        binding.cvvValue.text = cvv
        ViewUtils.requestAccessibilityFocus(binding.cvvValue)
        ViewUtils.invisible(binding.button)
        ViewUtils.visible(binding.showCvvBackground)
        ViewUtils.gone(binding.progress)
        ViewUtils.visible(binding.cvvValue)
    }

    fun resetToButton() {
        binding.button.setText(StringResources.show_cvv)
        ViewUtils.visible(binding.button)
        ViewUtils.gone(binding.progress)
        ViewUtils.gone(binding.showCvvBackground)
        ViewUtils.gone(binding.cvvValue)
        // Clearing the text keeps the previous CVV from lingering in the hidden view.
        binding.cvvValue.text = null
    }
}
