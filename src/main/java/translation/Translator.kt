package translation

/** One translator of the list that Translators holds. */
internal interface Translator
