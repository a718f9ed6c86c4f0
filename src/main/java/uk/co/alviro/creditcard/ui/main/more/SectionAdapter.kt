/*
 * RecyclerView adapter for the More menu rows that picks a layout from ListItem.type: 0 gets the
 * section header, 2 gets the footer, and any other value gets a menu item holder wired to the
 * shared onClick LiveData. setItems copies the rows into a private list and redraws everything, so
 * later changes to the caller's list do not reach the display. Menu rows learn whether they close
 * their section. The inbox row also learns whether to show its image, which setInboxVisible can
 * change without a full refresh.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import accounts.model.ListItem
import resources.CreditCardLayoutIds
import uk.co.alviro.creditcard.model.data.SectionItem

class SectionAdapter(private val onClick: MutableLiveData<SectionItem>, private val brandName: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled only by setItems. Every position argument indexes into this copy.
     */
    private val items: java.util.ArrayList<ListItem> = java.util.ArrayList()
    /**
     * Starts true, so the inbox image shows until setInboxVisible(false) is called.
     */
    private var inboxVisible = true


    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ListItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    private fun isInboxRow(position: kotlin.Int): kotlin.Boolean =
        (items[position].data?.section == SectionItem.Companion.Section.INBOX) && inboxVisible

    /** True when the next row is a section header or the footer row. */
    private fun isLastInSection(position: kotlin.Int): kotlin.Boolean {
        val next = position + 1
        // The final row returns false because it has no next row.
        return next < items.size && (items[next].type == 0 || items[next].type == 2)
    }

    override fun getItemCount(): kotlin.Int = items.size

    override fun getItemViewType(position: kotlin.Int): kotlin.Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: kotlin.Int) {
        when (holder) {
            is transactions.ui.TextViewHolder -> holder.bindText(items[position].text)
            is uk.co.alviro.creditcard.ui.main.more.TitleViewHolder -> holder.bindTitle(items[position].text)
            is uk.co.alviro.creditcard.ui.main.more.MoreMenuItemViewHolder -> {
                val sectionItem = items[position].data

                // Rows with null data are skipped and their holder is not bound.
                if (sectionItem != null) {
                    holder.bind(
                        sectionItem,
                        isLastInSection(position),
                        showImage = isInboxRow(position),
                        containsNewContent = sectionItem.hasNewContent,
                        brandName = brandName
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: kotlin.Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Any type other than 0 or 2 falls through to the menu item layout.
        return when (viewType) {
            0 -> transactions.ui.TextViewHolder(
                LayoutInflater.from(parent.context).inflate(CreditCardLayoutIds.more_section_header, parent, false) as TextView
            )

            2 -> uk.co.alviro.creditcard.ui.main.more.TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(CreditCardLayoutIds.more_footer, parent, false) as TextView
            )

            else -> uk.co.alviro.creditcard.ui.main.more.MoreMenuItemViewHolder(
                LayoutInflater.from(parent.context).inflate(CreditCardLayoutIds.more_menu_item, parent, false),
                onClick
            )
        }
    }

    /**
     * Uses the same type 0 test that selects the header layout in onCreateViewHolder.
     */
    fun isHeaderRow(position: kotlin.Int): kotlin.Boolean =
        items[position].type == 0

    fun setInboxVisible(visible: kotlin.Boolean) {
        if (inboxVisible != visible) {
            inboxVisible = visible
            // Only the first INBOX row is refreshed. If there is none, nothing is notified, but
            // the flag still applies to later binds.
            val pos =
                items.indexOfFirst { it.data?.section == SectionItem.Companion.Section.INBOX }

            if (pos != -1) notifyItemChanged(pos)
        }

        inboxVisible = visible
    }
}
