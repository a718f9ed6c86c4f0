/*
 * Theme flags, where the shared default has capitalized button text enabled.
 */
package uk.co.alviro.library_compose_widgets.theme

data class ThemeBooleans(
    val capitalizedButtonText: Boolean = true,
) {
    companion object {
        private val Default = ThemeBooleans()

        fun getDefaultBooleans() = Default
    }
}
