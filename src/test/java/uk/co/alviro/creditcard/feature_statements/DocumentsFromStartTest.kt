/*
 * Signs jsmith in from the program's start and walks the transactions tab to the statements list,
 * the older statements and a statement's detail. Both the archived statement and the detail's VIEW
 * PDF must open PdfActivity with that statement's date as EXTRA_ATTACHMENT_DATE.
 */
package uk.co.alviro.creditcard.feature_statements

import android.view.View
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.feature_pdf_viewer.PdfActivity

/** The statements and their PDFs from the program's start, as jsmith signs in against the server stand-in. */
class DocumentsFromStartTest : FromStart() {

    @Test
    fun `the statements tab lists the statements with the archive, and a statement's detail, each opening its PDF`() {
        val shell = signIn()
        shell.findViewById<View>(R.id.navTransactions).performClick()
        awaitText("Statements")
        // onFirst picks a single node where the text shows more than once.
        compose.onAllNodesWithText("Statements").onFirst().performClick()
        await(hasContentDescription("November 2026"))
        awaitText("View older statements")
        compose.onAllNodesWithText("View older statements").onFirst().performClick()
        await(hasContentDescription("September 2026"))

        // An archived statement, known by its start date, opens as its PDF.
        compose.onAllNodesWithContentDescription("September 2026").onFirst().performClick()
        val archived = follow(next() ?: error("the archived statement opens nothing")) { it is PdfActivity }
        assertEquals("2026-09-29", archived.intent.getStringExtra("EXTRA_ATTACHMENT_DATE"))

        compose.onAllNodesWithContentDescription("November 2026").onFirst().performClick()
        follow(next() ?: error("the statement opens nothing")) { it is StatementsActivity }
        // The detail shows the statement's debits before its PDF is opened.
        awaitText("£144.10")
        compose.onAllNodesWithText("VIEW PDF").onFirst().performClick()
        val pdf = follow(next() ?: error("the PDF opens nothing")) { it is PdfActivity }
        // The detail's PDF carries 2026-11-28, the same date StatementsTest passes to
        // openPdfStatement for this statement.
        assertEquals("2026-11-28", pdf.intent.getStringExtra("EXTRA_ATTACHMENT_DATE"))
    }
}
