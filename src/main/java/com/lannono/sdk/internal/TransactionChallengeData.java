/*
 * Binds ChallengeDataBase's type parameters to TransactionDetails and Object, adding nothing else.
 */
package com.lannono.sdk.internal;

public final class TransactionChallengeData extends ChallengeDataBase<TransactionDetails, Object> {
}
