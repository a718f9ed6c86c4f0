package formatting

import java.util.Locale

/**
 * A typed amount once its field loses focus: held within [minimum]..[maximum] and shown with two
 * decimals. Text that is not a number is left as typed.
 */
fun String.onEveryFocusChangeUnfocused(minimum: Double, maximum: Double): String {
    val amount = toDoubleOrNull() ?: return this
    return String.format(Locale.UK, "%.2f", amount.coerceIn(minimum, maxOf(minimum, maximum)))
}
