package uk.co.alviro.creditcard.ui.orion.preferences.notification

import androidx.recyclerview.widget.DiffUtil
import uk.co.alviro.creditcard.ui.orion.preferences.Preference

/** Rows are the same row when their ids match, and unchanged when they are equal. */
internal class PreferenceDiffCallback(
    private val oldList: List<Preference>,
    private val newList: List<Preference>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
