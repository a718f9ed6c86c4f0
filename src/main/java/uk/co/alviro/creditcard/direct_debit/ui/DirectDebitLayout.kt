package uk.co.alviro.creditcard.direct_debit.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings

object DirectDebitLayout {

    // 16 dp padding; the second dimension keeps its default
    /**
     * Returns the same shared instance on every read.
     */
    val contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp)

    /**
     * True maps to the enabled string resource, false to the disabled one.
     */
    fun selectLabelRes(isSelect: Boolean): Int = if (isSelect) DirectDebitStrings.enabled else DirectDebitStrings.disabled
}
