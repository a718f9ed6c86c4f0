/*
 * Suspending card-name update: callers pass a Continuation, which is resumed with an Option
 * result.
 */
package uk.co.alviro.creditcard.feature_card_name_options.data.repository;

import kotlin.coroutines.Continuation;

public interface ObleZaRepository {
    Object updateCardName(cardname.CardNameRequest cardNameRequest,
                          Continuation<? super uk.co.alviro.android.dataclasses.Option> continuation);

}
