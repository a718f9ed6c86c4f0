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
      if (!chatEngine.isInitialized() && permissionsProvider.isGranted()) {
         // Mask 1 tells the defaults helper to use the default for the first argument, so the null
         // passed here is ignored.
         result = ChatEngine.DefaultImpls.initialize$default(chatEngine, null, continuation, 1, (Object)null);
         if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
         }
      }

      return Unit.INSTANCE;
   }
}
