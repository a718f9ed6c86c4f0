package brand

/** A logo for the credit-score values it names. */
data class LogoEntry(val scores: List<String>, val drawableId: Int, val contentDescriptionId: Int)

/** The logos of a brand, one entry per range. */
data class LogoResources(val entries: List<LogoEntry>)
