package com.lannono.sdk.internal;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;
import com.lannono.sdk.authentication.ui.pin.presentation.InterceptTouchLinearLayout;

/**
 * An {@link View.OnTouchListener} that tracks button touch events,
 * invokes listeners for touch down and touch up events, and updates
 * the sdk with touch coordinates.
 */
final class TouchHandler implements View.OnTouchListener {

    @NonNull
    private final OnTouchDownListener touchDownListener;
    @NonNull
    private final OnTouchUpListener touchUpListener;
    @NonNull
    private final InterceptTouchLinearLayout layout;
    @NonNull
    private final BehaviorTracker behaviorTracker;

    TouchHandler(@NonNull final OnTouchDownListener touchDownListener,
                 @NonNull final OnTouchUpListener touchUpListener,
                 @NonNull final InterceptTouchLinearLayout layout,
                 @NonNull final BehaviorTracker behaviorTracker) {
        this.touchDownListener = touchDownListener;
        this.touchUpListener = touchUpListener;
        this.layout = layout;
        this.behaviorTracker = behaviorTracker;
    }

    /**
     * Every event is recorded first, before any filtering, so moves, cancels and extra pointers
     * reach the tracker too.
     */
    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        // Record touch x and y
        behaviorTracker.recordTouch(event);

        // Handle Action Down
        if (MotionEvent.ACTION_DOWN == event.getAction() && layout.getPointerCount() == 1) {
            // update pressed indicator
            view.setPressed(true);

            // Report on down event
            touchDownListener.onTouchDown((TextView) view);
        }
        // Handle action up
        if (MotionEvent.ACTION_UP == event.getAction()) {

            // update pressed indicator
            view.setPressed(false);

            // Report on up event
            touchUpListener.onTouchUp();
            // Report on click event (default implementation calls {@link View.OnClickListener})
            view.performClick();
        }
        // Always true: the whole gesture is consumed so later events keep arriving here, which
        // also stops the view's own click handling and is why performClick is called by hand.
        return true;
    }

    /**
     * On Touch Down Listener
     */
    interface OnTouchDownListener {
        /**
         * Method invoked when touch down event is triggered
         */
        void onTouchDown(@NonNull final TextView textView);
    }

    /**
     * On Touch Up Listener
     */
    interface OnTouchUpListener {
        /**
         * Method invoked when touch up event is triggered
         */
        void onTouchUp();
    }
}
