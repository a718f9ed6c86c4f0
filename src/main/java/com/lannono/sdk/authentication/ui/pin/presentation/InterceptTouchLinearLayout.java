/*
 * Records the number of pointers in the last event that passed its intercept hook, exposed through
 * getPointerCount, while leaving the interception decision to LinearLayout. The count reads 0
 * until the first event arrives.
 */
package com.lannono.sdk.authentication.ui.pin.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class InterceptTouchLinearLayout extends LinearLayout {
  private int mPointerCount;

  public InterceptTouchLinearLayout(Context context) {
    super(context);
  }

  public InterceptTouchLinearLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public InterceptTouchLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public int getPointerCount() {
    return mPointerCount;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    mPointerCount = ev.getPointerCount();
    return super.onInterceptTouchEvent(ev);
  }
}
