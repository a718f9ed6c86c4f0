package uk.co.alviro.creditcard.chat.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import permission.PermissionsProvider;

import uk.co.alviro.creditcard.chat.ChatEngine;

public final class ChatEngineInitializerImpl implements ChatEngineInitializer {
   @Override
   public Object initializeEngine(PermissionsProvider permissionsProvider, ChatEngine chatEngine, Continuation continuation) {
      Object result;
      // Initializes the engine only once, and only when the provider allows it.
      if (!chatEngine.isInitialized() && permissionsProvider.isChatEnabled()) {
         // The callback is the default one: it does nothing with the result.
         result = chatEngine.initialiseEvdeDex((initialised, callbackContinuation) -> Unit.INSTANCE, continuation);
         if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
         }
      }

      return Unit.INSTANCE;
   }
}
