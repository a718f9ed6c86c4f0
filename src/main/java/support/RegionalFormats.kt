/*
 * Holds shared UK locale, GMT zone and a UK currency formatter for display.
 */
package support

import java.text.NumberFormat
import java.time.ZoneId
import java.util.Locale

object RegionalFormats {
    val locale: Locale = Locale.UK
    val zoneId: ZoneId = ZoneId.of("GMT")
    val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(locale)
}
