/*
 * Injection entry point that the bottom-sheet base calls once, passing itself as the fragment.
 */
package uk.co.alviro.creditcard.chat.unauthenticated;

public interface UnAuthenticatedChatInjector {
   void injectFragment(UnAuthenticatedChatFragment fragment);
}
