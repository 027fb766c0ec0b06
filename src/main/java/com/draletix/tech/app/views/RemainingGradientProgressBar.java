/*
 * Draws a horizontal progress bar. The completed part is a solid rounded line ending in a dot, and
 * the remaining part is a rounded line shaded by a gradient stretched over whatever length is
 * left. XML attributes are read first, then init builds the three paints from those fields.
 * Setters clamp progress to 0..max and invalidate, and onDraw recomputes the geometry from the
 * view size each time. Only updateProgress, which maps an x position to progress, notifies the
 * listener.
 */
package com.draletix.tech.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.draletix.tech.app.R;

public class RemainingGradientProgressBar extends View {
    // 进度相关属性
    private int progress = 40;
    private int max = 100;
    // 宽度配置
    private int strokeWidth = 20;    // 进度条宽度
    private int circleRadius = 15;   // 结束圆点半径
    // 颜色配置
    private int[] gradientColors = {Color.GREEN, Color.YELLOW, Color.RED};
    /**
     * LinearGradient requires positions to match gradientColors in length; the attributes always
     * supply three colors, matching these three stops.
     */
    private float[] gradientPositions = {0.0f, 0.5f, 1.0f};
    private int completedColor = Color.parseColor("#4CAF50");

    // 画笔
    private Paint completedPaint;
    private Paint remainingPaint;
    private Paint circlePaint;

    private OnProgressChangeListener listener;

    public RemainingGradientProgressBar(Context context) {
        this(context, null);
    }

    public RemainingGradientProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemainingGradientProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
        init();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Attributes are read before init so that the paints pick up the XML stroke width and
        // completed color.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RemainingGradientProgressBar);

        progress = a.getInt(R.styleable.RemainingGradientProgressBar_rgpb_progress, progress);
        max = a.getInt(R.styleable.RemainingGradientProgressBar_rgpb_max, max);

        strokeWidth = a.getDimensionPixelSize(R.styleable.RemainingGradientProgressBar_rgpb_strokeWidth, strokeWidth);
        circleRadius = a.getDimensionPixelSize(R.styleable.RemainingGradientProgressBar_rgpb_circleRadius, circleRadius);

        completedColor = a.getColor(R.styleable.RemainingGradientProgressBar_rgpb_completedColor, completedColor);

        gradientColors = new int[]{
                a.getColor(R.styleable.RemainingGradientProgressBar_rgpb_gradientStartColor, Color.GREEN),
                a.getColor(R.styleable.RemainingGradientProgressBar_rgpb_gradientMiddleColor, Color.YELLOW),
                a.getColor(R.styleable.RemainingGradientProgressBar_rgpb_gradientEndColor, Color.RED)
        };
        a.recycle();
    }

    private void init() {
        // 已完成部分画笔
        completedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        completedPaint.setColor(completedColor);
        completedPaint.setStyle(Paint.Style.STROKE);
        completedPaint.setStrokeCap(Paint.Cap.ROUND);
        completedPaint.setStrokeWidth(strokeWidth);

        // 剩余部分画笔
        remainingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        remainingPaint.setStyle(Paint.Style.STROKE);
        remainingPaint.setStrokeCap(Paint.Cap.ROUND);
        remainingPaint.setStrokeWidth(strokeWidth);

        // 圆点画笔
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();
        // Each end is inset by the dot radius plus half the stroke so the dot and round caps stay
        // inside the view; the defaults give 15 + 20/2 = 25.
        final int startX = circleRadius + strokeWidth / 2;
        final float startY = height / 2.0f;
        final int endX = width - startX;
        // Example: width 250 gives endX 225 and length 200, and progress 40 of 100 then gives a
        // completed length of 80.
        final int length = endX - startX;

        // 计算已完成进度的位置
        float completedLength = (length * progress) / (float) max;

        // 绘制剩余部分（渐变）
        if (completedLength < length) {
            // The gradient is rebuilt each frame from the current split point, so the whole color
            // ramp always spans just the remaining part and compresses as progress grows.
            float remainingStartX = startX + completedLength;
            LinearGradient gradient = new LinearGradient(
                    remainingStartX, startY, endX, startY,
                    gradientColors,
                    gradientPositions,
                    Shader.TileMode.CLAMP
            );
            remainingPaint.setShader(gradient);
            // The remaining part is drawn first, so the completed line's round cap covers the seam
            // between the two.
            canvas.drawLine(remainingStartX, startY, endX, startY, remainingPaint);
        }

        // 绘制已完成部分
        if (completedLength > 0) {
            float completedEndX = startX + completedLength;
            canvas.drawLine(startX, startY, completedEndX, startY, completedPaint);
        }

        // 绘制结束圆点（已完成部分的末尾）
        if (circleRadius > 0 && completedLength > 0) {
            // The color is set on every draw because setCompletedColor updates only the field and
            // completedPaint, not circlePaint.
            circlePaint.setColor(completedColor);
            canvas.drawCircle(startX + completedLength, startY, circleRadius, circlePaint);
        }
    }

    /**
     * Converts an x coordinate to progress: clamp x to [startX, endX], scale linearly to 0..max,
     * and truncate. With startX 25, endX 225 and max 100, x = 105 gives 80*100/200 = 40. It then
     * redraws and notifies the listener.
     */
    private void updateProgress(float x) {
        final int width = getWidth();
        final int startX = circleRadius + strokeWidth / 2;
        final int endX = width - startX;

        // 限制在有效范围内
        x = Math.max(startX, Math.min(endX, x));

        // 计算新的进度值
        int newProgress = (int) ((x - startX) * max / (endX - startX));
        progress = Math.max(0, Math.min(max, newProgress));
        invalidate();

        if (listener != null) {
            listener.onProgressChanged(this, progress);
        }
    }

    public void setProgress(int progress) {
        // Clamped to 0..max; unlike updateProgress, this does not call the listener.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setMax(int max) {
        this.max = max;
        // The existing progress is re-clamped against the new max, so shrinking max below it pulls
        // progress down.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setRemainingGradientColors(int[] colors, float[] positions) {
        // Both arrays are kept as passed and used on the next draw; positions may be null or must
        // match colors in length.
        this.gradientColors = colors;
        this.gradientPositions = positions;
        invalidate();
    }

    public void setCompletedColor(int color) {
        this.completedColor = color;
        completedPaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
        // The field is updated as well because onDraw uses it for the end inset.
        completedPaint.setStrokeWidth(width);
        remainingPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setCircleRadius(int radius) {
        // Only the field changes; onDraw reads it for the inset and the dot, and a value of zero
        // or less hides the dot.
        this.circleRadius = radius;
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the bar and its new progress, called from updateProgress after the redraw is
     * requested.
     */
    public interface OnProgressChangeListener {
        void onProgressChanged(RemainingGradientProgressBar progressBar, int progress);
    }
}
