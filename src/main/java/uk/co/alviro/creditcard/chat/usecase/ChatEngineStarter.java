/*
 * Kotlin suspend contract for starting a ChatEngine under a permissions provider, with a trailing
 * Continuation for the result.
 */
package uk.co.alviro.creditcard.chat.usecase;

import kotlin.coroutines.Continuation;

import permission.PermissionsProvider;

import uk.co.alviro.creditcard.chat.ChatEngine;

public interface ChatEngineStarter {
   Object startEngine(PermissionsProvider permissionsProvider, ChatEngine chatEngine, Continuation continuation);
}
