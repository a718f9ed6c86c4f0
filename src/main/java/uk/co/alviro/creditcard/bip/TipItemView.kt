/*
 * A ConstraintLayout that inflates tip_item into itself. It fills a title, a description and an
 * image from its XML attributes, read once during construction.
 */
package uk.co.alviro.creditcard.bip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class TipItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {

        // The three values are copied out before recycle releases the typed array, so they stay
        // usable after it.
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.TipItemView, 0, 0
        ).run {
            Triple(
                getString(R.styleable.TipItemView_tipTitle),
                getString(R.styleable.TipItemView_tipDescription),
                getResourceId(R.styleable.TipItemView_tipImage, 0)
            ).also {
                recycle()
            }
        }

        val title = attributes.first
        val description = attributes.second
        // counter is the tipImage resource id, and 0 when the attribute is not set.
        val counter = attributes.third

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this makes the inflated views children of this layout, so the findViewById
        // calls below find them.
        inflater.inflate(R.layout.tip_item, this, true)

        findViewById<TextView>(R.id.tipTitle).text = title
        findViewById<TextView>(R.id.tipDescription).text = description
        findViewById<ImageView>(R.id.tipImage).setImageResource(counter)
    }
}
