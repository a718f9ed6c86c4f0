package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;

public final class CardTouchTracker
{
    @NonNull
    public final CardListener listener;
    @NonNull
    public final SwipeCoordinates cardState;
    @NonNull
    public final CardMotionHandler handler;
    @NonNull
    public final BehaviorTracker behaviorTracker;
    public int touchSlop;

    public int activePointerId;

    public float restX = -1;
    public float restY = -1;

    public float startX;
    public float startY;

    public int[] values;

    public float currentX;
    public float currentY;
    public int processingState;
    public boolean isDragging = false;
    public boolean active;
    public long downTime = -1;
    public int previousIndex;
    public int startIndex;
    public int cardIndex;
    public int swipeCount;

    public enum SwipeState
    {
        /** Card was released before the swipe completed. */
        SWIPE_NOT_COMPLETE,

        /** Card was swiped to the left. */
        SWIPED_LEFT,

        /** Card was swiped to the right. */
        SWIPED_RIGHT
    }

    /** Listener for the lifecycle of the card. */
    public interface CardListener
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

    public CardTouchTracker(@NonNull CardListener listener,
                            @NonNull SwipeCoordinates cardState,
                            @NonNull CardMotionHandler handler,
                            @NonNull BehaviorTracker behaviorTracker)
    {
        this.listener = listener;
        this.behaviorTracker = behaviorTracker;
        this.cardState = cardState;
        this.handler = handler;

        this.active = true;
    }

    public final void reset()
    {
        cardState.startX = -1;
        cardState.startY = -1;
        cardState.endX = -1;
        cardState.endY = -1;

        restX = -1;
        restY = -1;

        isDragging = false;
    }

    public static boolean isGreater(float value, float target)
    {
        return target > value;
    }
}
