/*
 * Wraps a mutable list of ListItem rows so it can serve anywhere a MutableList is expected, and
 * adds row-named helpers and two builders for menu rows. Every list operation forwards to the
 * wrapped list, some by way of the row helpers (add goes through addRow, remove through
 * removeRow), so both spellings behave the same. addHeader turns a string resource into a type 0
 * row. addSectionItem wraps a SectionItem whose URL comes from the given RemoteConfig.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.content.res.Resources
import androidx.annotation.StringRes
import permission.RemoteConfig
import accounts.model.ListItem
import uk.co.alviro.creditcard.model.data.SectionItem

/**
 * Only the reference is stored, so changes made here and through the list passed in are seen by
 * both.
 */
class MenuItemList(private val menu: MutableList<ListItem>, private val remoteConfig: RemoteConfig): MutableList<ListItem> {

    override fun add(index: Int, element: ListItem) = insertRow(index, element)

    /**
     * Bulk additions bypass addRow and go straight to the wrapped list.
     */
    override fun addAll(index: Int, elements: Collection<ListItem>): Boolean = menu.addAll(index, elements)

    override fun listIterator(): MutableListIterator<ListItem> = menu.listIterator()

    override fun add(element: ListItem): Boolean = addRow(element)

    override fun addAll(elements: Collection<ListItem>): Boolean = menu.addAll(elements)

    override fun listIterator(index: Int): MutableListIterator<ListItem> = menu.listIterator(index)

    override fun remove(element: ListItem): Boolean = removeRow(element)

    override fun contains(element: ListItem): Boolean = containsRow(element)

    override fun containsAll(elements: Collection<ListItem>): Boolean = menu.containsAll(elements)

    fun containsRow(element: ListItem): Boolean = menu.contains(element)

    fun count() = menu.size

    override fun get(index: Int): ListItem = menu[index]

    override fun indexOf(element: ListItem): Int = indexOfRow(element)

    fun indexOfRow(element: ListItem): Int = menu.indexOf(element)

    fun lastIndexOfRow(element: ListItem): Int = menu.lastIndexOf(element)

    override fun removeAt(index: Int): ListItem = removeRowAt(index)

    fun removeRow(element: ListItem): Boolean = menu.remove(element)

    fun removeRowAt(index: Int): ListItem = menu.removeAt(index)

    fun setRow(index: Int, element: ListItem): ListItem = menu.set(index, element)

    fun insertRow(index: Int, element: ListItem) = menu.add(index, element)

    override fun clear() {
        menu.clear()
    }

    fun addRow(element: ListItem): Boolean = menu.add(element)

    override val size: Int
        get() = count()

    override fun isEmpty(): Boolean = menu.isEmpty()

    override fun iterator(): MutableIterator<ListItem> = menu.iterator()

    override fun lastIndexOf(element: ListItem): Int = lastIndexOfRow(element)

    override fun removeAll(elements: Collection<ListItem>): Boolean = menu.removeAll(elements)

    override fun retainAll(elements: Collection<ListItem>): Boolean = menu.retainAll(elements)

    override fun set(index: Int, element: ListItem): ListItem = setRow(index, element)

    /**
     * The sublist is backed by the wrapped list, so writes through it change this menu.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<ListItem> = menu.subList(fromIndex, toIndex)

    fun addHeader(resources: Resources, @StringRes resId: Int) {
        // Type 0 is what SectionAdapter inflates as a section header and treats as a section
        // boundary.
        addRow(ListItem(text = resources.getString(resId), type = 0))
    }

    fun addSectionItem(type: SectionItem.Companion.Section, remoteConfigUrlKey: String, hasNewContent: Boolean = false) {
        // The URL is built from the key once, when the row is added, and is stored in the row.
        addRow(ListItem(data = SectionItem(type, remoteConfig.buildUrl(remoteConfigUrlKey), hasNewContent)))
    }
}
