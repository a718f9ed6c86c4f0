/*
 * Swapped compareValues arguments put larger keys first and null keys last.
 */
package util

class DescendingKeyComparator<T>(private val selector:(T)->Comparable<*>?) : Comparator<T>{
    override fun compare(emp1: T, emp2: T): Int {
        return compareValues(selector(emp2),selector(emp1))
    }
}
