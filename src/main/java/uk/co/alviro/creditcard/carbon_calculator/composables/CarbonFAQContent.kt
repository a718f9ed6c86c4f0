/*
 * Renders a list of FAQ items as a padded column of plain paragraphs, bullet rows, tappable link
 * text and nested collapsible cards. For each item whose content contains the word "website",
 * CarbonFaqContent builds an annotated string that styles that word and tags it with a "URL"
 * annotation. The local ClickableText wrapper then looks up that annotation at the tapped
 * character and opens its target through the platform URI handler. Two previews pass sample items
 * through ComposableTheme.
 */
package uk.co.alviro.creditcard.carbon_calculator.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.carbon_calculator.R
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun CarbonFaqContent(
    lines: List<FaqItem>,
) {
    Column(modifier = Modifier.padding(0.dp, 8.dp, 0.dp, 8.dp)) {
        lines.forEach { faqItem ->
            val isLink = faqItem.content.contains("website")
            // For items that are not links the builder adds nothing, and the string is only read
            // in the branches that check isLink.
            val annotatedLinkString: AnnotatedString =
                buildAnnotatedString {
                    if (isLink) {
                        val str = faqItem.content
                        val linkText = "website"
                        // isLink guarantees indexOf finds the word, so the range is valid; for
                        // "Visit our website today" startIndex is 10 and endIndex is 17.
                        val startIndex = str.indexOf(linkText)
                        val endIndex = startIndex + linkText.length
                        append(str)
                        // The base style spans the whole string so that the text outside the link
                        // matches the plain Text branches: black, 16sp, normal weight.
                        addStyle(
                            style =
                                SpanStyle(
                                    color = Color.Black,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                ),
                            start = 0,
                            end = str.length,
                        )
                        // Added after the base style on the link's range only, giving the word its
                        // resource colour and an underline.
                        addStyle(
                            style =
                                SpanStyle(
                                    color = colorResource(R.color.carbon_faq_link),
                                    fontSize = 16.sp,
                                    textDecoration = TextDecoration.Underline,
                                ),
                            start = startIndex,
                            end = endIndex,
                        )
                        // The "URL" tag is looked up by ClickableText when the link is tapped
                        addStringAnnotation(
                            tag = "URL",
                            annotation = "https://www.cogo.co/newday",
                            start = startIndex,
                            end = endIndex,
                        )
                    }
                }
            when {
                // Bullets are checked first, so a bulleted link is drawn inside the bullet row and
                // the isLink branch below only handles non-bulleted links.
                faqItem.isBulleted ->
                    Row(
                        modifier =
                            Modifier
                                .padding(0.dp, 8.dp, 0.dp, 0.dp)
                                .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The bullet glyph is drawn at 24sp against 16sp body text, and the row's
                        // vertical centring keeps the two aligned.
                        Text(
                            text = stringResource(R.string.carbon_faq_bullet),
                            fontWeight = FontWeight.Normal,
                            color = Color.Black,
                            fontSize = 24.sp,
                            textAlign = TextAlign.Start,
                        )
                        // Only the 8dp width matters here: it is the gap between the bullet and
                        // the text.
                        Spacer(
                            modifier =
                                Modifier
                                    .height(1.dp)
                                    .width(8.dp),
                        )
                        if (isLink) {
                            ClickableText(annotatedLinkString)
                        } else {
                            Text(
                                text = faqItem.content,
                                fontWeight = FontWeight.Normal,
                                color = Color.Black,
                                fontSize = 16.sp,
                                textAlign = TextAlign.Start,
                            )
                        }
                    }
                // Unlike the plain paragraph below, a non-bulleted link gets no 4dp top padding.
                isLink -> ClickableText(annotatedLinkString)
                else ->
                    Text(
                        modifier =
                            Modifier.padding(
                                0.dp,
                                4.dp,
                                0.dp,
                                0.dp,
                            ),
                        text = faqItem.content,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        color = Color.Black,
                        textAlign = TextAlign.Start,
                    )
            }
            // A null card list draws nothing, and each card is placed under its item's text,
            // inside the same column.
            faqItem.cards?.forEach { card ->
                CollapsibleCard(card, true, titleSize = 18.sp)
            }
        }
    }
}

/**
 * Shares its name with the foundation ClickableText but takes one parameter, so the call below,
 * which passes text and onClick, resolves to the foundation overload.
 */
@Composable
fun ClickableText(
    annotatedLinkString: AnnotatedString,
) {
    // Read during composition because the onClick lambda is not composable and cannot read
    // CompositionLocals itself.
    val uriHandler = LocalUriHandler.current
    // onClick receives the tapped character offset. Querying annotations from that offset to the
    // same offset returns only those covering it, so taps outside the link find none and do
    // nothing.
    ClickableText(
        text = annotatedLinkString,
        onClick = {
            annotatedLinkString
                .getStringAnnotations("URL", it, it)
                .firstOrNull()
                ?.let { stringAnnotation ->
                    uriHandler.openUri(stringAnnotation.item)
                }
        },
    )
}

@Preview
@Composable
fun CardPreviewWithBullet() {
    // Holds one non-bulleted paragraph followed by two bulleted lines, so the preview shows both
    // layouts in one column.
    val faqItemsNoBullet =
        listOf(
            FaqItem(
                isBulleted = false,
                content = stringResource(R.string.carbon_faq_preview_paragraph),
            ),
            FaqItem(
                isBulleted = true,
                content = stringResource(R.string.carbon_faq_preview_first_bullet),
            ),
            FaqItem(
                isBulleted = true,
                content = stringResource(R.string.carbon_faq_preview_second_bullet),
            ),
        )
    ComposableTheme(themeFor()) {
        CarbonFaqContent(
            lines = faqItemsNoBullet,
        )
    }
}

@Preview
@Composable
fun CardPreviewWithoutBullet() {
    // isBulleted is not passed, so FaqItem's default applies, and "Bip" fills the formatting
    // argument of the string resource.
    val faqItemsNoBullet =
        listOf(
            FaqItem(
                content = stringResource(R.string.carbon_faq_preview_formatted, "Bip"),
            ),
        )
    ComposableTheme(themeFor()) {
        CarbonFaqContent(
            lines = faqItemsNoBullet,
        )
    }
}
