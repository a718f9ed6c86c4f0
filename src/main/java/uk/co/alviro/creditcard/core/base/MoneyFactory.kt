package uk.co.alviro.creditcard.core.base

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/*
 * Factory functions for converting currency from different primitive values.
 *
 * These are also used to parse string inputs i.e. user input or config
 * values.
 */

/**
 * Parses a user String input into [Currency]
 *
 * @param userInput The inputted value to parse. If there is such a substring as '£',
 * we are going to remove it and and also will zero any definitely unparseable input.
 * @return the parsed Currency, or zero if the input could not be parsed
 */
fun parse(userInput: String): Currency {
    // remove any pound signs
    var userInput = userInput

    // Whenever a pound sign is present, every pound sign is removed, e.g. "£12.50" becomes
    // "12.50".
    if (userInput.contains("£")) {
        userInput = userInput.replace("£", "")
    }

    // if empty string, destroy using "0.00: for valid bigDecimal parsing"
    if (userInput.isEmpty()) {
        // Empty input parses as zero pounds.
        userInput = "0.00"
    }

    // trim any entered decimals down to exactly 2
    if (userInput.contains(".", true)) {
        // This is the cut index just past two decimal places, e.g. for "12.345" the dot is at 2,
        // the cut at 5, and "12.34" is kept. The extra digits are truncated, not rounded.
        val period: Int = userInput.indexOf(".") + 2 + 1
        if (userInput.length >= period)
            userInput = userInput.substring(0 until period)
    }

    /*
    try catch is used here for safe money parsing.
     */
    return try {
        // Trimming to two decimals lets intValueExact succeed. Non-numeric or out-of-range input
        // throws and falls back to zero.
        Currency(userInput.toBigDecimal(), CurrencyUnit.POUNDS)
    } catch (e: Exception) {
        ofPoundsDouble(0.0)
    }
}

/**
 * Creates a Currency of Pence, e.g. £3.00 is actually 300
 *
 * @param pence The number of the lowest denomination
 * @return The value of the money
 */
fun ofPence(pence: Int): Currency {
    return Currency(
        amount = pence,
        units = CurrencyUnit.PENCE
    )
}

/**
 * Creates a Currency from a double.
 *
 * NOTE: The amount will be represented in the major denomination of the currency.
 *
 * @param amount The double to convert into
 * @return The value of the money
 */
fun ofPoundsDouble(amount: Double): Currency {
    // Uses the double's string form, so 0.1 stays 0.1 rather than its binary expansion. Values
    // with more than two decimals throw ArithmeticException.
    return Currency(
        value = BigDecimal(amount.toString()),
        units = CurrencyUnit.POUNDS
    )
}

/**
 * Creates a Currency from a float.
 *
 * NOTE: The amount will be represented in the major denomination of the currency.
 *
 * @param amount The float to convert into
 * @return The value of the money
 */
fun ofPoundsFloat(amount: Float): Currency {
    // Uses the float's string form, e.g. 1.5f gives "1.5". Values with more than two decimals
    // throw ArithmeticException.
    return Currency(
        value = BigDecimal(amount.toString()),
        units = CurrencyUnit.POUNDS
    )
}

/**
 * Creates a Currency from an Int
 *
 * NOTE: The amount will be represented in the major denomination of the currency.
 *
 * @param amount The int to convert into
 * @return The value of the money
 */
fun ofPoundsInt(amount: Int): Currency {
    return Currency(
        amount = amount,
        units = CurrencyUnit.POUNDS
    )
}

/**
 * Creates a Currency from a BigDecimal
 *
 * NOTE: The amount will be represented in the major denomination of the currency.
 *
 * @return The value of the money
 */
fun BigDecimal.ofPoundsDecimal(): Currency {
    return Currency(
        value = this,
        units = CurrencyUnit.POUNDS
    )
}

/**
 * Formats the amount with '.' as decimal separator, ',' as grouping separator
 * and no fraction digits.
 */
fun formatPounds(amount: Float): String {
    // Explicit symbols fix both separators whatever the default locale, e.g. 1234.6f formats as
    // "1,235".
    val formatter = DecimalFormat()
    val symbols = DecimalFormatSymbols()
    symbols.decimalSeparator = '.'
    symbols.groupingSeparator = ','
    formatter.decimalFormatSymbols = symbols
    formatter.maximumFractionDigits = 0
    formatter.minimumFractionDigits = 0
    return formatter.format(amount)
}

/** A whole number of pounds, e.g. moneyOf(3) is £3.00. */
fun moneyOf(pounds: Int): Currency = ofPoundsInt(pounds)

/** An amount in pounds, rounded half up to the penny, e.g. 12.345 gives £12.35. */
fun Double.toMoney(): Currency = Currency(
    value = BigDecimal(toString()).setScale(2, java.math.RoundingMode.HALF_UP),
    units = CurrencyUnit.POUNDS
)
