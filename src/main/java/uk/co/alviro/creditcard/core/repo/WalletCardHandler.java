/*
 * Synchronous wallet operations: availability and presence checks, a permission request, and
 * adding an OpaquePaymentCard from a FragmentActivity. Also covers launching the wallet and the
 * cancel and activity-result callbacks.
 */
package uk.co.alviro.creditcard.core.repo;

import android.content.Intent;

import uk.co.alviro.android.dataclasses.OpaquePaymentCard;

public interface WalletCardHandler {
   void requestWalletPermission();

   boolean isWalletAvailable();

   void addCardToWallet(androidx.fragment.app.FragmentActivity host, OpaquePaymentCard card, String reference);

   void launchWallet();

   void onCancel();

   void onActivityResult(int resultCode, Intent data);

   boolean isCardInWallet();
}
