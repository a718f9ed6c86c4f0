package dimensions

/** A page's size in pixels; scaleTo fits it inside a box, keeping its proportions. */
class PageSize(private val width: Int, private val height: Int) {
    fun width(): Int = width

    fun height(): Int = height

    fun scaleTo(maxWidth: Int, maxHeight: Int): PageSize {
        val scale = minOf(maxWidth.toFloat() / width, maxHeight.toFloat() / height)
        return PageSize(maxOf(1, (width * scale).toInt()), maxOf(1, (height * scale).toInt()))
    }
}
