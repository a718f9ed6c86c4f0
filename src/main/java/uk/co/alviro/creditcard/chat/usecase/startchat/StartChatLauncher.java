/*
 * Synchronous contract that starts a chat from an Activity for an account summary, given a
 * reference string and a chat provider.
 */
package uk.co.alviro.creditcard.chat.usecase.startchat;

import android.app.Activity;

import accounts.model.AccountSummary;

import uk.co.alviro.creditcard.chat.ChatProviderImpl;

public interface StartChatLauncher {
   void startChat(Activity activity, String reference, AccountSummary accountSummary, ChatProviderImpl chatProvider);
}
