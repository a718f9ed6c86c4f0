package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over a plain list of items: each row binds its item through [bindItem]. Setting the
 * items does not notify; the subclass reports the change.
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(private var items: List<T>) : RecyclerView.Adapter<VH>() {

    fun getItems(): List<T> = items

    fun setItems(items: List<T>) {
        this.items = items
    }

    abstract fun bindItem(item: T, holder: VH)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) = bindItem(items[position], holder)
}
