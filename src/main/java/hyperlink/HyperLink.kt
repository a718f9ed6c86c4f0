package hyperlink

import T.colorResource
import T.stringResource
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.q0_2
import androidx.compose.ui.text.B_2
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.c_2
import androidx.compose.ui.text.font.v_2
import androidx.compose.ui.text.u_2
import androidx.compose.ui.text.withStyle
import theme.R
import unnamed.TextSizes

/**
 * Extension function to append a hyperlink text to an AnnotatedString.
 */
@Composable
fun c_2.appendHyperLinkText(
    text: String,
    tag: String,
    style: B_2 = B_2(
        fontWeight = v_2.e.j(),
        fontSize = TextSizes.regular(),
    ),
): c_2 = buildAnnotatedString {
    // The receiver is copied first, so the link is added after the existing content.
    append(this@appendHyperLinkText)
    // Left open, it covers the appended " $text", leading space included, up to the end of the
    // string. Its annotation value is the text without that space.
    pushStringAnnotation(
        tag = tag,
        annotation = text,
    )
    withStyle(
        u_2(
            fontSize = style.l(),
            color = colorResource(id = R.color.contextTextLight),
            fontWeight = style.o(),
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
    color: Long,
    fontWeight: v_2 = v_2.e.j(),
): c_2 = buildAnnotatedString {
    withStyle(
        u_2(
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
            style = u_2(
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
    color: Long = q0_2.b.a(),
    fontWeight: v_2 = v_2.e.j(),
): c_2 {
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
