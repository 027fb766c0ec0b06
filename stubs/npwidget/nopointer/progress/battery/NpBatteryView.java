// Stand-in for the npWidget library (not served): a battery drawn on its canvas: a rounded outline with its cap on
// the right, filled to the battery value (0-100) in the battery colour, or in the low-battery colour at 20 and
// below; showType 1 fills in five blocks; showAtLastOne keeps a sliver visible at 0.
package npwidget.nopointer.progress.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class NpBatteryView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int batteryValue, batteryColor = Color.GREEN, lowBatteryColor = Color.RED, borderColor = Color.BLACK;
    private float borderWidth = 4, batteryBorderRadius = 5, topRectWidth = 16, topRectHeight = 8;
    private boolean showAtLastOne;
    private int showType;

    public NpBatteryView(Context context) {
        super(context);
    }

    public NpBatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBatteryValue(int batteryValue) { this.batteryValue = Math.max(0, Math.min(100, batteryValue)); invalidate(); }
    public void setBatteryColor(int batteryColor) { this.batteryColor = batteryColor; }
    public void setLowBatteryColor(int lowBatteryColor) { this.lowBatteryColor = lowBatteryColor; }
    public void setBorderColor(int borderColor) { this.borderColor = borderColor; }
    public void setBorderWidth(float borderWidth) { this.borderWidth = borderWidth; }
    public void setBatteryBorderRadius(float radius) { this.batteryBorderRadius = radius; }
    public void setTopRectWidth(float topRectWidth) { this.topRectWidth = topRectWidth; }
    public void setTopRectHeight(float topRectHeight) { this.topRectHeight = topRectHeight; }
    public void setShowAtLastOne(boolean showAtLastOne) { this.showAtLastOne = showAtLastOne; }
    public void setShowType(int showType) { this.showType = showType; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = borderWidth / 2;
        RectF body = new RectF(half, half, getWidth() - topRectHeight - half, getHeight() - half);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(body.right + half, (getHeight() - topRectWidth) / 2, getWidth(), (getHeight() + topRectWidth) / 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        canvas.drawRoundRect(body, batteryBorderRadius, batteryBorderRadius, paint);
        float level = batteryValue / 100f;
        if (showType == 1) level = (float) Math.ceil(level * 5) / 5;
        if (showAtLastOne && level <= 0) level = 0.05f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(batteryValue <= 20 ? lowBatteryColor : batteryColor);
        float inset = borderWidth * 1.5f, innerWidth = body.width() - 2 * inset + borderWidth;
        canvas.drawRect(body.left + inset - half, body.top + inset - half,
                body.left + inset - half + innerWidth * level, body.bottom - inset + half, paint);
    }
}
