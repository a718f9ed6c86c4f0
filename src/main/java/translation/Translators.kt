/*
 * Holds a list of Translator instances as the read-only property translators.
 */
package translation

internal class Translators(val translators: List<Translator>)
