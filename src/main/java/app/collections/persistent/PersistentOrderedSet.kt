/*
 * Keeps a set that remembers insertion order by mapping each element to a Links record naming its
 * previous and next element, with first and last pointing at the two ends of that chain. Adding
 * appends after last and updates the old last's forward link, while removing splices the element
 * out by rewriting both neighbours' links. Each change returns a new set built on the map returned
 * by put or remove. Iteration starts at first and walks the links stored in root.
 */
package app.collections.persistent

import chain.EndOfChain
import hashmap.PersistentHashMap
import immutable.PersistentSet

// Insertion order is kept by linking every element to its neighbours through the map's values.
class PersistentOrderedSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val root: PersistentHashMap<E, Links>
) : PersistentSet<E>, AbstractSet<E>() {

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): PersistentSet<E> {
        // Re-adding a present element returns this unchanged, so the element keeps its original
        // position instead of moving to the end.
        if (root.containsKey(element)) return this

        return when {
            // With no elements there is no last entry to relink, so the new element becomes both
            // first and last with empty Links.
            isEmpty() -> {
                val newRoot = root.put(element, Links())
                PersistentOrderedSet(element, element, newRoot)
            }
            else -> {
                // first and last are Any? so they can hold EndOfChain, as EMPTY does, hence the
                // unchecked cast once the set is non-empty.
                val last = this.last as E
                val newRoot = run {
                    val lastItem = root.get(last)!!
                    // Two puts: the old last gains next = element and the element gets previous =
                    // last; for a,b adding c, b.next becomes c, c.previous is b, and last becomes
                    // c.
                    root.put(last, lastItem.withNext(element)).put(element, Links(last))
                }
                PersistentOrderedSet(first, element, newRoot)
            }
        }
    }

    override val size: Int
        get() = root.size

    override fun contains(element: E): Boolean = root.containsKey(element)

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): PersistentSet<E> {
        val node = root.get(element) ?: return this
        var newRoot = root.remove(element)
        // Removing b from a,b,c sets a.next to c here and c.previous to a below, leaving first and
        // last unchanged.
        if (node.hasPrevious) {
            newRoot = newRoot.put(node.previous as E, newRoot.get(node.previous as E)!!.withNext(node.next))
        }
        if (node.hasNext) {
            newRoot = newRoot.put(node.next as E, newRoot.get(node.next as E)!!.withPrevious(node.previous))
        }
        // Removing the head promotes its next to first, and removing the tail promotes its
        // previous to last.
        val newFirst = if (!node.hasPrevious) node.next else first
        val newLast = if (!node.hasNext) node.previous else last
        return PersistentOrderedSet(newFirst, newLast, newRoot)
    }

    override fun iterator(): Iterator<E> = PersistentOrderedSetIterator(first, root)

    companion object {
        // One shared empty instance typed Nothing; empty() casts it to any E, which holds because
        // it contains no elements.
        private val EMPTY = PersistentOrderedSet<Nothing>(
            first = EndOfChain,
            last = EndOfChain,
            root = PersistentHashMap.emptyOf()
        )

        @Suppress("UNCHECKED_CAST")
        fun <E> empty(): PersistentSet<E> = EMPTY as PersistentSet<E>
    }
}
