/*
 * Kotlin suspend contract seen from Java that initializes a ChatEngine. The returned Object is
 * either the result or the suspension marker.
 */
package uk.co.alviro.creditcard.chat.usecase;

import kotlin.coroutines.Continuation;

import permission.PermissionsProvider;

import uk.co.alviro.creditcard.chat.ChatEngine;

public interface ChatEngineInitializer {
   Object initializeEngine(PermissionsProvider permissionsProvider, ChatEngine chatEngine, Continuation continuation);
}
