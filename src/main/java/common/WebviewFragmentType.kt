package common

/** How a web page opens over a screen: the plain in-app web view. */
enum class WebviewFragmentType {
    STANDARD
}
