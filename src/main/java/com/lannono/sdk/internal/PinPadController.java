/*
 * Connects a PIN entry screen's views to a PinListener and a BehaviorTracker. The nine digit
 * buttons and the touch pad share one TouchHandler, which reports taps and deletions to
 * appendDigit and deleteDigit. Those two forward to the listener only while enabled is true. The
 * confirm, backspace and forgot views forward their clicks directly. The tracker gets the touch
 * pad's size after its first layout, and a cancellation whenever the PIN is cleared.
 */
package com.lannono.sdk.internal;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;
import com.lannono.sdk.authentication.ui.common.presentation.HideButton;
import com.lannono.sdk.authentication.ui.pin.presentation.InterceptTouchLinearLayout;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import res.IdResources;
import res.PatternStringIds;

public final class PinPadController
{
    public final TextView pinLabel;
    public final ImageButton backspaceButton;
    private final MaterialButton confirmButton;
    private final View forgotView;
    public final TextView pinDisplay;
    /**
     * Gates only digit and delete input. Nothing in this class sets it to false, and clearPin sets
     * it back to true.
     */
    public boolean enabled = true;
    @NonNull final BehaviorTracker behaviorTracker;
    @NonNull
    private final PinListener listener;
    @NonNull public final PinGrid swipeHandler;
    private final View rootView;

    public interface PinListener
    {
        void onBackspace();
        void onClear();
        void onForgot();
        void onSubmit();
        void onDigit(int value);
    }
    /**
     * Every findViewById result is used without a null check. rootView must contain every
     * referenced id, or construction fails with NullPointerException.
     */
    public PinPadController(@NonNull View rootView,
                            @NonNull final BehaviorTracker behaviorTracker,
                            @NonNull PinListener listener,
                            @NonNull PinGridModel displayGrid,
                            boolean allowSwipe,
                            @Nullable List<HideButton> hiddenButtons,
                            @StringRes int confirmButtonTextResId)
    {
        this.rootView = rootView;
        this.listener = listener;

        this.pinDisplay = rootView.findViewById(IdResources.pin_display);
        this.pinLabel = rootView.findViewById(IdResources.pin_label);
        this.backspaceButton = rootView.findViewById(IdResources.backspace_button);
        this.confirmButton = rootView.findViewById(IdResources.confirm_button);
        this.forgotView = rootView.findViewById(IdResources.forgot_button);

        // The grid is built from the pin_grid layout, the swipe flag, the display grid and a
        // description string from resources.
        this.swipeHandler = new PinGrid((ViewGroup) rootView.findViewById(IdResources.pin_grid),
                                               allowSwipe, displayGrid, rootView.getContext().getString(PatternStringIds.grid_description));
        this.behaviorTracker = behaviorTracker;

        confirmButton.setOnClickListener(this::confirmPin);

        // One handler receives the digit and delete callbacks, the intercepting layout and the
        // tracker. It is shared by all nine digit buttons and the touch pad.
        final TouchHandler touchListener = new TouchHandler(this::appendDigit, this::deleteDigit,
                (InterceptTouchLinearLayout) rootView.findViewById(IdResources.intercept_touch_layout), behaviorTracker);

        // Report the touch pad size to the tracker once it has been laid out.
        final View buttonTouchPad = rootView.findViewById(IdResources.button_touch_pad);
        buttonTouchPad.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Removing the listener first makes this run only once, because global layout
                // fires on every layout pass. Reading the size here, after layout, avoids the 0
                // width and height a view has before it is measured.
                buttonTouchPad.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                behaviorTracker.initTouch(buttonTouchPad.getWidth(), buttonTouchPad.getHeight(), 0, 0);
            }
        });

        // Set touch listeners for each numbered button.
        rootView.findViewById(IdResources.pin_button_1).setOnTouchListener(touchListener);
        rootView.findViewById(IdResources.pin_button_2).setOnTouchListener(touchListener);
        rootView.findViewById(IdResources.pin_button_3).setOnTouchListener(touchListener);
        rootView.findViewById(IdResources.pin_button_4).setOnTouchListener(touchListener);
        rootView.findViewById(IdResources.pin_button_5).setOnTouchListener(touchListener);
        rootView.findViewById(IdResources.pin_button_6).setOnTouchListener(touchListener);
        rootView.findViewById(IdResources.pin_button_7).setOnTouchListener(touchListener);
        rootView.findViewById(IdResources.pin_button_8).setOnTouchListener(touchListener);
        rootView.findViewById(IdResources.pin_button_9).setOnTouchListener(touchListener);

        // The pad uses the same handler, so its touches reach the same digit and delete callbacks.
        buttonTouchPad.setOnTouchListener(touchListener);

        // The backspace button clears the whole entry through clearPin and reports a cancellation.
        // Single-digit deletion reaches the listener only through TouchHandler's delete callback.
        backspaceButton.setOnClickListener(this::clearPin);

        // A null list shows the forgot view and wires forgotPin. A non-null list hides the view
        // when it contains FORGOT. Otherwise it wires forgot and leaves the visibility the layout
        // set. Both handlers call onForgot.
        if (hiddenButtons != null)
        {
            if (hiddenButtons.contains(HideButton.FORGOT))
            {
                forgotView.setVisibility(View.GONE);
            }
            else
            {
                forgotView.setOnClickListener(this::forgot);
            }
        }
        else
        {
            forgotView.setVisibility(View.VISIBLE);
            forgotView.setOnClickListener(this::forgotPin);
        }

        // The icon is removed only for this exact resource id; any other id keeps the button's
        // existing icon.
        if (confirmButtonTextResId == PatternStringIds.confirm_text_no_icon)
        {
            confirmButton.setIcon(null);
        }

        confirmButton.setText(confirmButtonTextResId);
    }

    private void clearPin(@SuppressWarnings("unused") View theButtonThatWasClicked)
    {
        // Clearing always re-enables digit and delete input before the listener and tracker are
        // notified.
        this.enabled = true;
        listener.onClear();
        behaviorTracker.authenticationCancelled();
    }

    private void deleteDigit()
    {
        if (!enabled) return;
        listener.onBackspace();
    }

    private void appendDigit(@NonNull TextView textView)
    {
        if (!enabled) return;

        // The tapped view's text is parsed as an integer, so every digit button must show only a
        // number. Any other text throws NumberFormatException.
        listener.onDigit(Integer.parseInt(textView.getText().toString()));
    }

    private void forgot(@SuppressWarnings("unused") View theButtonThatWasClicked)
    {
        listener.onForgot();
    }

    private void confirmPin(@SuppressWarnings("unused") View theButtonThatWasClicked)
    {
        listener.onSubmit();
    }

    private void forgotPin(@SuppressWarnings("unused") View theButtonThatWasClicked)
    {
        listener.onForgot();
    }
}
