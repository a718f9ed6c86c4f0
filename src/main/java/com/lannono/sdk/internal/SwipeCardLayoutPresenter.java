package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;

public final class SwipeCardLayoutPresenter
{
    @NonNull
    public final SwipeCardView view;
    @NonNull
    public final TouchState calculator;
    @NonNull
    public final TouchTracker touchTracker;
    @NonNull
    public final BehaviorTracker behaviorTracker;
    public int layoutWidth;

    public int layoutHeight;

    public float downX = -1;
    public float downY = -1;

    public float touchOffsetX;
    public float touchOffsetY;

    public int[] locationInWindow;

    public float swipeDistanceThreshold;
    public float flingDistanceThreshold;
    public int restingLeft;
    public boolean isDragging = false;
    public boolean isSingleTouch;
    public long downTime = -1;
    public int restingBottom;
    public int restingTop;
    public int leftExitX;
    public int rightExitX;

    public enum SwipeResult
    {
        /** Card was released before the swipe completed. */
        SWIPE_NOT_COMPLETE,

        /** Card was swiped to the left. */
        SWIPED_LEFT,

        /** Card was swiped to the right. */
        SWIPED_RIGHT
    }

    /** Listener for the lifecycle of the card. */
    public interface SwipeCardView
    {
        /**
         * Called when the card is pressed.
         */
        void notifyOnActionDown();

        /** Called when a swipe has completed. */
        void notifyOnSwipeComplete();

        /**
         * Called when the user has not swiped successfully.
         */
        void notifyOnSwipeIncomplete();

        /**
         * Moves the card to an absolute x,y position.
         */
        void moveCardTo(float x, float y);

        /** Rotates the card. */
        void rotateCard(float rotation);

        /** Animates the card back to its resting state. */
        void animateCardToRestingState();

        /**
         * Animates the card to the given x coordinate.
         *
         * @param animateX The x coordinate to which to animate the card.
         */
        void animateCardToX(int animateX);
    }

    public SwipeCardLayoutPresenter(@NonNull SwipeCardView view,
                            @NonNull TouchState calculator,
                            @NonNull TouchTracker touchTracker,
                            @NonNull BehaviorTracker behaviorTracker)
    {
        this.view = view;
        this.behaviorTracker = behaviorTracker;
        this.calculator = calculator;
        this.touchTracker = touchTracker;

        this.isSingleTouch = true;
    }

    public final void resetTouch()
    {
        calculator.xDownRaw = -1;
        calculator.yDownRaw = -1;
        calculator.xCurrentRaw = -1;
        calculator.yCurrentRaw = -1;

        downX = -1;
        downY = -1;

        isDragging = false;
    }

    public static boolean hasReached(float value, float target)
    {
        return target > value;
    }
}
