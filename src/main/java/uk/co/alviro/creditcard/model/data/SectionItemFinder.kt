/*
 * Returns the first item whose section matches, or null when none does or the list is empty.
 */
package uk.co.alviro.creditcard.model.data

fun List<SectionItem>.findSection(section: SectionItem.Companion.Section): SectionItem? {
    forEach {
        if (it.section == section) {
            return it
        }
    }

    return null
}
