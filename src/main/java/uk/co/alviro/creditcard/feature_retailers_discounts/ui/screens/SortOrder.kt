/*
 * Defines the sort options for a menu, each an OrderedMenuItem. Each option's menuId is its string
 * resource id, and its order gives its position from 0 to 3. Both values are constructor defaults,
 * so two instances of the same option built with no arguments are equal as data classes.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.ui.screens

import uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsResourceIds
import uk.co.alviro.library_compose_widgets.composables.menus.OrderedMenuItem

/**
 * Being sealed, a when over SortOrder can cover these four cases without an else branch.
 */
sealed class SortOrder : OrderedMenuItem {
    data class NewestToOldest(val resIdName: Int = RetailersDiscountsResourceIds.sortNewestToOldest,
                              override val order : Int = 0) : SortOrder() {
        /**
         * menuId returns resIdName, so two options built with the same resource id would share a
         * menu id.
         */
        override val menuId: Int
            get() = resIdName
    }

    data class OldestToNewest(val resIdName: Int = RetailersDiscountsResourceIds.sortOldestToNewest,
                              override val order : Int = 1) : SortOrder() {
        override val menuId: Int
            get() = resIdName
    }

    data class AToZ(val resIdName: Int = RetailersDiscountsResourceIds.sortAToZ,
                              override val order : Int = 2) : SortOrder() {
        override val menuId: Int
            get() = resIdName
    }

    data class ZToA(val resIdName: Int = RetailersDiscountsResourceIds.sortZToA,
                              override val order : Int = 3) : SortOrder() {
        override val menuId: Int
            get() = resIdName
    }
}
