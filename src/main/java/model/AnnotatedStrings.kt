package model

import androidx.compose.ui.text.AnnotatedString

/**
 * This text as an AnnotatedString with no styles.
 */
fun String.annotatedString(): AnnotatedString = AnnotatedString(this)
