// Stand-ins for the 3-D Secure vendor SDK's view helpers (outside code that can't be had).
package support.extensions

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.garvatro.threeds.domain.model.TextStyleCustomization

fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, observer: Observer<T>) = liveData.observe(owner, observer)

fun applyStyle(view: TextView, style: TextStyleCustomization) {
    style.textColor?.let { view.setTextColor(it) }
    style.textSize?.let { view.textSize = view.resources.getDimension(it) / view.resources.displayMetrics.scaledDensity }
}

/** The colour as an ARGB value, or null when none is set. */
fun resolveColor(view: View, color: Int?): Long? = color?.toLong()?.and(0xFFFFFFFFL)
