/*
 * Pins how typed amounts parse into pence, how amounts compare and where they sit within a
 * MoneyRange, and how amounts are written and typed input is checked.
 */
package uk.co.alviro.creditcard.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import uk.co.alviro.creditcard.core.base.MoneyRange
import uk.co.alviro.creditcard.core.base.formatPounds
import uk.co.alviro.creditcard.core.base.ofPence
import uk.co.alviro.creditcard.core.base.ofPoundsInt
import uk.co.alviro.creditcard.core.base.parse
import uk.co.alviro.creditcard.core.utils.AmountFormatter
import uk.co.alviro.creditcard.core.utils.AmountPatterns

class MoneyTest {

    @Test
    fun typedAmountsParseToPenceAndBadInputToZero() {
        assertEquals(1250, parse("£12.50").pence)
        // Digits past the pence are dropped, not rounded: 12.349 gives 1234, where rounding would
        // give 1235.
        assertEquals(1234, parse("12.349").pence)
        // Empty or non-numeric input gives zero pence instead of throwing.
        assertEquals(0, parse("").pence)
        assertEquals(0, parse("abc").pence)
    }

    @Test
    fun amountsCompareAndPlaceWithinARange() {
        assertTrue(ofPence(150) < ofPoundsInt(2))
        assertEquals(ofPence(200), ofPoundsInt(2))
        // 80 in 0 to 100 is 80 percent; 5 lies below the range's start of 10 and is placed at 0
        // percent, not at a negative value.
        assertEquals(80.0, MoneyRange(ofPoundsInt(0), ofPoundsInt(100)).percentageOf(ofPoundsInt(80)), 1e-9)
        assertEquals(0.0, MoneyRange(ofPoundsInt(10), ofPoundsInt(100)).percentageOf(ofPoundsInt(5)), 1e-9)
    }

    @Test
    fun anAmountAboveTheRangeIsAtItsTop() {
        assertEquals(100.0, MoneyRange(ofPoundsInt(0), ofPoundsInt(100)).percentageOf(ofPoundsInt(150)), 1e-9)
    }

    @Test
    fun amountsAreWrittenAndTypedAmountsChecked() {
        // formatPounds rounds 1234.6 to a whole 1,235 with a thousands separator; AmountFormatter
        // keeps two decimals (0.254 gives 0.25) and writes 1250 pence in GBP as £12.50.
        assertEquals("1,235", formatPounds(1234.6f))
        assertEquals("0.25", AmountFormatter.format(0.254))
        assertEquals("£12.50", AmountFormatter.format(1250, "GBP"))
        // amountRegex allows at most two decimal places, while amountInputRegex also accepts a
        // half-typed amount ending in a point.
        assertTrue(AmountPatterns.amountRegex().matches("12.5"))
        assertTrue(!AmountPatterns.amountRegex().matches("12.345"))
        assertTrue(AmountPatterns.amountInputRegex().matches("12."))
    }
}
