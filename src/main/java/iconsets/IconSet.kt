package iconsets

/**
 * A set of icons; the icons package gives each icon of a set as an extension.
 */
class IconSet {
    companion object {
        val default = IconSet()
    }
}
