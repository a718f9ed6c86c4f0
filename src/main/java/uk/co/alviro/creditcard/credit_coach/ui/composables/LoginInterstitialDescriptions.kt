/*
 * Extends an existing annotated string with one of the login interstitial's messages, each a fixed
 * sequence of string resources in which some parts are colored with the primary color.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import uk.co.alviro.creditcard.credit_coach.CreditCoachColors
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings

/** The login interstitial's messages: each one's text, then its highlighted parts and the rest. */
@Composable
private fun AnnotatedString.extend(vararg parts: Pair<Int, Boolean>): AnnotatedString {
    val highlight = SpanStyle(color = colorResource(CreditCoachColors.primary))
    // Resources are resolved here, outside buildAnnotatedString, because its builder lambda is not
    // composable and cannot call stringResource or colorResource.
    val texts = parts.map { (id, highlighted) -> stringResource(id) to highlighted }
    return buildAnnotatedString {
        append(this@extend)
        texts.forEach { (text, highlighted) ->
            append(" ")
            // Each part is preceded by a space, so receiver "Pay" plus ("now", highlighted) and
            // ("today", plain) gives "Pay now today" with only "now" colored. An empty receiver
            // therefore gives a leading space.
            if (highlighted) withStyle(highlight) { append(text) } else append(text)
        }
    }
}

/**
 * Three parts: a highlighted part, then a plain body, then a second highlighted part.
 */
@Composable
fun AnnotatedString.appendLoginInterstitialDescription1() = extend(
    CreditCoachStrings.loginInterstitialDescription1FirstHighlight to true,
    CreditCoachStrings.loginInterstitialDescription1Body to false,
    CreditCoachStrings.loginInterstitialDescription1SecondHighlight to true
)

@Composable
fun AnnotatedString.appendLoginInterstitialDescription2() = extend(CreditCoachStrings.loginInterstitialDescription2Highlight to true)

@Composable
fun AnnotatedString.appendLoginInterstitialDescription3() = extend(
    CreditCoachStrings.loginInterstitialDescription3Highlight to true,
    CreditCoachStrings.loginInterstitialDescription3Suffix to false
)
