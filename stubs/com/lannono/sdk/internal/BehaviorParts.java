package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Single;
import io.reactivex.subjects.Subject;

/**
 * Stand-ins for the Callsign SDK's behaviour-tracking parts (vendor code that can't be had) that
 * DefaultBehaviorTracker names and no file holds, with the members it calls.
 */
public final class BehaviorParts {

    private BehaviorParts() {
    }

    /**
     * A stand-in for the SDK's touch-sample tracker (another class than the swipe's TouchTracker),
     * which DefaultBehaviorTracker uses to count touches and keep the samples of the current one:
     * the subject is made on the first touch and stays null until then.
     */
    public static final class TouchTracker {

        /** Told when the first touch since the count was zeroed goes down. */
        public interface FirstTouchListener {
            void onFirstTouch();
        }

        @NonNull
        public final ScreenMetrics metrics;
        @NonNull
        public final CallsignBundle clock;
        public final float density;
        @Nullable
        public final FirstTouchListener firstTouchListener;
        @NonNull
        public final AtomicInteger touchCount = new AtomicInteger(0);
        public Subject<TouchSample> touchEvents;
        public TouchSample.Area touchArea;

        public TouchTracker(@NonNull ScreenMetrics metrics, @NonNull CallsignBundle clock, float density,
                            @Nullable FirstTouchListener firstTouchListener) {
            this.metrics = metrics;
            this.clock = clock;
            this.density = density;
            this.firstTouchListener = firstTouchListener;
        }

        /** Ends the current touch's stream and hands on its samples; none before the first touch. */
        @NonNull
        public Single<List<TouchSample>> observeTouches() {
            Subject<TouchSample> events = touchEvents;
            if (events == null) {
                return Single.just(Collections.<TouchSample>emptyList());
            }
            events.onComplete();
            return events.toList();
        }
    }
}
