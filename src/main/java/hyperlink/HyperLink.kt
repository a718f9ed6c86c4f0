package hyperlink

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import theme.R
import unnamed.TextSizes

/**
 * Extension function to append a hyperlink text to an AnnotatedString.
 */
@Composable
fun AnnotatedString.appendHyperLinkText(
    text: String,
    tag: String,
    style: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = TextSizes.standard,
    ),
): AnnotatedString = buildAnnotatedString {
    // The receiver is copied first, so the link is added after the existing content.
    append(this@appendHyperLinkText)
    // Left open, it covers the appended " $text", leading space included, up to the end of the
    // string. Its annotation value is the text without that space.
    pushStringAnnotation(
        tag = tag,
        annotation = text,
    )
    withStyle(
        SpanStyle(
            fontSize = style.fontSize,
            color = colorResource(id = R.color.contextTextLight),
            fontWeight = style.fontWeight,
        ),
    ) {
        // The leading space separates the link from the preceding text.
        append(" $text")
    }
}
/**
 * Creates a hyperlinked text annotated string from the given strings and color
 * @param fullText The text to be displayed
 * @param hyperlinkText The text that is a hyperlink
 * @param linkTag The tag for the hyperlink
 * @param color The color of the text
 * @param fontWeight The font weight of the hyperlink text
 * @return The annotated text with the hyperlink part tagged and styled
 */
@Composable
fun createHyperLinkTextFromStrings(
    fullText: String,
    hyperlinkText: String,
    linkTag: String,
    color: Color,
    fontWeight: FontWeight = FontWeight.Bold,
): AnnotatedString = buildAnnotatedString {
    withStyle(
        SpanStyle(
            color = color,
        ),
    ) {
        append(fullText)
    }

    // Only the first occurrence is tagged and styled. If hyperlinkText is absent, the result
    // carries only the base colour and no annotation. For example, "Read our terms" with "terms"
    // gives start 9 and end 14. An empty hyperlinkText matches at 0 and gives a zero-length range.
    val startIndex = fullText.indexOf(hyperlinkText)
    if (startIndex != -1) {
        val endIndex = startIndex + hyperlinkText.length
        addStringAnnotation(
            tag = linkTag,
            annotation = hyperlinkText,
            start = startIndex,
            end = endIndex,
        )
        // Added after the whole-text colour, so over this range the link colour takes precedence.
        addStyle(
            style = SpanStyle(
                fontWeight = fontWeight,
                color = colorResource(id = R.color.contextTextLight),
            ),
            start = startIndex,
            end = endIndex,
        )
    }
}

/**
 * Builds a link from a format resource whose placeholder is filled with another resource string;
 * that string becomes the link.
 */
@Composable
fun createHyperlinkTextFromPlaceholderStringIDs(
    @StringRes formatStringID: Int,
    @StringRes placeholderStringID: Int,
    linkTag: String,
    color: Color = Color.Black,
    fontWeight: FontWeight = FontWeight.Bold,
): AnnotatedString {
    // The link text is resolved first and passed as the format argument, so it appears inside
    // fullLinkText wherever the format places it.
    val linkText = stringResource(id = placeholderStringID)
    val fullLinkText = stringResource(id = formatStringID, linkText)
    return createHyperLinkTextFromStrings(
        fullText = fullLinkText,
        hyperlinkText = linkText,
        linkTag = linkTag,
        color = color,
        fontWeight = fontWeight,
    )
}
