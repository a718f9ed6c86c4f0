package textformat

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

/**
 * This text followed by [text], which carries a string annotation under [tag] so that a click on
 * it can be told apart.
 */
fun AnnotatedString.appendWithClickable(text: String, tag: String): AnnotatedString =
    buildAnnotatedString {
        append(this@appendWithClickable)
        pushStringAnnotation(tag = tag, annotation = text)
        append(text)
        pop()
    }
