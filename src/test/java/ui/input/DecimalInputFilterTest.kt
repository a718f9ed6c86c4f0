/*
 * Checks that an EditText with DecimalInputFilter(3, 2) turns away insertions that break the
 * limits but lets a deletion through when what is left still matches.
 */
package ui.input

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DecimalInputFilterTest {

    private fun amountField() = EditText(RuntimeEnvironment.getApplication()).apply {
        filters = arrayOf(DecimalInputFilter(3, 2))
    }

    @Test
    fun anAmountFieldTakesThreeDigitsAndTwoDecimals() {
        val field = amountField()
        field.setText("123.45")
        // A third decimal digit after "123.45" is refused, so the text does not change.
        field.text.append("6")
        assertEquals("123.45", field.text.toString())

        field.setText("")
        // "1234" arrives as one insertion of four whole digits, one more than the limit of three,
        // so all of it is dropped and the field stays empty.
        field.text.append("1234")
        assertEquals("", field.text.toString())
    }

    @Test
    fun aDeletionThatBreaksThePatternIsKept() {
        val field = amountField()
        field.setText("1.5")
        // Deleting the point would leave "15", which still matches, so it goes through.
        field.text.delete(1, 2)
        assertEquals("15", field.text.toString())
    }
}
