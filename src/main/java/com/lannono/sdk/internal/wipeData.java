/*
 * Runs a DNS lookup of hostname through the assigned Dns and keeps the result for later reading.
 * run and getAddresses share the object's lock, so getAddresses waits while a lookup runs, though
 * it returns the live list itself.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

final class wipeData implements Runnable {
   @NonNull
   private final List<InetAddress> addresses = new ArrayList<>();

   @Nullable
   Dns dns;

   @Nullable
   String hostname;

   @Nullable
   UnknownHostException failure;

   /**
    * Gets the addresses.
    *
    * @return the addresses
    */
   @NonNull
   public final synchronized List<InetAddress> getAddresses() {
      return addresses;
   }

   @Override
   public final synchronized void run() {
      try {
         // failure reflects only the latest run. The list is cleared before the lookup, so a
         // failed lookup leaves it empty, while a null dns leaves it unchanged.
         failure = null;
         if (dns != null) {
            addresses.clear();
            addresses.addAll(dns.lookup(hostname));
         }
      } catch (UnknownHostException ex) {
         failure = ex;
      }
   }
}
