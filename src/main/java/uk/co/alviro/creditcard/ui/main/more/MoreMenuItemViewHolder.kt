/*
 * Binds one More menu entry to a recycled row and reports taps on it. bind stores the SectionItem
 * in the row's tag and sets the label, an optional leading icon, the new-content marker and the
 * container's start margin. The click listener, attached once in init, reads that tag back and
 * posts the item to the shared onClick LiveData.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import resources.ResourceIds
import resources.ViewIds
import uk.co.alviro.creditcard.model.data.SectionItem

class MoreMenuItemViewHolder(view: View, onClick: MutableLiveData<SectionItem>) : RecyclerView.ViewHolder(view) {

    init {
        itemView.setOnClickListener { clickedView ->
            clickedView.apply {
                // The cast only works after bind has stored a SectionItem in the tag. Because the
                // listener is created once, it always reads whichever item the holder was last
                // bound to, so it stays correct as rows are recycled.
                val menuItem: SectionItem = tag as SectionItem
                onClick.value = menuItem
                // Accessibility focus is dropped from the row once the click has been posted.
                performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
            }
        }
    }

    fun bind(item: SectionItem, indented: Boolean, showImage: Boolean, containsNewContent: Boolean, brandName: String) {
        itemView.tag = item
        itemView.findViewById<TextView>(ViewIds.menu_item_title)!!.apply {
            text = item.getLabel(itemView.context.resources, brandName)
            // A resource id of 0 means no drawable, so showImage = false leaves the title without
            // a leading icon.
            val iconId = if (showImage) ResourceIds.ic_menu_item else 0
            setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)
        }
        // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift
        // between bound items.
        itemView.findViewById<View>(ViewIds.isNewImageView)!!.visibility = if (containsNewContent) View.VISIBLE else View.INVISIBLE
        val viewContainer = itemView.findViewById<View>(ViewIds.menu_item_views_container)!!
        val layoutParams: ConstraintLayout.LayoutParams = viewContainer.layoutParams as ConstraintLayout.LayoutParams
        // Non-indented rows get a 16dp start margin and indented rows get none. For example, at
        // density 2.0, 16dp becomes 32px, and toInt truncates any fraction. The cast above
        // requires the container's parent to be a ConstraintLayout.
        layoutParams.setMargins(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16.0f.takeUnless { indented } ?: 0.0f,
                itemView.resources.displayMetrics
            ).toInt(),
            0,
            0,
            0
        )
        // Assigning the params back makes the view lay out again with the new margin.
        viewContainer.layoutParams = layoutParams
    }
}
