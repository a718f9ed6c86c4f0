/*
 * Reports whether unauthenticated chat is on; isEnabled always returns true.
 */
package uk.co.alviro.creditcard.chat.unauthenticated;

public abstract class UnAuthenticatedChatFlags {
   public static boolean isEnabled() {
      return true;
   }
}
