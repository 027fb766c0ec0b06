// Stand-in for the npWidget library (not served): a ring drawn on its canvas in the background colour with an arc
// from the top in the progress colour for updateProgress (0-1) and the percentage in its middle.
package npwidget.nopointer.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class NpCircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private int circleWidth = 10;
    private int circleProgressColor = Color.BLUE, circleProgressBgColor = Color.LTGRAY;

    public NpCircleProgressView(Context context) {
        super(context);
    }

    public NpCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircleProgressColor(int color) { this.circleProgressColor = color; }
    public void setCircleProgressBgColor(int color) { this.circleProgressBgColor = color; }
    public void setCircleWidth(int circleWidth) { this.circleWidth = circleWidth; }

    public void updateProgress(float progress) {
        this.progress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight()), half = circleWidth / 2;
        RectF oval = new RectF((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circleWidth);
        paint.setColor(circleProgressBgColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(circleProgressColor);
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 5);
        canvas.drawText(Math.round(progress * 100) + "%", getWidth() / 2f, getHeight() / 2f + size / 15, paint);
    }
}
