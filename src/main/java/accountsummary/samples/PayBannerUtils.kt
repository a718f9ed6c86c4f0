/*
 * Helpers for the account summary screen. One picks the pay banner text from the due state, one
 * maps status flags to a banner string id, and one builds a pager page size from a fraction.
 */
package accountsummary.samples

import android.content.Context
import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Density
import uk.co.alviro.creditcard.accountsummary.StringIds
import uk.co.alviro.creditcard.accountsummary.composables.AccountDueUIModel

/**
 * Branch order decides the text: due today beats a due date. The amount-and-date text is reached
 * only when showBanner is false, because a non-empty date with showBanner true already matches the
 * second branch. If nothing fits, the result is an empty string.
 */
fun buildPayBannerText(showBanner: Boolean, hidePayment: Boolean, payBanner: AccountDueUIModel, context: Context): String = when {
    showBanner && payBanner.isDueToday -> context.getString(StringIds.payBannerDueToday)
    showBanner && payBanner.dueDate.isNotEmpty() -> context.getString(StringIds.payBannerDueOn, payBanner.dueDate)
    !hidePayment && payBanner.amountDue.isNotEmpty() && payBanner.dueDate.isNotEmpty() ->
        context.getString(StringIds.payBannerAmountDueOn, payBanner.amountDue, payBanner.dueDate)
    else -> ""
}

/**
 * Overdue outranks paid, and both outrank boost. isOwnBrand only matters when hasBoost is true.
 */
fun pickBannerStyle(isOverdue: Boolean, isPaid: Boolean, hasBoost: Boolean = false, isOwnBrand: Boolean = false): Int = when {
    isOverdue -> StringIds.bannerOverdue
    isPaid -> StringIds.bannerPaid
    hasBoost && isOwnBrand -> StringIds.bannerBoostOwnBrand
    hasBoost && !isOwnBrand -> StringIds.bannerBoost
    else -> StringIds.bannerDefault
}

// Page size is the given fraction of the space left after the spacing on both sides.
fun createPagerSpacing(spacing: Float) = object : PageSize {
    override fun Density.calculateMainAxisPageSize(totalSize: Int, itemSize: Int): Int {
        // Example: totalSize 1000, itemSize 20 and spacing 0.8 give (1000 - 40) * 0.8 = 768, and
        // toInt truncates any fraction.
        return ((totalSize - itemSize * 2) * spacing).toInt()
    }
}
