/*
 * Builds a full-screen information page from string resources as one white column that scrolls
 * vertically, with the close button at the top as its only exit through onDismiss. The three
 * paragraphs go through the private Paragraph helper, which resolves a resource id and applies one
 * shared black 14 sp style, and the six bullets are resolved in list order and each handed to
 * TextWithDot.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.credit_coach.CreditCoachDrawables
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings

/**
 * The repayment calculator's "learn more" page: a close button, the title, three paragraphs and six
 * bullets, scrolling. Source of the composable whose only copy was the Compose compiler's output in
 * CreditCoachRepaymentCalculatorLearnMoreDialog.kt.
 */
@Composable
fun CreditCoachRepaymentCalculatorLearnMoreDialog(onDismiss: () -> Unit) {
    // The scroll state is remembered so the scroll position survives recomposition, and because
    // the column fills the screen, taller content scrolls instead of being cut off.
    Column(modifier = Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState())) {
        IconButton(onClick = onDismiss) {
            Icon(painterResource(CreditCoachDrawables.calculatorIcon), stringResource(CreditCoachStrings.calculatorIconDescription))
        }
        Text(stringResource(CreditCoachStrings.learnMoreTitle), Modifier.padding(16.dp), fontSize = 24.sp, fontWeight = FontWeight.Bold)
        // Chained paddings add up: 8 dp on top and 16 dp on each side, with no bottom padding.
        Paragraph(CreditCoachStrings.learnMoreIntro, Modifier.padding(top = 8.dp).padding(horizontal = 16.dp))
        Paragraph(CreditCoachStrings.learnMoreDetails, Modifier.padding(16.dp))
        Paragraph(CreditCoachStrings.learnMoreListIntro, Modifier.padding(horizontal = 16.dp))
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // The bullets appear in the order of this list, so a new bullet needs its resource
            // added here.
            listOf(
                CreditCoachStrings.learnMoreBullet1, CreditCoachStrings.learnMoreBullet2, CreditCoachStrings.learnMoreBullet3,
                CreditCoachStrings.learnMoreBullet4, CreditCoachStrings.learnMoreBullet5, CreditCoachStrings.learnMoreBullet6,
            ).forEach { TextWithDot(stringResource(it)) }
        }
    }
}

/**
 * Takes a string resource id rather than text, so callers pass CreditCoachStrings constants
 * directly.
 */
@Composable
private fun Paragraph(text: Int, modifier: Modifier) =
    Text(stringResource(text), modifier, color = Color.Black, fontSize = 14.sp, letterSpacing = 0.02.sp, lineHeight = 20.sp)
