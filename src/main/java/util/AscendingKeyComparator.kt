/*
 * Orders items by a selected key with compareValues, placing null keys first.
 */
package util

class AscendingKeyComparator<T>(private val selector:(T)->Comparable<*>?) : Comparator<T>{
    override fun compare(emp1: T, emp2: T): Int {
        return compareValues(selector(emp1),selector(emp2))
    }
}
