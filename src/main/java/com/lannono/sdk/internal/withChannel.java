/*
 * Describes a touch-collecting channel that can be started and stopped, receives raw touches and
 * MotionEvents, can have its touch data reset and delivers a withPreference result through a
 * Single.
 */
package com.lannono.sdk.internal;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Single;

public interface withChannel {
   @NonNull
   String TAG = "withChannel";

   void start();

   void stop();

   @NonNull
   Single<withPreference> observeEvents();

   void onTouch(int targetHashCode, int coordinateX, int coordinateY, int keyCode);

   /**
    * Forwards a touch event.
    *
    * @param event MotionEvent - the received touch event
    */
   void onMotionEvent(@NonNull MotionEvent event);

   void resetTouchData();

   void setListener(@Nullable withAuthenticatorStatus.getAuthenticatorChallengeData listener);
}
