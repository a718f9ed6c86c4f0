/*
 * Opens an inbox letter from the More tab and taps Open PDF. The test follows the started intent
 * into PdfActivity, whose PDF is drawn through the PdfRendererStandIn shadows. Sharing is checked
 * through the chooser intent the application records, and saving through the downloading message
 * and a copy in public downloads. Both copies must start with the bytes %PDF.
 */
package uk.co.alviro.creditcard.feature_pdf_viewer

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.FromStart
import testing.PdfRendererStandIn
import testing.settle
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.feature_inbox.ui.InboxActivity
import java.io.File

/** The PDF viewer from the program's start: an inbox letter's attachment shows its page, and is shared and saved. */
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.Page::class])
class PdfViewerFromStartTest : FromStart() {

    @Test
    fun `a letter's PDF shows its page, and the customer shares it and saves it`() {
        signIn().findViewById<View>(R.id.navMore).performClick()
        awaitText("John Smith")
        compose.onAllNodesWithText("Inbox").onFirst().performClick()
        follow(next() ?: error("the inbox item opens nothing")) { it is InboxActivity }
        awaitText("Your new card is on its way")
        compose.onAllNodesWithText("Your new card is on its way").onFirst().performClick()
        tap(hasText("Open PDF", ignoreCase = true))
        val pdf = follow(next() ?: error("the attachment opens nothing")) { it is PdfActivity }
        val page = pdf.findViewById<TextView>(R.id.text_view_pdf_page_indicator)
        // The assert after it fails the test if the wait ended without this text.
        settle { page.text.toString() == "1 / 1" }
        assertEquals("1 / 1", page.text.toString())

        // Shared, the PDF goes to the system's chooser as a file the app's provider serves.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        shadowOf(pdf).clickMenuItem(R.id.item_share)
        var chooser: Intent? = null
        // (The home shell below raises the stand-in's pending spend again as it goes.)
        settle { generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null }
        assertEquals(pdf.getString(R.string.share_attachment), chooser!!.getStringExtra(Intent.EXTRA_TITLE))
        val shared = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val file = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("uk.co.alviro.creditcard.provider", file.authority)
        // The Uri's last segment is read as a file name in filesDir.
        assertEquals("%PDF", String(File(pdf.filesDir, file.lastPathSegment!!).readBytes().copyOf(4)))

        // Saved, it is in the device's downloads, and the app says so.
        shadowOf(pdf).clickMenuItem(R.id.item_save)
        val saving = pdf.getString(R.string.downloading_pdf)
        // texts walks the whole window's view tree, so the message is found wherever it sits.
        settle { texts(pdf.window.decorView).contains(saving) }
        assertEquals(true, texts(pdf.window.decorView).contains(saving))
        // The saved copy is looked up under the shared file's name.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.lastPathSegment!!)
        assertEquals("%PDF", String(saved.readBytes().copyOf(4)))
    }

    /**
     * Collects the text of every TextView under view, depth first in child order. Other leaf views
     * add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
