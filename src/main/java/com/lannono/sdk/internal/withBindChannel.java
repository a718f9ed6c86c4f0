package com.lannono.sdk.internal;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Binds to and unbinds from a host Activity
 */
public interface withBindChannel {
   /**
    * @param activity Activity - the host to bind to
    * @param continuation Continuation - a coroutine continuation
    * @return any Object (implementation specific)
    */
   @Nullable
   Object bindActivity(@NotNull Activity activity, @NotNull Continuation<? super Unit> continuation);

   /**
    * Counterpart to bindActivity. Since it takes no argument, the host to release is whatever the
    * implementation kept when binding.
    */
   void unbind();
}
