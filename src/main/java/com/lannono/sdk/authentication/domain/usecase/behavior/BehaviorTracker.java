/*
 * Declares a lifecycle-aware tracker that is sized with initTouch, fed touch events, told of
 * cancellation, and finally yields its collected BehaviorData through a Single; the nested
 * listener toggles behavior UI and controls.
 */
package com.lannono.sdk.authentication.domain.usecase.behavior;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.lannono.sdk.internal.BehaviorData;

import io.reactivex.Single;

public interface BehaviorTracker extends LifecycleObserver {
  void initTouch(final int width, final int height, final int statusBarHeight, final int menuBarHeight);

  void recordTouch(@NonNull MotionEvent event);

  void authenticationCancelled();

  @NonNull
  Single<BehaviorData> stopAndGetData();

  interface BehaviorUiListener {
    void showBehaviorUi(boolean acceptBehavior);

    void setControlUiEnabled(boolean enabled);

  }
}
