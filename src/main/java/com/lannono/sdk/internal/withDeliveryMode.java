/*
 * Exposes the simple class name of getDataCollector, computed once when this class is initialized.
 */
package com.lannono.sdk.internal;

public final class withDeliveryMode {
   private static final String SIMPLE_NAME = getDataCollector.class.getSimpleName();

   public static final String getSimpleName() {
      return SIMPLE_NAME;
   }
}
