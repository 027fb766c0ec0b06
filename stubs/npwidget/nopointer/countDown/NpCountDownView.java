// Stand-in for the npWidget library (not served): a count-down dial drawn on its canvas: an outer ring (tick marks
// with OutSideStyle.DIAL, the passed part in the progress-bar outside colour), an inner ring with the elapsed arc and
// a knob at its end, and the seconds left in the middle. startCountDown(seconds) runs it on the main looper; the
// listener hears onCountdownFinished when the time is up and onCountdownStop when stopCountDown ends it early.
package npwidget.nopointer.countDown;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class NpCountDownView extends View {

    public enum OutSideStyle {
        CIRCLE, DIAL
    }

    public interface NpCountDownListener {
        void onCountdownFinished(float countDownTime);

        void onCountdownStop();
    }

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float progress;
    private int circleProgressBgColor = Color.LTGRAY, circleProgressColor = Color.BLUE, outSideColor = Color.GRAY;
    private int progressBarColor = Color.BLUE, progressBarCircleColor = Color.WHITE, progressBarOutSideColor = Color.BLUE;
    private int dialLength = 20, dialWidth = 2;
    private OutSideStyle outSideStyle = OutSideStyle.CIRCLE;
    private NpCountDownListener npCountDownListener;
    private long startAt, durationMs;
    private boolean running;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long passed = SystemClock.uptimeMillis() - startAt;
            progress = Math.min(1f, passed / (float) durationMs);
            invalidate();
            if (passed >= durationMs) {
                running = false;
                if (npCountDownListener != null) npCountDownListener.onCountdownFinished(durationMs / 1000f);
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    public NpCountDownView(Context context) {
        super(context);
    }

    public NpCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircleProgressBgColor(int color) { this.circleProgressBgColor = color; }
    public void setCircleProgressColor(int color) { this.circleProgressColor = color; }
    public int getOutSideColor() { return outSideColor; }
    public void setOutSideColor(int color) { this.outSideColor = color; }
    public void setProgressBarColor(int color) { this.progressBarColor = color; }
    public void setProgressBarCircleColor(int color) { this.progressBarCircleColor = color; }
    public void setProgressBarOutSideColor(int color) { this.progressBarOutSideColor = color; }
    public int getDialLength() { return dialLength; }
    public void setDialLength(int dialLength) { this.dialLength = dialLength; }
    public int getDialWidth() { return dialWidth; }
    public void setDialWidth(int dialWidth) { this.dialWidth = dialWidth; }
    public OutSideStyle getOutSideStyle() { return outSideStyle; }
    public void setOutSideStyle(OutSideStyle outSideStyle) { this.outSideStyle = outSideStyle; }
    public void setNpCountDownListener(NpCountDownListener listener) { this.npCountDownListener = listener; }

    public boolean isRunning() {
        return running;
    }

    public void startCountDown(int seconds) {
        handler.removeCallbacks(tick);
        durationMs = Math.max(1, seconds) * 1000L;
        startAt = SystemClock.uptimeMillis();
        progress = 0;
        running = true;
        handler.post(tick);
    }

    public void stopCountDown() {
        handler.removeCallbacks(tick);
        progress = 0;
        invalidate();
        if (running) {
            running = false;
            if (npCountDownListener != null) npCountDownListener.onCountdownStop();
        }
    }

    /** Text in the middle of the dial: the seconds left. */
    protected String centerText() {
        return running ? String.valueOf((int) Math.ceil((durationMs - progress * durationMs) / 1000f)) : "";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) - dialWidth;
        paint.setStyle(Paint.Style.STROKE);
        if (outSideStyle == OutSideStyle.DIAL) {
            paint.setStrokeWidth(dialWidth);
            for (int i = 0; i < 60; i++) {
                paint.setColor(i < progress * 60 ? progressBarOutSideColor : outSideColor);
                double a = Math.toRadians(i * 6 - 90);
                canvas.drawLine(cx + (float) Math.cos(a) * radius, cy + (float) Math.sin(a) * radius,
                        cx + (float) Math.cos(a) * (radius - dialLength), cy + (float) Math.sin(a) * (radius - dialLength), paint);
            }
        } else {
            paint.setStrokeWidth(dialWidth);
            paint.setColor(outSideColor);
            canvas.drawCircle(cx, cy, radius, paint);
        }
        float ring = Math.max(6, dialLength / 2f), r = radius - dialLength - ring * 1.5f;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        paint.setStrokeWidth(ring);
        paint.setColor(circleProgressBgColor);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(circleProgressColor);
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
        double end = Math.toRadians(360 * progress - 90);
        float kx = cx + (float) Math.cos(end) * r, ky = cy + (float) Math.sin(end) * r;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressBarColor);
        canvas.drawCircle(kx, ky, ring, paint);
        paint.setColor(progressBarCircleColor);
        canvas.drawCircle(kx, ky, ring / 2, paint);
        paint.setColor(circleProgressColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r / 2);
        canvas.drawText(centerText(), cx, cy + r / 6, paint);
    }
}
