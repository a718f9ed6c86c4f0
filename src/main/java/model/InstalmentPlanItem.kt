package model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

/**
 * One plan as the list and detail screens show it (built by InstalmentPlanMapper): the amounts
 * already written as money, [date] as "dd MMM yyyy", [nameResId] the status's title, which also
 * heads the plan's section in the list.
 */
data class InstalmentPlanItem(
    val id: String,
    val statusCode: Int,
    @StringRes val nameResId: Int,
    val totalMonths: String,
    val monthlyPayment: String,
    val paidAmount: String,
    val totalCost: String,
    val interestRate: String,
    val date: String,
    @DrawableRes val iconRes: Int,
    val percentageComplete: Float,
    val isCancellable: Boolean,
    val remainingAmount: String = "",
    val description: String = "",
    val vendor: String = "",
    val toolbarTitle: String? = null,
) {
    val planId: String get() = id
    val orderNumber: String get() = id
    val paymentAmount: String get() = monthlyPayment
    val statusText: String get() = date

    @DrawableRes
    fun getLogoResId(): Int = iconRes

    fun planNumber(): String = totalMonths
    fun instalmentAmount(): String = monthlyPayment
    fun paidAmount(): String = paidAmount
    fun totalAmount(): String = totalCost
    fun rate(): String = interestRate

    /** The list's sections: one per status, keyed by the status's title. */
    fun statusGroup(): Int = nameResId

    /** The day of [date], for ordering; null when there is none. */
    fun sortDate(): LocalDate? = try {
        LocalDate.parse(date, DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.UK))
    } catch (e: DateTimeParseException) {
        null
    }
}
