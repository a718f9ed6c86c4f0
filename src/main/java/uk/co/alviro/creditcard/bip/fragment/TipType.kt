/*
 * Lists the tip categories; each can wrap itself in a Bundle under one fixed key.
 */
package uk.co.alviro.creditcard.bip.fragment

import android.os.Bundle

enum class TipType {
    DIRECT_DEBIT,
    ACCOUNT_SUMMARY,
    MAKING_PAYMENTS,
    MY_ACCOUNT,
    SPENDING_CAPS;

    fun toBundle() = Bundle().apply {
        putSerializable("TipDetailFragment.EXTRA_TIP_TYPE", this@TipType)
    }
}
