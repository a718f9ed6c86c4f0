// Kotlin source of OrderedMenuItem: Kotlin classes cannot override the getters of the decompiled
// OrderedMenuItem.java with properties, so that copy stays out of the build.
package uk.co.alviro.library_compose_widgets.composables.menus

/**
 * Each item exposes a menu id and an int used for ordering.
 */
interface OrderedMenuItem {
    val menuId: Int
    val order: Int
}
