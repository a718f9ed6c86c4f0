package uk.co.alviro.creditcard.utils

import java.util.Locale

/** Each space-separated word lower-cased with its first letter in capitals, in the UK locale. */
fun String.toTitleCase(): String =
    split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.UK).replaceFirstChar { it.titlecase(Locale.UK) }
    }
