/*
 * Shared Compose layout values for direct-debit UI code: a string resource chosen from a boolean,
 * and one padding object built once and reused by every caller.
 */
package uk.co.alviro.creditcard.direct_debit.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;

import c0.h;

import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings;

public abstract class DirectDebitLayout {

    // 16 dp padding; the second dimension keeps its default
    private static final PaddingValues HORIZONTAL_PADDING = PaddingKt.c(h.k(16), 0.0F, 2, null);

    /**
     * Maps true to DirectDebitStrings.enabled and false to DirectDebitStrings.disabled.
     */
    public static final int selectLabelRes(boolean isSelect) {
        return isSelect ? DirectDebitStrings.enabled : DirectDebitStrings.disabled;
    }

    public static final PaddingValues getHorizontalPadding() {
        return HORIZONTAL_PADDING;
    }
}
