// Stand-in for the npWidget library (not served): a rounded bar drawn on its canvas in the background colour,
// filled from the left in the progress colour for setProgress (0-1).
package npwidget.nopointer.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class NpRectProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private int bgColor = Color.LTGRAY, progressColor = Color.BLUE;

    public NpRectProgressView(Context context) {
        super(context);
    }

    public NpRectProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgColor(int bgColor) { this.bgColor = bgColor; invalidate(); }
    public void setProgressColor(int progressColor) { this.progressColor = progressColor; invalidate(); }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = getHeight() / 2f;
        paint.setColor(bgColor);
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, paint);
        paint.setColor(progressColor);
        canvas.drawRoundRect(new RectF(0, 0, getWidth() * progress, getHeight()), r, r, paint);
    }
}
