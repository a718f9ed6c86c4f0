/*
 * Card operations seen from Java as Kotlin suspend functions. Each method takes a Continuation and
 * returns Object, which holds either the finished result or Kotlin's suspension marker.
 * setCardsVisible, activateCard and updateSettings declare GraphQLException; getCards does not.
 */
package uk.co.alviro.creditcard.mycard.repository;

import app.graphql.CardSettingsInput;
import app.graphql.CardInput;
import cards.CardsToActivate;

import kotlin.coroutines.Continuation;

import uk.co.alviro.creditcard.core.GraphQLException;

/** Suspending card operations; results are delivered through the given continuation. */
public interface MyCardRepository {
  Object getCards(Continuation<? super CardsToActivate> continuation);

  /**
   * The raw Continuation leaves the result type unstated, unlike the other three methods.
   */
  Object setCardsVisible(boolean visible, Continuation continuation) throws GraphQLException;

  Object activateCard(CardInput cardInput, Continuation<? super kotlin.Unit> continuation) throws GraphQLException;

  Object updateSettings(CardSettingsInput settingsInput, Continuation<? super Boolean> continuation)
      throws GraphQLException;
}
