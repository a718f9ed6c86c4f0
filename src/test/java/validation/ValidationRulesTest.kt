/*
 * Tests two String extensions at their edges: a length limit that allows 26 characters and rejects
 * 27, and the excluded prefixes 9007 and 9011, which must match only at the start of a number and
 * not on an empty string.
 */
package validation

import app.validation.isExcludedPrefix
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidationRulesTest {

    @Test
    fun aNameOf26CharactersFitsAndOneOf27IsTooLong() {
        assertFalse("A".repeat(26).isTooLong())
        assertTrue("A".repeat(27).isTooLong())
    }

    @Test
    fun onlyTheTwoExcludedCardPrefixesAreCaught() {
        assertTrue("9007123412341234".isExcludedPrefix())
        assertTrue("9011".isExcludedPrefix())
        assertFalse("4000900712341234".isExcludedPrefix())
        assertFalse("".isExcludedPrefix())
    }
}
