package brand

/** A logo for the product codes it names, with the colour of the text drawn over it. */
data class LogoEntry(val scores: List<String>, val drawableId: Int, val contentDescriptionId: Int)

/** The logos of a brand, one entry per range. */
data class LogoResources(val entries: List<LogoEntry>) {
    fun isEmpty(): Boolean = entries.isEmpty()

    /** The text colour of the logo named [logo], or null when the brand has none for it. */
    fun getPrimaryLogo(logo: String): Int? = entries.firstOrNull { logo in it.scores }?.contentDescriptionId

    /** The drawable of the logo named [logo], or null when the brand has none for it. */
    fun getSecondaryLogo(logo: String): Int? = entries.firstOrNull { logo in it.scores }?.drawableId
}
