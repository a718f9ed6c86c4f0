/*
 * Copies positions from MotionEvents into a shared TouchState. A down event records the start
 * point in both raw screen coordinates and view-local coordinates. Down and move update the
 * current point, while up and cancel reset the local start and current values to -1.
 */
package com.lannono.sdk.internal;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public final class TouchTracker {

    @NonNull
    private final TouchState touchState;

    public TouchTracker(@NonNull TouchState state) {
        touchState = state;
    }

    public final void handleTouch(@NonNull final MotionEvent event) {
        int action = event.getActionMasked();
        final float rawX = event.getRawX();
        final float rawY = event.getRawY();
        final float x = event.getX();
        final float y = event.getY();
        switch (action) {
            // There is no break here on purpose, so a down event also sets the current point to
            // the start point.
            case MotionEvent.ACTION_DOWN:
                touchState.xDownRaw = rawX;
                touchState.yDownRaw = rawY;
                touchState.xDown = x;
                touchState.yDown = y;
                // Falls through to also record the current position.
            case MotionEvent.ACTION_MOVE:
                storeTouch(rawX, rawY, x, y);
                break;
            // -1 marks that no touch is active for the local coordinates only. The raw start and
            // raw current values keep their last readings. Other actions, such as pointer up or
            // down, change nothing.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchState.yDown = -1.0F;
                touchState.xDown = -1.0F;
                touchState.yCurrent = -1.0F;
                touchState.xCurrent = -1.0F;
        }
    }

    /**
     * Raw values are screen coordinates, while x and y are relative to the view that received the
     * event.
     */
    private void storeTouch(final float rawX, final float rawY, final float x, final float y) {
        touchState.xCurrentRaw = rawX;
        touchState.yCurrentRaw = rawY;
        touchState.xCurrent = x;
        touchState.yCurrent = y;
    }

}
