package cards

import uk.co.alviro.android.dataclasses.SavedCard
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.CardScheme
import java.util.Calendar

/** Checks on the card details typed on the card payment screens. */
object CardUtils {

    /** True for digits only that pass the Luhn check. */
    fun isCardNumberValid(cardNo: String): Boolean =
        cardNo.isNotEmpty() && cardNo.all { it.isDigit() } &&
            cardNo.reversed().mapIndexed { index, ch ->
                val digit = ch.digitToInt()
                if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
            }.sum() % 10 == 0

    /** Three or four digits. */
    fun isCvvValid(cvv: String): Boolean = cvv.length in 3..4 && cvv.all { it.isDigit() }

    /** An "MMYY" date whose month has not ended yet. */
    fun isExpiryValid(expiry: String, now: Calendar = Calendar.getInstance()): Boolean {
        if (expiry.length != 4 || !expiry.all { it.isDigit() }) return false
        val month = expiry.take(2).toInt()
        val year = 2000 + expiry.takeLast(2).toInt()
        val currentYear = now.get(Calendar.YEAR)
        return month in 1..12 &&
            (year > currentYear || year == currentYear && month >= now.get(Calendar.MONTH) + 1)
    }

    /** Visa numbers start with 4; Mastercard's with 51 to 55 or 2221 to 2720. */
    fun getCardScheme(cardNo: String): CardScheme {
        val prefix = cardNo.take(4).padEnd(4, '0').toIntOrNull() ?: return CardScheme.UNKNOWN
        return when {
            cardNo.startsWith("4") -> CardScheme.VISA
            prefix in 5100..5599 || prefix in 2221..2720 -> CardScheme.MASTERCARD
            else -> CardScheme.UNKNOWN
        }
    }

    /** The scheme a saved card names, as the card list spells it; no card is UNKNOWN. */
    fun schemeOf(card: SavedCard?): CardScheme = when (card?.scheme) {
        "Visa" -> CardScheme.VISA
        "Mastercard" -> CardScheme.MASTERCARD
        else -> CardScheme.UNKNOWN
    }
}
