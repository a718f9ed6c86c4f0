/*
 * Keeps touches in a ReplaySubject and, on request, returns them as one list with each x and y
 * normalized against bounds and threshold. subject, bounds and listener are package-visible fields
 * with no setter here.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.subjects.ReplaySubject;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Collects touches and normalizes them against the tracked bounds
 */
public final class withTimestamp {
   @NonNull
   final getCallsignBundle bundle;

   @NonNull
   final AtomicInteger subscribers = new AtomicInteger();

   @Nullable
   ReplaySubject subject;

   private final float threshold;

   @Nullable
   Listener listener;

   @NonNull
   private final cancelDataCollectionIfPossible collector;

   withAdditionalAttributes.Bounds bounds;

   public withTimestamp(@NonNull cancelDataCollectionIfPossible collector,
                        @NonNull getCallsignBundle bundle,
                        float threshold,
                        @Nullable Listener listener) {
      this.collector = collector;
      this.bundle = bundle;
      this.threshold = threshold;
      this.listener = listener;
   }

   /**
    * Passes the max, the raw value, the min and the threshold to the two normalizing functions,
    * then copies the touch with the new x and y. bounds must be non-null here, or this throws
    * NullPointerException.
    */
   private withAdditionalAttributes toNormalized(@NonNull withAdditionalAttributes touch) {
      final int minimumBoundX = bounds.xMin;
      final int maximumBoundX = bounds.xMax;
      final float valueX = touch.x;

      final float x = cancelDataCollectionIfPossible.AuthenticatorChallengeData(maximumBoundX, valueX, minimumBoundX, threshold);

      final int minimumBoundY = bounds.yMin;
      final int maximumBoundY = bounds.yMax;
      final float valueY = touch.y;

      final float y = cancelDataCollectionIfPossible.getDisplayName(maximumBoundY, valueY, minimumBoundY, threshold);

      return new withAdditionalAttributes(touch, x, y);
   }

   @NonNull
   final Single<List<withAdditionalAttributes>> getTouches() {
      // Completing the subject lets toList emit. A ReplaySubject replays every stored touch to
      // each new subscriber, so a second call returns the same touches, and anything pushed after
      // completion is ignored.
      if (subject != null) {
         subject.onComplete();

         return subject.map(touch -> toNormalized((withAdditionalAttributes) touch))
               .toList();
      }

      return Single.just(Collections.emptyList());
   }

   public interface Listener {
      void onFirstTouch();
   }
}
