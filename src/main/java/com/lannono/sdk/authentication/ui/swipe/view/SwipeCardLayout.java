/*
 * Shows a draggable card with a logo, title, description and message, and turns a one-finger drag
 * into a swipe decision. init must run before the first layout or touch, because it creates the
 * presenter and resting rectangle that onLayout and onTouchEvent use. onLayout then writes the
 * layout size, the card's resting edges, the exit positions and the distance thresholds into that
 * presenter. onTouchEvent moves and tilts the card while dragging and forwards events to the
 * presenter's touch and behavior trackers. On release it animates the card off either side or back
 * to rest, logs the outcome and tells the optional SwipeListener.
 */
package com.lannono.sdk.authentication.ui.swipe.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;
import com.lannono.sdk.internal.LogEvent;
import com.lannono.sdk.internal.LogoTransformation;
import com.lannono.sdk.internal.ServiceLocator;
import com.lannono.sdk.internal.SwipeCardLayoutPresenter;
import com.lannono.sdk.internal.TouchState;
import com.lannono.sdk.internal.TouchTracker;
import com.squareup.picasso.Picasso;

import resources.DrawableIds;
import resources.IdResources;
import resources.LayoutIds;

public class SwipeCardLayout extends FrameLayout implements View.OnClickListener,
    SwipeCardLayoutPresenter.SwipeCardView {
  private static final long ANIMATION_DURATION_MS = 300;
  private View mCard;
  private ImageView mCallsignPowered;
  private ImageView mImageLogo;
  private TextView mTitleView, mDescriptionView, mMessageView;
  /**
   * Filled in place by getLocationInWindow on each changed layout; the same array object is handed
   * to the presenter, whose ACTION_DOWN check reads its y entry.
   */
  private int[] mLayoutLocationInWindow;
  /**
   * The card's left, top, right and bottom within this layout, measured on the last changed
   * layout; animateCardToRestingState moves the card back to it.
   */
  private Rect mRestingBoundary;
  @Nullable
  private SwipeListener mListener;
  private SwipeCardLayoutPresenter mSwipeCardLayoutPresenter;
  /**
   * When true, touches are only observed and then given default handling, and a click on the card
   * counts as a completed swipe.
   */
  private boolean mIsAccessibilityEnabled;

  public SwipeCardLayout(Context context) {
    super(context);
    initViews(context);
  }

  public SwipeCardLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public SwipeCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  /**
   * Only a non-empty details view gets the one-shot listener, which fits its line count to its
   * height after the next layout pass.
   */
  private void adjustDetailsView(TextView detailsView) {
    if (detailsView != null && !TextUtils.isEmpty(detailsView.getText())) {
      detailsView.getViewTreeObserver().addOnGlobalLayoutListener(new EllipsizeOnLayoutListener(detailsView));
    }
  }

  @Override
  public void animateCardToRestingState() {
    mCard.animate().x(mRestingBoundary.left)
        .y(mRestingBoundary.top)
        .rotation(0)
        .setDuration(ANIMATION_DURATION_MS)
        .start();
  }

  @Override
  public void animateCardToX(int targetX) {
    mCard.animate().x(targetX)
        .y(mCard.getY())
        .rotation(mCard.getRotation())
        .setDuration(ANIMATION_DURATION_MS)
        .start();
  }

  /**
   * The TouchState is handed to both the TouchTracker and the presenter; onTouchEvent reads the
   * drag position from the presenter's calculator after the tracker has handled the event. The
   * click listener is attached only if accessibility mode is already on at this point.
   */
  public void init(@NonNull BehaviorTracker behaviorTracker) {
    TouchState calculator = new TouchState();
    mRestingBoundary = new Rect();
    TouchTracker transition = new TouchTracker(calculator);

    mSwipeCardLayoutPresenter = new SwipeCardLayoutPresenter(this, calculator, transition, behaviorTracker);

    if (mIsAccessibilityEnabled) {
      mCard.setOnClickListener(this);
    }
  }

  private void initViewLocationArrays() {
    mLayoutLocationInWindow = new int[2];
  }

  private void initViews(@NonNull Context context) {
    inflate(context, LayoutIds.swipeCardLayout, this);
    mCallsignPowered = (ImageView) findViewById(IdResources.callsignPowered);
    mCard = findViewById(IdResources.card);
    mImageLogo = findViewById(IdResources.imageLogo);
    mTitleView = findViewById(IdResources.title);
    mDescriptionView = findViewById(IdResources.description);
    mMessageView = findViewById(IdResources.message);
    initViewLocationArrays();
    mIsAccessibilityEnabled = false;
  }

  @Override
  public void moveCardTo(float x, float y) {
    mCard.setX(x);
    mCard.setY(y);
  }

  @Override
  public void notifyOnActionDown() {
    recordSwipeInteractionInLogs("User interaction with swipe card started.");
    if (mListener != null) {
      mListener.onSwipeStarted();
    }
  }

  @Override
  public void notifyOnSwipeComplete() {
    recordSwipeInteractionInLogs("User interaction with swipe card completed.");
    if (mListener != null) {
      mListener.onSwipeComplete();
    }
  }

  @Override
  public void notifyOnSwipeIncomplete() {
    recordSwipeInteractionInLogs("User interaction with swipe card was incomplete.");
    if (mListener != null) {
      mListener.onSwipeIncomplete();
    }
  }

  /**
   * Only the card's id counts, and it completes the swipe directly: no drag, no log entry and no
   * notifyOnSwipeComplete call.
   */
  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    if (mListener != null) {
      if (viewId == IdResources.card) {
        mListener.onSwipeComplete();
      }
    }
  }

  @Override
  public boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
    if (mIsAccessibilityEnabled) {
      mSwipeCardLayoutPresenter.touchTracker.handleTouch(event);
      mSwipeCardLayoutPresenter.behaviorTracker.recordTouch(event);
    }
    return false;
  }

  @Override
  protected void onLayout(boolean changed, int layoutLeft, int layoutTop, int right, int bottom) {
    super.onLayout(changed, layoutLeft, layoutTop, right, bottom);
    if (changed) {
      mRestingBoundary.set(mCard.getLeft(), mCard.getTop(), mCard.getRight(), mCard.getBottom());

      getLocationInWindow(mLayoutLocationInWindow);

      int width = getWidth();
      int height = getHeight();
      mSwipeCardLayoutPresenter.locationInWindow = mLayoutLocationInWindow;
      mSwipeCardLayoutPresenter.layoutWidth = width;
      mSwipeCardLayoutPresenter.layoutHeight = height;
      mSwipeCardLayoutPresenter.restingLeft = mRestingBoundary.left;
      mSwipeCardLayoutPresenter.restingBottom = mRestingBoundary.bottom;
      mSwipeCardLayoutPresenter.restingTop = mRestingBoundary.top;
      // positions far enough to either side to move the card fully out of view
      int max = Math.max(width, height);
      mSwipeCardLayoutPresenter.leftExitX = -max;
      mSwipeCardLayoutPresenter.rightExitX = max + right;
      float layoutRight = right;
      mSwipeCardLayoutPresenter.swipeDistanceThreshold = 0.4F * layoutRight;
      mSwipeCardLayoutPresenter.flingDistanceThreshold = layoutRight * 0.28571F;

      BehaviorTracker behaviorTracker = mSwipeCardLayoutPresenter.behaviorTracker;
      // Passes the layout's right and bottom edges, then its window x and y, in that order.
      behaviorTracker.initTouch(right, bottom, mLayoutLocationInWindow[0], mLayoutLocationInWindow[1]);

      adjustDetailsView(mDescriptionView);
      animateCardToRestingState();
    }
  }

  @Override
  public boolean onTouchEvent(@NonNull MotionEvent event) {
    if (mIsAccessibilityEnabled) {
      return super.onTouchEvent(event);
    }
    SwipeCardLayoutPresenter presenter = mSwipeCardLayoutPresenter;
    int pointerCount = event.getPointerCount();
    if (presenter.isSingleTouch) {
      if (pointerCount == 1) {
        int actionMasked = event.getActionMasked();
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        // ACTION_UP and ACTION_CANCEL return early, so they never reach the touch or behavior
        // tracker below; every other one-pointer action, including ACTION_MOVE, falls through to
        // them.
        if (actionMasked != MotionEvent.ACTION_DOWN) {
          if (actionMasked == MotionEvent.ACTION_UP) {
            if (presenter.isDragging) {
              float deltaX = rawX - presenter.downX;
              float deltaY = rawY - presenter.downY;
              float distance = (float) Math.sqrt(deltaY * deltaY + deltaX * deltaX);
              SwipeCardLayoutPresenter.SwipeResult swipeResult;
              // Example with a 432 threshold: a 500 px drag is a swipe at any speed, and below
              // that the fling rule decides. Direction comes only from the sign of deltaX, so a
              // straight vertical drag counts as right.
              if (!SwipeCardLayoutPresenter.hasReached(presenter.swipeDistanceThreshold, distance)) {
                float flingThreshold = presenter.flingDistanceThreshold;
                long elapsed = System.currentTimeMillis() - presenter.downTime;
                // a shorter swipe still counts when it was done quickly
                if (!SwipeCardLayoutPresenter.hasReached(flingThreshold, distance) || elapsed >= 90L) {
                  swipeResult = SwipeCardLayoutPresenter.SwipeResult.SWIPE_NOT_COMPLETE;
                } else {
                  swipeResult = deltaX < 0.0F
                      ? SwipeCardLayoutPresenter.SwipeResult.SWIPED_LEFT
                      : SwipeCardLayoutPresenter.SwipeResult.SWIPED_RIGHT;
                }
              } else {
                swipeResult = deltaX < 0.0F
                    ? SwipeCardLayoutPresenter.SwipeResult.SWIPED_LEFT
                    : SwipeCardLayoutPresenter.SwipeResult.SWIPED_RIGHT;
              }
              switch (swipeResult) {
                case SWIPED_LEFT:
                  presenter.view.animateCardToX(presenter.leftExitX);
                  presenter.view.notifyOnSwipeComplete();
                  break;
                case SWIPED_RIGHT:
                  presenter.view.animateCardToX(presenter.rightExitX);
                  presenter.view.notifyOnSwipeComplete();
                  break;
                case SWIPE_NOT_COMPLETE:
                  presenter.view.animateCardToRestingState();
                  presenter.view.notifyOnSwipeIncomplete();
                  break;
                default:
                  break;
              }
            }
            presenter.resetTouch();
            return true;
          }
          if (actionMasked == MotionEvent.ACTION_CANCEL) {
            presenter.view.animateCardToRestingState();
            presenter.view.notifyOnSwipeIncomplete();
            presenter.resetTouch();
            return true;
          }
        } else {
          // the start is reported only for touches above the card's bottom edge
          if (rawY - presenter.locationInWindow[1] < presenter.restingBottom) {
            presenter.view.notifyOnActionDown();
          }
          // The down point and time feed the release decision. The offsets from the card's resting
          // corner are subtracted from later tracked positions, so the card keeps the same offset
          // from the finger.
          presenter.downX = rawX;
          presenter.downY = rawY;
          presenter.downTime = System.currentTimeMillis();
          presenter.touchOffsetX = rawX - presenter.restingLeft;
          presenter.touchOffsetY = rawY - presenter.restingTop;
          presenter.isDragging = true;
        }
        presenter.touchTracker.handleTouch(event);
        presenter.behaviorTracker.recordTouch(event);
        TouchState calculator = presenter.calculator;
        if (presenter.isDragging) {
          float deltaX = calculator.xCurrentRaw - calculator.xDownRaw;
          float deltaY = calculator.yCurrentRaw - calculator.yDownRaw;
          // The drag is expressed as fractions of the layout size; capping at 0.999 stops the 1 -
          // |ratioY| divisor from reaching zero on downward drags.
          float ratioX = Math.min(deltaX / presenter.layoutWidth, 0.999F);
          float ratioY = Math.min(deltaY / presenter.layoutHeight, 0.999F);
          float product = ratioX * ratioY;
          // tilt the card with the drag, limited to a small angle either way
          float rotation = (float) Math.toDegrees((product >= 0.0F
              ? Math.min(product / (1.0F - Math.abs(ratioY)), 0.2F)
              : Math.max(product / (1.0F - Math.abs(ratioY)), -0.2F)) * 0.62831855F);
          // Example: ratios of 0.5 and 0.5 give 0.25 / 0.5 = 0.5. That is clamped to 0.2, and
          // times 0.62831855 gives about 0.126 radians, roughly 7.2 degrees, the largest tilt
          // either way.
          presenter.view.rotateCard(rotation);
          float cardX = calculator.xCurrentRaw - presenter.touchOffsetX;
          float cardY = calculator.yCurrentRaw - presenter.touchOffsetY;
          presenter.view.moveCardTo(cardX, cardY);
        }
        return true;
      }
      // more than one pointer cancels the swipe
      presenter.isSingleTouch = false;
      presenter.resetTouch();
      presenter.view.animateCardToRestingState();
      return false;
    }
    // Once single touch has been dropped, the next one-pointer event turns it back on and reports
    // the earlier gesture as incomplete; that event itself does not move the card.
    if (pointerCount == 1) {
      presenter.isSingleTouch = true;
      presenter.view.notifyOnSwipeIncomplete();
    }
    return true;
  }

  public void reset() {
    animateCardToRestingState();
  }

  @Override
  public void rotateCard(float rotation) {
    mCard.setRotation(rotation);
  }

  /**
   * Every swipe message is logged under the same event code through the locator's logger, with
   * getInstance called before the static getter.
   */
  private void recordSwipeInteractionInLogs(String msg) {
    ServiceLocator.getInstance();
    ServiceLocator.getEventLogger().log(new LogEvent(8014, msg));
  }

  /**
   * Null or empty text hides the view with GONE; otherwise the text is rendered as HTML and shown.
   * setDescription and setMessage apply the same rule inline.
   */
  private void setValue(@NonNull TextView textView, @Nullable String value) {
    if (!TextUtils.isEmpty(value)) {
      textView.setText(Html.fromHtml(value));
      textView.setVisibility(VISIBLE);
    } else {
      textView.setVisibility(GONE);
    }
  }

  /**
   * Sets the remote image url for the logo
   *
   * @param logoUrl - the url
   */
  public void setLogo(@NonNull String logoUrl) {
    // Picasso loads the image asynchronously, applies the logo transformation, and shows the
    // default logo drawable if loading fails.
    Picasso.get().load(logoUrl).transform(new LogoTransformation())
        .error(DrawableIds.defaultLogo).into(mImageLogo);
  }

  /**
   * Sets the logo bitmap
   *
   * @param logo - the logo image
   */
  public void setLogo(@Nullable BitmapDrawable logo) {
    // A null drawable leaves whatever logo is already shown.
    if (logo != null) {
      LogoTransformation transformer = new LogoTransformation();
      Bitmap transformedLogo = transformer.transform(logo.getBitmap());
      mImageLogo.setImageBitmap(transformedLogo);
    }
  }

  public void setDescription(@Nullable String description) {
    if (!TextUtils.isEmpty(description)) {
      mDescriptionView.setText(Html.fromHtml(description));
      mDescriptionView.setVisibility(VISIBLE);
    } else {
      mDescriptionView.setVisibility(GONE);
    }
  }

  public void setListener(@NonNull SwipeListener listener) {
    mListener = listener;
  }

  public void setMessage(@Nullable String message) {
    if (!TextUtils.isEmpty(message)) {
      mMessageView.setText(Html.fromHtml(message));
      mMessageView.setVisibility(VISIBLE);
    } else {
      mMessageView.setVisibility(GONE);
    }
  }

  public void setTitle(@Nullable String title) {
    setValue(mTitleView, title);
  }

  public void showCallsignPowered(int visibility) {
    mCallsignPowered.setVisibility(visibility);
  }

  /**
   * Callbacks: started on a down above the card's bottom edge; complete when the card is sent off
   * either side or clicked; incomplete when it returns to rest or single touch resumes.
   */
  public interface SwipeListener {
    void onSwipeStarted();

    void onSwipeComplete();

    void onSwipeIncomplete();

  }

  /**
   * Runs once per registration, since it removes itself on the first global layout and then limits
   * the text to the lines that fit. Example: a height of 200 with 10 px padding top and bottom
   * leaves 180, and a 45 px line height allows 4 lines, ellipsized at the end.
   */
  static final class EllipsizeOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final TextView view;

    EllipsizeOnLayoutListener(TextView view) {
      this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
      if (view != null) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.removeOnGlobalLayoutListener(this);
        int availableHeight = view.getHeight() - view.getExtendedPaddingTop() - view.getExtendedPaddingBottom();
        int lineHeight = view.getLineHeight();
        int maxLines = availableHeight / lineHeight;
        view.setMaxLines(maxLines);
        view.setEllipsize(TextUtils.TruncateAt.END);
      }
    }
  }
}
