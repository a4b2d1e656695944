package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry here serves: an
 * ImageView that zooms with a pinch between 1x and the maximum scale (3x unless set).
 */
public class PhotoView extends ImageView {
    private float maximumScale = 3f;
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                setScale(scale * d.getScaleFactor());
                return true;
            }
        });
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
        setScale(scale);
    }

    private void setScale(float value) {
        scale = Math.max(1f, Math.min(maximumScale, value));
        setScaleX(scale);
        setScaleY(scale);
    }

    /** While zoomed in, or pinching, the parent may not take the touches; otherwise a pager may page. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        boolean zooming = scale > 1f || detector.isInProgress();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(zooming);
        }
        return true;
    }
}
