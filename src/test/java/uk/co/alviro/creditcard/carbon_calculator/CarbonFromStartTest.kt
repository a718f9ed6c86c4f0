package uk.co.alviro.creditcard.carbon_calculator

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorActivity
import uk.co.alviro.creditcard.feature_transactions.chooseStatement
import uk.co.alviro.creditcard.feature_transactions.openTransaction

/** The carbon calculator's FAQ from the program's start, through a transaction's carbon footprint. */
class CarbonFromStartTest : FromStart() {

    @Test
    fun `a transaction's carbon footprint offers the carbon FAQ`() {
        val shell = signIn()
        shell.findViewById<android.view.View>(R.id.navTransactions).performClick()
        // Rail lies in November's statement.
        chooseStatement("November")
        openTransaction("Rail", "T3")
        // The footprint's row (TransactionsRepositoryImpl fills it from the BFF's runningBalance).
        awaitText("kg CO2e", substring = true)
        // The icon's own click ("Find out more"), as accessibility gives it: the icon lays out at no size under Robolectric.
        compose.onAllNodes(hasTestTag("row icon Carbon footprint")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        await(hasTestTag("carbon calculator dialog"))
        tap(hasText("FIND OUT MORE"))
        follow(next() ?: error("the carbon FAQ opens nothing")) { it is CarbonCalculatorActivity }
        awaitText("Carbon FAQ")
        await(hasTestTag("Carbon_ScrollView"))
    }
}
