/*
 * Renders a block of text in which known policy phrases, read from string resources, are styled as
 * links and tagged with "URL" annotations that point at entries of hyperLinks. Each tap is
 * forwarded as that link's URL to onOpenPolicyPage. indexesOf finds every start position of a
 * phrase, and each phrase group picks its link differently. Full-policy occurrences take links by
 * occurrence order, terms and conditions always take the first, and privacy or cookie policy
 * always take the second. hyperLinks must therefore hold at least two entries when privacy or
 * cookie phrases appear.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

import kotlin.text.Regex
import kotlin.text.RegexOption

import uk.co.alviro.creditcard.credit_coach.CreditCoachColors
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings

/**
 * The default link colour is read from a colour resource at composition time, which is why it can
 * be a default parameter of a composable.
 */
@Composable
fun HyperlinkText(
    modifier: Modifier = Modifier,
    fullText: String,
    hyperLinks: List<String>,
    textStyle: TextStyle = TextStyle.Default,
    linkTextColor: Color = colorResource(CreditCoachColors.LINK_TEXT),
    linkTextFontWeight: FontWeight = FontWeight.SemiBold,
    linkTextDecoration: TextDecoration = TextDecoration.Underline,
    onOpenPolicyPage: (url: String) -> Unit
) {
    // Links reuse the body font size so they line up with the surrounding text; only colour,
    // weight and decoration differ.
    val linkTextStyle = SpanStyle(
        color = linkTextColor,
        fontSize = textStyle.fontSize,
        fontWeight = linkTextFontWeight,
        textDecoration = linkTextDecoration
    )
    val annotatedString = buildAnnotatedString {
        append(fullText)
        // The base span covers the whole string with four fields copied from textStyle; the link
        // spans added below are layered over their own ranges.
        addStyle(
            style = SpanStyle(
                color = textStyle.color,
                fontSize = textStyle.fontSize,
                fontWeight = textStyle.fontWeight,
                letterSpacing = textStyle.letterSpacing
            ),
            start = 0,
            end = fullText.length
        )
        // With an empty list nothing is styled as a link or annotated, so taps never call
        // onOpenPolicyPage.
        if (hyperLinks.isNotEmpty()) {
            val value1 = stringResource(CreditCoachStrings.CREDIT_COACH_FULL_POLICY)
            // The nth full-policy occurrence gets hyperLinks[n]; for example, two occurrences need
            // hyperLinks[0] and hyperLinks[1].
            fullText.indexesOf(value1, false).forEachIndexed { index, start ->
                val end = start + value1.length
                addStyle(style = linkTextStyle, start = start, end = end)
                addStringAnnotation(
                    tag = "URL", annotation = hyperLinks[index], start = start, end = end,
                )
            }
            val value5 = stringResource(CreditCoachStrings.CREDIT_COACH_TERMS_AND_CONDITIONS)
            // Every terms-and-conditions occurrence maps to hyperLinks[0], however many there are.
            fullText.indexesOf(value5, false).forEach { start ->
                val end = start + value5.length
                addStyle(style = linkTextStyle, start = start, end = end)
                addStringAnnotation(tag = "URL", annotation = hyperLinks[0], start = start, end = end)
            }
            // Privacy and cookie policy links both open the second URL
            val value2 = stringResource(CreditCoachStrings.CREDIT_COACH_PRIVACY_POLICY)
            val value3 = stringResource(CreditCoachStrings.CREDIT_COACH_COOKIE_POLICY)
            val startIndexes1 = fullText.indexesOf(value2, false)
            val startIndexes2 = fullText.indexesOf(value3, false)
            (startIndexes1 + startIndexes2).sorted().forEach { start ->
                val firstText = fullText.regionMatches(start, value2, 0, value2.length, false)
                val policyText = if (firstText) value2 else value3
                val end = start + policyText.length
                addStyle(style = linkTextStyle, start = start, end = end)
                addStringAnnotation(
                    tag = "URL", annotation = hyperLinks[1], start = start, end = end
                )
            }
        }
    }

    // A tap at an offset reads the "URL" annotations covering that character and opens the first
    // one; taps outside every link do nothing.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = textStyle,
        onClick = { offset ->
            annotatedString.getStringAnnotations("URL", offset, offset)
                .firstOrNull()?.let { urlAnnotation ->
                    onOpenPolicyPage(urlAnnotation.item)
                }
        }
    )
}

/**
 * subString is compiled as a regex pattern, not a literal, so characters such as '.' or '(' keep
 * their regex meaning. findAll yields non-overlapping matches in order, so "abab".indexesOf("ab")
 * gives [0, 2]; every call above passes ignoreCase as false.
 */
fun String.indexesOf(subString: String, ignoreCase: Boolean = false): List<Int> {
    val regex = if (ignoreCase) Regex(subString, RegexOption.IGNORE_CASE) else Regex(subString)
    return regex.findAll(this)
        .map { it.range.first }
        .toList()
}
