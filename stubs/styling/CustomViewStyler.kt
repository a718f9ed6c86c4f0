// Stand-in for the chat vendor SDK's view styler (outside code that can't be had): applies the text
// appearance that the view's style attribute names.
package styling

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

object CustomViewStyler {
    fun applyStyle(view: TextView, context: Context, attrs: AttributeSet?, styleable: IntArray, index: Int) {
        val array = context.obtainStyledAttributes(attrs, styleable)
        val style = array.getResourceId(index, 0)
        array.recycle()
        if (style != 0) view.setTextAppearance(style)
    }
}
