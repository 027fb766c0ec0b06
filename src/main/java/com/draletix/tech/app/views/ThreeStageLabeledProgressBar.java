/*
 * Draws three rounded capsules side by side at 50, 20 and 30 percent of the usable width, labels
 * the boundaries 0, 50, 70 and 100 beneath them, and puts a downward triangle above the track at
 * the current 0–100 progress. onDraw recomputes all geometry from the padded view size on every
 * pass. Each setter stores its value, updates the matching paint where one exists, and
 * invalidates. Stage colors fill the capsules whatever the progress; progress only moves the
 * triangle.
 */
package com.draletix.tech.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ThreeStageLabeledProgressBar extends View {
    // 三个固定阶段点
    private static final int STAGE1_END = 50;
    private static final int STAGE2_END = 70;
    private static final int STAGE3_END = 100;

    // 三个阶段的颜色
    private static final int STAGE1_COLOR = Color.parseColor("#FF574A");   // 阶段1颜色
    private static final int STAGE2_COLOR = Color.parseColor("#FFAB4A");   // 阶段2颜色
    private static final int STAGE3_COLOR = Color.parseColor("#56D46F");   // 阶段3颜色

    // 其他颜色
    private static final int BACKGROUND_COLOR = Color.parseColor("#E0E0E0"); // 背景颜色
    private static final int INDICATOR_COLOR = Color.parseColor("#2196F3"); // 指示器颜色
    private static final int TEXT_COLOR = Color.parseColor("#616161"); // 文字颜色

    // 画笔
    private Paint paint;
    private Paint indicatorPaint;
    private Paint textPaint;

    // 配置参数
    private int stage1Color = STAGE1_COLOR;
    private int stage2Color = STAGE2_COLOR;
    private int stage3Color = STAGE3_COLOR;
    private int backgroundColor = BACKGROUND_COLOR;
    private int indicatorColor = INDICATOR_COLOR;
    private int textColor = TEXT_COLOR;
    /**
     * Kept within 0–100 by setProgress and used only for the triangle's position.
     */
    private int progress = 0;

    /**
     * These sizes are canvas pixels used directly, with no density scaling.
     */
    private float capsuleHeight = 40;   // 胶囊高度
    private float capsuleSpacing = 10;  // 胶囊间距
    private float indicatorSize = 15;   // 指示器大小
    private float textSize = 18;        // 文字大小
    private float textPadding = 8;      // 文字与进度条的间距

    public ThreeStageLabeledProgressBar(Context context) {
        super(context);
        init();
    }

    public ThreeStageLabeledProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThreeStageLabeledProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 胶囊画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        // 指示器画笔
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(indicatorColor);

        // 文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 获取有效绘制区域
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        float startX = getPaddingLeft();
        float startY = getPaddingTop();

        // 计算每个阶段的宽度（考虑间距）
        float totalSpacing = capsuleSpacing * 2;
        // Two gaps of capsuleSpacing are removed before splitting: 320 available with spacing 10
        // leaves 300, giving widths 150, 60 and 90.
        float usableWidth = availableWidth - totalSpacing;

        float stage1Width = usableWidth * (STAGE1_END / 100.0f);  // 50%
        float stage2Width = usableWidth * ((STAGE2_END - STAGE1_END) / 100.0f);  // 20%
        float stage3Width = usableWidth * ((STAGE3_END - STAGE2_END) / 100.0f);  // 30%

        // 绘制灰色背景胶囊
        paint.setColor(backgroundColor);
        // 阶段1背景
        drawCapsule(canvas, startX, startY, startX + stage1Width, startY + capsuleHeight, capsuleHeight);
        // 阶段2背景
        drawCapsule(canvas, startX + stage1Width + capsuleSpacing, startY,
                startX + stage1Width + capsuleSpacing + stage2Width, startY + capsuleHeight, capsuleHeight);
        // 阶段3背景
        drawCapsule(canvas, startX + stage1Width + stage2Width + capsuleSpacing * 2, startY,
                startX + stage1Width + stage2Width + stage3Width + capsuleSpacing * 2, startY + capsuleHeight, capsuleHeight);

        // 绘制进度胶囊
        // 阶段1进度
        paint.setColor(stage1Color);
        // Drawn after the gray capsules with the same bounds, so the stage color is what ends up
        // visible.
        drawCapsule(canvas, startX, startY, startX + stage1Width, startY + capsuleHeight, capsuleHeight);

        // 阶段2进度
        paint.setColor(stage2Color);
        drawCapsule(canvas, startX + stage1Width + capsuleSpacing, startY,
                startX + stage1Width + capsuleSpacing + stage2Width, startY + capsuleHeight, capsuleHeight);

        // 阶段3进度
        paint.setColor(stage3Color);
        drawCapsule(canvas, startX + stage1Width + stage2Width + capsuleSpacing * 2, startY,
                startX + stage1Width + stage2Width + stage3Width + capsuleSpacing * 2, startY + capsuleHeight, capsuleHeight);

        // 绘制阶段点标签
        float textY = startY + capsuleHeight + textPadding + textSize;

        // 阶段点0（起点）
        canvas.drawText("0", startX, textY, textPaint);

        // 阶段点1（50%位置）
        float stage1X = startX + stage1Width;
        // Labels are centred on their boundary x by Align.CENTER; with no top padding the baseline
        // textY is 40 + 8 + 18 = 66 under the defaults.
        canvas.drawText(String.valueOf(STAGE1_END), stage1X, textY, textPaint);

        // 阶段点2（70%位置）
        float stage2X = startX + stage1Width + capsuleSpacing + stage2Width;
        canvas.drawText(String.valueOf(STAGE2_END), stage2X, textY, textPaint);

        // 阶段点3（100%位置，终点）
        float stage3X = startX + stage1Width + stage2Width + capsuleSpacing * 2 + stage3Width;
        // stage3X works out to startX + availableWidth, the right end of the track.
        canvas.drawText(String.valueOf(STAGE3_END), stage3X, textY, textPaint);

        // 绘制动态进度指示器
        float progressX = startX + (availableWidth * progress / 100.0f);
        // progressX maps progress over the full available width, gaps included: 320 wide and
        // progress 50 give startX + 160. The triangle's tip touches the capsules' top at startY,
        // and its base, 2*indicatorSize wide, lies indicatorSize higher, in the top padding.
        float indicatorY = startY - indicatorSize;

        // 绘制三角形指示器（从上方指向下方）
        Path path = new Path();
        path.moveTo(progressX, startY);                              // 底部顶点（指向指示器）
        path.lineTo(progressX - indicatorSize, indicatorY);          // 左上角
        path.lineTo(progressX + indicatorSize, indicatorY);          // 右上角
        path.close();

        canvas.drawPath(path, indicatorPaint);
    }

    private void drawCapsule(Canvas canvas, float left, float top, float right, float bottom, float height) {
        // A corner radius of half the height gives each capsule semicircular ends.
        float radius = height / 2;
        canvas.drawRoundRect(new RectF(left, top, right, bottom), radius, radius, paint);
    }

    // 设置进度 (0-100)
    public void setProgress(int progress) {
        // Out-of-range values are pinned to 0 or 100 before the redraw.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    // 设置三个阶段的颜色
    public void setStageColors(int stage1Color, int stage2Color, int stage3Color) {
        this.stage1Color = stage1Color;
        this.stage2Color = stage2Color;
        this.stage3Color = stage3Color;
        invalidate();
    }

    // 设置背景颜色
    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Overrides View.setBackgroundColor without calling super, so only the track color changes
        // and the view's own background is left as it was.
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    // 设置指示器颜色
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    // 设置文字颜色
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }

    // 设置胶囊高度
    public void setCapsuleHeight(float capsuleHeight) {
        // onDraw reads this field each pass, so invalidate is enough; nothing here asks for a new
        // layout, so the measured size stays the same.
        this.capsuleHeight = capsuleHeight;
        invalidate();
    }

    // 设置胶囊间距
    public void setCapsuleSpacing(float capsuleSpacing) {
        this.capsuleSpacing = capsuleSpacing;
        invalidate();
    }

    // 设置指示器大小
    public void setIndicatorSize(float indicatorSize) {
        this.indicatorSize = indicatorSize;
        invalidate();
    }

    // 设置文字大小
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // Both are needed: the paint sizes the glyphs and the field sets the label baseline in
        // onDraw.
        textPaint.setTextSize(textSize);
        invalidate();
    }
}
