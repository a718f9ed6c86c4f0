// Stand-in for the SeekArc widget (com.triggertrap:seekarc, which no registry serves): the members
// the spending-cap screen calls. A circular slider: an arc from startAngle over sweepAngle degrees
// (0 at the top, clockwise, turned by rotation), its progress part in the progress colour; a touch
// on the arc sets the progress by the angle touched and tells the listener (fromUser true).
package com.triggertrap.seekarc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SeekArc extends View {

    /** Told of progress changes; a and b are the start and the end of a touch on the arc. */
    public interface OnSeekArcChangeListener {
        void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);

        void a(SeekArc seekArc);

        void b(SeekArc seekArc);
    }

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int max = 100;
    private int progress;
    private int startAngle;
    private int sweepAngle = 360;
    private boolean touchInside = true;
    private OnSeekArcChangeListener listener;

    public SeekArc(Context context) {
        this(context, null);
    }

    public SeekArc(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekArc(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        for (Paint paint : new Paint[] {arcPaint, progressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8f * getResources().getDisplayMetrics().density);
        }
        arcPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.BLUE);
    }

    public RectF getArcRect() {
        return arcRect;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    public int getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public int getSweepAngle() {
        return sweepAngle;
    }

    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    /** Whether a touch inside the arc (not on it) counts too. */
    public void setTouchInSide(boolean touchInside) {
        this.touchInside = touchInside;
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setArcColor(int color) {
        arcPaint.setColor(color);
        invalidate();
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = arcPaint.getStrokeWidth();
        float size = Math.min(w, h) - 2 * inset;
        arcRect.set((w - size) / 2f, (h - size) / 2f, (w + size) / 2f, (h + size) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = startAngle - 90f;
        canvas.drawArc(arcRect, start, sweepAngle, false, arcPaint);
        canvas.drawArc(arcRect, start, sweepAngle * (float) progress / max, false, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.a(this);
                touched(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                touched(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.b(this);
                return true;
            default:
                return false;
        }
    }

    private void touched(MotionEvent event) {
        float dx = event.getX() - arcRect.centerX();
        float dy = event.getY() - arcRect.centerY();
        float radius = arcRect.width() / 2f;
        if (!touchInside && Math.hypot(dx, dy) < radius - arcPaint.getStrokeWidth() * 2) return;
        double angle = (Math.toDegrees(Math.atan2(dx, -dy)) + 360 - getRotation() - startAngle) % 360;
        if (angle < 0) angle += 360;
        if (angle > sweepAngle) return;
        updateProgress((int) Math.round(angle / sweepAngle * max), true);
    }

    private void updateProgress(int value, boolean fromUser) {
        progress = Math.max(0, Math.min(max, value));
        if (listener != null) listener.onProgressChanged(this, progress, fromUser);
        invalidate();
    }
}
