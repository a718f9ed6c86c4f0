/*
 * Holds one process-wide boolean, false at start, in a public static field wrapped by getFlag and
 * setFlag.
 */
package uk.co.alviro.creditcard.core.repo;

public final class SessionFlagHolder {
   public static final SessionFlagHolder instance = new SessionFlagHolder();
   public static boolean flag;

   private SessionFlagHolder() {
   }

   public static boolean getFlag() {
      return flag;
   }

   public static void setFlag(boolean value) {
      flag = value;
   }
}
