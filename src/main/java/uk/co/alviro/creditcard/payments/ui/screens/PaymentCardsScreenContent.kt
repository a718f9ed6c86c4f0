/*
 * Emits the saved-cards body of the payments screen from a PaymentsScreenState through the Compose
 * Composer. It draws, in a fixed order, the optional cardLimitBanner, the saved-cards header, then
 * either the unexpired cards or a no-valid-cards message. After that come the new-card button and,
 * when any exist, the expired cards under their own header. Each card row gets an action that
 * hands that card to onCardSelected, while the banner, button and not-saved message forward the
 * constructor callbacks. Every startReplaceableGroup is matched by an endReplaceableGroup on each
 * branch, which keeps the group structure balanced across recompositions.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.j_2
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.v_2

import c0.h
import c0.w_2

import uk.co.alviro.android.dataclasses.SavedCard
import uk.co.alviro.creditcard.payments.DrawableIds
import uk.co.alviro.creditcard.payments.PaymentsStringIds
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.ui.composables.cardLimitBanner
import uk.co.alviro.creditcard.payments.ui.composables.newPaymentCardNotSavedMessage
import uk.co.alviro.creditcard.payments.ui.composables.paymentCardItem
import uk.co.alviro.creditcard.payments.ui.composables.paymentDetailsHeader
import uk.co.alviro.creditcard.payments.ui.composables.paymentNewCardButton

internal class PaymentCardsScreenContent(
    private val state: PaymentsScreenState,
    private val onDismissCardLimitBanner: () -> Unit,
    private val onSaveChangesAction: () -> Unit,
    private val onPayWithANewCard: () -> Unit,
    private val onNewCardNotSaved: () -> Unit,
    private val onCardSelected: (SavedCard) -> Unit
) : (j_2, Composer?, Int) -> Unit {

    override fun invoke(scope: j_2, composer: Composer?, changed: Int) {
        // The composer must not be null: the !! throws before anything is emitted.
        with(composer!!) {
            // Nothing changed since the last composition: skip this content
            if (changed and 0x51 == 0x10 && skipping) {
                skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(
                    103948851,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.payments.ui.screens.PaymentCardsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PaymentCardsScreen.kt:105)"
                )
                // The group opens before the if and closes after it, so the banner's presence or
                // absence does not shift the groups that follow.
                startReplaceableGroup(-502658516)
                if (state.showCardLimitBanner) {
                    cardLimitBanner(onDismissCardLimitBanner, onSaveChangesAction, this, 0)
                }
                endReplaceableGroup()
                SpacerKt.Spacer(SizeKt.i(Modifier, h.k(16f)), this, 0x6)
                val headerText = T.h.b(PaymentsStringIds.savedCardsHeader, this, 0)
                paymentDetailsHeader(headerText, this, 0)
                // If the list is empty, or every card has expired, any returns false and the
                // no-valid-cards message is shown instead of rows.
                if (state.savedCards.any { !it.hasCardExpired() }) {
                    startReplaceableGroup(-502658053)
                    // Every card, expired or not, opens and closes its own group here, so each
                    // iteration leaves the composer balanced even when it emits nothing.
                    state.savedCards.forEach { card ->
                        startReplaceableGroup(-502658003)
                        if (!card.hasCardExpired()) {
                            // The scheme match is exact and case-sensitive, so "visa" or
                            // "MasterCard" falls through to the generic logo and text.
                            val (cardIcon, cardStringRes) = when (card.scheme) {
                                "Mastercard" -> DrawableIds.mastercardLogo to PaymentsStringIds.mastercardEndingIn
                                "Visa" -> DrawableIds.visaLogo to PaymentsStringIds.visaEndingIn
                                else -> DrawableIds.cardLogo to PaymentsStringIds.cardEndingIn
                            }
                            // Unexpired rows use the expiresOn wording. The expired list below
                            // uses expiredOn with the same date.
                            val cardExpiryText = expiryDateText(PaymentsStringIds.expiresOn, card.expiryDate, this, 0)
                            // The last four digits are passed as the single format argument of the
                            // scheme-specific string.
                            val paymentCardText = T.h.c(cardStringRes, arrayOf(card.lastFourDigits), this, 64)
                            // The seventh argument is false here and true in the expired list.
                            // Editing state comes from ==, so SavedCard's equals decides which row
                            // is highlighted, and a null not-saved flag counts as false.
                            paymentCardItem(
                                cardIcon,
                                paymentCardText,
                                cardExpiryText,
                                SelectValidCardAction(onCardSelected, card),
                                card.default,
                                state.currentlyEditedCard == card,
                                false,
                                state.isEditingSavedCards,
                                card.isNewCardNotSavedYet ?: false,
                                this,
                                1572864
                            )
                            // The message appears only when the flag is exactly true. Both null
                            // and false show nothing.
                            if (card.isNewCardNotSavedYet == true) {
                                newPaymentCardNotSavedMessage(onNewCardNotSaved, this, 0)
                            }
                        }
                        endReplaceableGroup()
                    }
                    endReplaceableGroup()
                } else {
                    // This branch replaces the whole valid-card list with a single padded message.
                    startReplaceableGroup(-502656290)
                    TextKt.c(
                        T.h.b(PaymentsStringIds.noValidCardsMessage, this, 0),
                        PaddingKt.m(
                            Modifier,
                            h.k(16f),
                            0f,
                            0f,
                            0f,
                            14,
                            null
                        ),
                        0L,
                        w_2.g(18),
                        null,
                        v_2.e.i(),
                        null,
                        w_2.e(0.16),
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        this,
                        12782640,
                        0,
                        130900
                    )
                    endReplaceableGroup()
                }
                // The spacing and the new-card button are emitted on both branches above, so the
                // button always sits between the valid and expired sections.
                SpacerKt.Spacer(SizeKt.i(Modifier, h.k(16f)), this, 0x6)
                paymentNewCardButton(onPayWithANewCard, this, 0)
                SpacerKt.Spacer(SizeKt.i(Modifier, h.k(32f)), this, 0x6)
                // This group is opened outside the if so that the end at the bottom closes it
                // whether or not any card has expired.
                startReplaceableGroup(-502655661)
                // Without an expired card, neither the expired header nor its rows are emitted.
                if (state.savedCards.any { it.hasCardExpired() }) {
                    val headerTextExpired = T.h.b(PaymentsStringIds.expiredCardsHeader, this, 0)
                    paymentDetailsHeader(headerTextExpired, this, 0)
                    state.savedCards.forEach { card ->
                        startReplaceableGroup(-502655365)
                        if (card.hasCardExpired()) {
                            val (cardIcon, cardStringRes) = when (card.scheme) {
                                "Mastercard" -> DrawableIds.mastercardLogo to PaymentsStringIds.mastercardEndingIn
                                "Visa" -> DrawableIds.visaLogo to PaymentsStringIds.visaEndingIn
                                else -> DrawableIds.cardLogo to PaymentsStringIds.cardEndingIn
                            }
                            val cardExpiryText = expiryDateText(PaymentsStringIds.expiredOn, card.expiryDate, this, 0)
                            val paymentCardText = T.h.c(cardStringRes, arrayOf(card.lastFourDigits), this, 64)
                            // Expired rows pass false for the not-saved flag and never show the
                            // not-saved message, unlike the valid rows above.
                            paymentCardItem(
                                cardIcon,
                                paymentCardText,
                                cardExpiryText,
                                SelectExpiredCardAction(onCardSelected, card),
                                card.default,
                                state.currentlyEditedCard == card,
                                true,
                                state.isEditingSavedCards,
                                false,
                                this,
                                102236160
                            )
                        }
                        endReplaceableGroup()
                    }
                }
                endReplaceableGroup()
                SpacerKt.Spacer(SizeKt.i(Modifier, h.k(32f)), this, 0x6)
                // Ends the trace only when one is running, matching the conditional start at the
                // top.
                if (isTraceInProgress()) traceEventEnd()
            }
        }
    }
}
