/*
 * Shows an image that two fingers can zoom and one finger can drag, always kept inside the view.
 * applyMatrix rebuilds what is drawn as a fit-to-view base matrix followed by the user's
 * accumulated matrix, then shifts it so no gap shows at an edge the image could cover. The gesture
 * handlers only change userMatrix and userScale, then call applyMatrix.
 */
package com.draletix.tech.app.bleMoudle.measure;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放、单指拖动的图片（轨迹地图截图）：图片先按 fitCenter 放好，缩放范围 1~4 倍，reset() 回到初始状态。
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds only the user's zoom and drag, in view coordinates; applyMatrix writes its edge
     * correction back here too, so the next gesture starts from what is drawn.
     */
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Product of every applied scale factor, kept between 1 and MAX_SCALE.
     */
    private float userScale = 1f;
    private float lastX, lastY;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps each step so userScale stays in range: at userScale 3 a factor of 2
                // becomes 4/3, reaching 4; at userScale 1 a factor of 0.5 becomes 1.
                float factor = Math.max(1f / userScale, Math.min(detector.getScaleFactor(), MAX_SCALE / userScale));
                userScale *= factor;
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * 回到初始的缩放和位置
     */
    public void reset() {
        userMatrix.reset();
        userScale = 1f;
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so isInProgress below already reflects the current
        // pinch.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    userMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                // Updated even when no drag happened, so the first one-finger move after a pinch
                // does not jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 抬起一指后以剩下的手指为拖动起点
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
        }
        return true;
    }

    /**
     * fitCenter 的初始矩阵叠加用户的缩放/拖动，并把图片限制在视图内（比视图小时居中）
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        // Returns until both the drawable and the view have a size; setImageDrawable and
        // onSizeChanged call it again once they do.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        RectF bounds = new RectF(src);
        drawMatrix.mapRect(bounds);
        // Narrower than the view: center it, e.g. view 1000, left 100, width 600 gives dx 100.
        // Wider: close any gap, e.g. left 50, right 1650 gives dx -50, so left becomes 0.
        float dx = bounds.width() <= getWidth() ? (getWidth() - bounds.width()) / 2 - bounds.left
                : Math.max(getWidth() - bounds.right, Math.min(0, -bounds.left));
        float dy = bounds.height() <= getHeight() ? (getHeight() - bounds.height()) / 2 - bounds.top
                : Math.max(getHeight() - bounds.bottom, Math.min(0, -bounds.top));
        userMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
    }
}
