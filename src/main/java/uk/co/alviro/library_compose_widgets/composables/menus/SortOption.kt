/*
 * Defines a closed set of three sort choices, each a singleton object that gives a string-resource
 * id for its label and a numeric order.
 */
package uk.co.alviro.library_compose_widgets.composables.menus

import androidx.annotation.StringRes

import resources.DirectDebitDefaults

sealed class SortOption : OrderedMenuItem {
  data object AToZ : SortOption() {

    @get:StringRes
    override val menuId: Int = DirectDebitDefaults.sortAToZLabel

    /**
     * Order values run 0, 1, 2 in the sequence the objects are declared.
     */
    override val order: Int = 0
  }

  data object ZToA : SortOption() {

    @get:StringRes
    override val menuId: Int = DirectDebitDefaults.sortZToALabel

    override val order: Int = 1
  }

  data object NewerToOlder : SortOption() {

    @get:StringRes
    override val menuId: Int = DirectDebitDefaults.sortNewerToOlderLabel

    override val order: Int = 2
  }
}
