package com.uzairiqbal.circulartimerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for CircularTimerView (com.uzairiqbal:circulartimerview), which no registry here serves:
 * a ring drawn to the progress (0..100) with the listener's text in the middle, and a countdown
 * that asks the listener for that text every second and tells it when time is up.
 */
public class CircularTimerView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private float strokeWidthDimension = 10f;
    private String text = "";
    private CountDownTimer countDownTimer;

    public CircularTimerView(Context context) {
        this(context, null);
    }

    public CircularTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.BLUE);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setStrokeWidthDimension(float width) {
        strokeWidthDimension = width;
        invalidate();
    }

    /** Prepares a countdown of time in the given unit; startTimer runs it. */
    public void setCircularTimerListener(final CircularTimerListener listener, long time, TimeFormatEnum timeFormatEnum) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time * timeFormatEnum.millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                text = listener.updateDataOnTick(millisUntilFinished);
                invalidate();
            }

            @Override
            public void onFinish() {
                listener.onTimerFinished();
                invalidate();
            }
        };
    }

    /** Starts the countdown set by setCircularTimerListener; false when none was set. */
    public boolean startTimer() {
        if (countDownTimer == null) {
            return false;
        }
        countDownTimer.start();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = strokeWidthDimension * getResources().getDisplayMetrics().density;
        ringPaint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(bounds, 270f, progress / 100f * 360f, false, ringPaint);
        canvas.drawText(text, getWidth() / 2f, (getHeight() - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
    }
}
