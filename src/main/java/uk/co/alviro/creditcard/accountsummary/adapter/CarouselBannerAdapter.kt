/*
 * Shows banner notifications in a RecyclerView carousel and reports user taps and dismissals
 * through the clicks LiveData. bindItem fills each row and then wires the dismiss button and row
 * click, and both listeners post a CarouselEvent through the companion helpers. A dismissal also
 * removes the banner from the adapter's own list at once, while updateItems replaces the whole
 * list and animates the change by diffing old against new.
 */
package uk.co.alviro.creditcard.accountsummary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import accounts.model.BannerNotification
import app.config.DiffCalculator
import recycler.BaseListAdapter
import recycler.BindingViewHolder
import uk.co.alviro.creditcard.accountsummary.R
import uk.co.alviro.creditcard.accountsummary.databinding.CarouselBannerItemBinding

class CarouselBannerAdapter(items: List<BannerNotification> = listOf()) : BaseListAdapter<BannerNotification, BindingViewHolder>(items) {
    sealed class CarouselEvent {
        class ItemClicked(val data: BannerNotification) : CarouselEvent()
        class ItemDismissed(val data: BannerNotification) : CarouselEvent()
    }

    /**
     * Holds only the latest event; the public clicks property exposes it read-only so only this
     * adapter can post.
     */
    private val clickEvents = MutableLiveData<CarouselEvent>()
    val clicks: LiveData<CarouselEvent> = clickEvents

    private fun bindDismissButton(
        isDismissible: Boolean,
        item: BannerNotification,
        holder: BindingViewHolder
    ) {
        val binding = holder.binding as CarouselBannerItemBinding
        if (isDismissible) {
            binding.dismissButton.visibility = View.VISIBLE
            binding.dismissButton.setOnClickListener {
                // The event is posted before the banner is removed, so observers still receive the
                // dismissed item even though it leaves the list.
                onItemDismissed(this.clickEvents, item, it)
                // Drop the dismissed banner from the carousel straight away
                val index = getItems().indexOf(item)
                if (index != -1) {
                    setItems(getItems() - item)
                    notifyItemRemoved(index)
                }
            }
        } else {
            binding.dismissButton.visibility = View.GONE
            binding.dismissButton.setOnClickListener(null)
        }
    }

    private fun bindRowClick(hasActionLink: Boolean, holder: BindingViewHolder, item: BannerNotification) {
        with(holder.binding as CarouselBannerItemBinding) {
            // Rows without an action link are disabled and have their listener cleared, so a
            // recycled holder keeps no click from an earlier banner.
            root.isEnabled = hasActionLink
            if (hasActionLink) {
                root.setOnClickListener {
                    onItemClicked(this@CarouselBannerAdapter.clickEvents, item, it)
                }
            } else {
                root.setOnClickListener(null)
            }
        }
    }

    companion object {
        @JvmStatic
        private fun onItemClicked(
            clickEvents: MutableLiveData<CarouselEvent>,
            item: BannerNotification,
            view: View
        ) {
            clickEvents.value = CarouselEvent.ItemClicked(item)
        }

        @JvmStatic
        private fun onItemDismissed(
            clickEvents: MutableLiveData<CarouselEvent>,
            item: BannerNotification,
            view: View
        ) {
            clickEvents.value = CarouselEvent.ItemDismissed(item)
        }
    }

    /**
     * Every position returns the same layout id, so the list has a single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.carousel_banner_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CarouselBannerItemBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun bindItem(item: BannerNotification, holder: BindingViewHolder) {
        with(holder.binding as CarouselBannerItemBinding) {
            val hasActionLink = item.actionLink != null
            title.text = item.title
            // Only one view gets the spoken description: with a link and empty content the title
            // carries it, and with a link and some content the content does, e.g. a link with
            // content "Pay now" describes content only.
            title.contentDescription = if (hasActionLink && item.content.isNullOrEmpty()) {
                holder.itemView.context.getString(R.string.banner_content_description, item.title)
            } else {
                ""
            }
            content.text = item.content
            content.contentDescription = if (hasActionLink && !item.content.isNullOrEmpty()) {
                holder.itemView.context.getString(R.string.banner_content_description, item.content)
            } else {
                ""
            }
            // Each branch sets or clears visibility and listener, which matters because holders
            // are reused across banners.
            bindDismissButton(item.isDismissible, item, holder)
            bindRowClick(hasActionLink, holder, item)
        }
    }

    fun updateItems(list: List<BannerNotification>?) {
        // A null list is treated as empty, so every banner is removed.
        val items = list ?: emptyList()
        val result = DiffCalculator.calculateDiff2(
            this.getItems(),
            items,
            { old: BannerNotification, new: BannerNotification -> (old.title == new.title) && (old.content == new.content) })
        // The new list is stored before dispatching, so the adapter reads the new items while
        // handling the diff notifications.
        this.setItems(items)
        result.dispatchUpdatesTo(this)
    }
}
