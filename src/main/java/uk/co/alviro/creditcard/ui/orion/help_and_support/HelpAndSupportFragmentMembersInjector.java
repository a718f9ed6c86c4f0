/*
 * A single static setter stores the given ChatProvider in a HelpAndSupportFragment's chatProvider
 * field, unchecked.
 */
package uk.co.alviro.creditcard.ui.orion.help_and_support;

import chat.ChatProvider;

public abstract class HelpAndSupportFragmentMembersInjector {
  public static void injectHelpAndSupportHelper(HelpAndSupportFragment instance,
      ChatProvider helpAndSupportHelper) {
    instance.chatProvider = helpAndSupportHelper;
  }
}
