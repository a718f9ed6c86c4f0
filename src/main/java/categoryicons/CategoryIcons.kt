package categoryicons

import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.feature_transactions.Drawables

/**
 * The drawable of a transaction's category, as the transactions list picks it when the merchant
 * has no logo: a negative card transaction gets its own icon.
 */
fun getCategoryIconRes(category: TransactionCategory, isTxnAmountNegative: Boolean?): Int =
    when (category) {
        TransactionCategory.PENDING -> Drawables.pendingIcon
        TransactionCategory.FEE -> Drawables.feeIcon
        TransactionCategory.CREDIT -> Drawables.creditIcon
        TransactionCategory.TRANSACTION ->
            if (isTxnAmountNegative == true) Drawables.negativeTransactionIcon else Drawables.transactionIcon
        else -> Drawables.transactionIcon
    }
