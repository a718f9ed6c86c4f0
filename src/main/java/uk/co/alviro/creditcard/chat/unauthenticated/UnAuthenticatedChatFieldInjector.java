/*
 * Static setters that write dependencies straight into an UnAuthenticatedChatFragment's fields,
 * one field per method. Each call overwrites any earlier value.
 */
package uk.co.alviro.creditcard.chat.unauthenticated;

import app.config.BuildConfigInfoProvider;

import uk.co.alviro.creditcard.chat.ChatEngine;

public abstract class UnAuthenticatedChatFieldInjector {
   public static void injectChatListener(UnAuthenticatedChatFragment fragment, BuildConfigInfoProvider buildConfigInfoProvider) {
      fragment.buildConfigInfoProvider = buildConfigInfoProvider;
   }

   public static void injectChatEngine(UnAuthenticatedChatFragment fragment, ChatEngine chatEngine) {
      fragment.chatEngine = chatEngine;
   }
}
