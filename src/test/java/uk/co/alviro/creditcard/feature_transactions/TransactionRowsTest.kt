/*
 * Builds row views through TransactionsAdapter under Robolectric. A pending transaction bound to
 * an item holder must show its title and the model's own day-and-month date text, and a tap on the
 * row must hand that same object to the item listener. A group title row must apply each font to
 * its own text view.
 */
package uk.co.alviro.creditcard.feature_transactions

import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import transactions.ui.TransactionItemViewHolder
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionGroupTitle
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.feature_transactions.deprecated.TransactionsAdapter
import uk.co.alviro.creditcard.feature_transactions.model.ListItemTransactions
import uk.co.alviro.creditcard.feature_transactions.model.TransactionGroupData

/** The paged list's view rows: a pending transaction shows its date line and reports itself when tapped; a group title takes its fonts. */
@RunWith(RobolectricTestRunner::class)
class TransactionRowsTest {

    @Test
    fun aPendingRowShowsItsDateAndReportsItsTransactionOnClick() {
        val clicked = mutableListOf<StatementTransaction>()
        // Only the item listener matters here; group clicks are ignored.
        val adapter = TransactionsAdapter(
            object : TransactionsAdapter.GroupClickListener {
                override fun onClick(objects: TransactionGroupData) {}
            },
            object : TransactionsAdapter.ItemClickListener {
                override fun onItemClick(transaction: StatementTransaction) {
                    clicked += transaction
                }
            })
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // The item view type must yield a TransactionItemViewHolder; the cast throws otherwise.
        val holder = adapter.onCreateViewHolder(parent, ListItemTransactions.TYPE_TRANSACTIONS_ITEM) as TransactionItemViewHolder
        // A PENDING transaction, the category whose row is expected to show a date line here.
        val pending = StatementTransaction(Transaction(TransactionCategory.PENDING, "COFFEE HOUSE", 4.35,
            "2026-12-02T10:15:00", null, "R123", null, null, null))

        holder.bind(pending)

        val row = holder.itemView
        assertEquals("COFFEE HOUSE", row.findViewById<TextView>(R.id.trans_item_title)!!.text.toString())
        val date = row.findViewById<TextView>(R.id.trans_item_desc)!!
        assertEquals(View.VISIBLE, date.visibility)
        // The text is compared with the model's own dateWithDayMonth, so the test does not fix the
        // date format.
        assertEquals(pending.dateWithDayMonth, date.text.toString())
        row.performClick()
        // assertSame requires the very instance that was bound, passed exactly once.
        assertSame(pending, clicked.single())
    }

    @Test
    fun aGroupTitleRowSetsEachFontOnItsOwnText() {
        val adapter = TransactionsAdapter(
            object : TransactionsAdapter.GroupClickListener {
                override fun onClick(objects: TransactionGroupData) {}
            },
            object : TransactionsAdapter.ItemClickListener {
                override fun onItemClick(transaction: StatementTransaction) {}
            })
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // View type -1 is expected to give a TransactionGroupTitle row; the cast throws otherwise.
        val row = adapter.onCreateViewHolder(parent, -1).itemView as TransactionGroupTitle

        row.setFontTitle(Typeface.MONOSPACE)
        row.setFontValue(Typeface.SERIF)

        assertSame(Typeface.MONOSPACE, row.findViewById<TextView>(R.id.trans_group_title)!!.typeface)
        // Distinct typefaces show that each setter reaches its own view, so swapped setters would
        // fail here.
        assertSame(Typeface.SERIF, row.findViewById<TextView>(R.id.trans_group_value)!!.typeface)
    }
}
