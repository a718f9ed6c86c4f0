/*
 * Holds everything the decision screen draws: card art and text colour, merchant, formatted amount
 * and date, plus loading, button-progress and approval-error flags.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.decision

import android.graphics.Color
import cardart.DefaultCardImage

data class DecisionUiState (
    val isLoading: Boolean = true,
    val cardImageId: Int = DefaultCardImage.id,
    val cardText: String = "",
    val cardTextColor: Int = Color.BLACK,
    val merchantName: String = "",
    val transactionAmount: String = "",
    val transactionDate: String = "",
    val ctaLoading: Boolean = false,
    val errorOnValidate: Boolean = false
)
