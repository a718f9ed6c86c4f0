/*
 * Suspend counterpart of StartChatLauncher.startChat: the same inputs plus a Continuation,
 * returning the result or the coroutine suspension marker.
 */
package uk.co.alviro.creditcard.chat.usecase.startchat;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import accounts.model.AccountSummary;

import uk.co.alviro.creditcard.chat.ChatProviderImpl;

public interface SuspendStartChat {
   Object startChat(Activity activity, String reference, AccountSummary accountSummary, ChatProviderImpl chatProvider, Continuation continuation);
}
