/*
 * Runs DiffUtil over two lists using a caller-supplied identity check, returning the result for an
 * adapter to dispatch.
 */
package app.config

import androidx.recyclerview.widget.DiffUtil

object DiffCalculator {

    @Suppress("UNCHECKED_CAST")
    fun <T> calculateDiff2(
        oldList: List<T>,
        newList: List<T>,
        compare: (T, T) -> Boolean,
    ): DiffUtil.DiffResult {
        // The unchecked cast works because generics are erased; the lambda only ever receives
        // elements of the two lists.
        val diffCallback: DiffUtil.Callback = DiffCallback(compare as (Any?, Any?) -> Boolean, oldList, newList)
        return DiffUtil.calculateDiff(diffCallback)
    }

    private class DiffCallback(
        private val compare: (Any?, Any?) -> Boolean,
        private val oldList: List<Any?>,
        private val newList: List<Any?>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Contents use equals while identity comes from compare, so an item with the same identity
         * but unequal contents is reported as changed.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return compare(oldList[oldItemPosition], newList[newItemPosition])
        }
    }
}
