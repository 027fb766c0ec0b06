/*
 * Draws a three-stage horizontal bar with fixed cut points at 50 and 70 out of 100. It shows three
 * rounded capsules separated by capsuleSpacing, numeric labels under the boundaries, and a
 * triangle above the bar pointing at the current progress. onDraw derives every position from the
 * padded width on each pass. The setters therefore only store values, update the paint that
 * carries them where one does, and invalidate. setProgress keeps progress within 0..100.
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

public class PressureStageLabeledProgressBar extends View {
    /**
     * One fill paint is shared by all capsules, and onDraw sets its color before each drawCapsule
     * call.
     */
    private Paint paint;
    private Paint indicatorPaint;
    private Paint textPaint;
    
    // 默认颜色
    private static final int STAGE1_COLOR = Color.parseColor("#56D46F"); // 0-50
    private static final int STAGE2_COLOR = Color.parseColor("#FFAB4A"); // 50-70
    private static final int STAGE3_COLOR = Color.parseColor("#FF574A"); // 70-100
    private static final int BACKGROUND_COLOR = Color.parseColor("#E0E0E0");
    private static final int INDICATOR_COLOR = Color.parseColor("#2196F3");
    private static final int TEXT_COLOR = Color.parseColor("#616161");
    
    // 颜色配置
    private int stage1Color = STAGE1_COLOR;
    private int stage2Color = STAGE2_COLOR;
    private int stage3Color = STAGE3_COLOR;
    private int backgroundColor = BACKGROUND_COLOR;
    private int indicatorColor = INDICATOR_COLOR;
    private int textColor = TEXT_COLOR;
    
    // 进度值 (0-100)
    private int progress = 0;
    
    // 胶囊高度和间距
    private float capsuleHeight = 40f;
    private float capsuleSpacing = 10f;
    
    // 指示器尺寸
    private float indicatorSize = 15f;
    
    // 文本大小和边距
    private float textSize = 18f;
    private float textPadding = 8f;
    
    // 分段点
    private static final int STAGE1_END = 50;
    private static final int STAGE2_END = 70;
    private static final int STAGE3_END = 100;
    
    public PressureStageLabeledProgressBar(Context context) {
        super(context);
        init();
    }
    
    public PressureStageLabeledProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public PressureStageLabeledProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(indicatorColor);
        
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // 获取绘制区域
        final float width = getWidth() - getPaddingLeft() - getPaddingRight();
        final float height = getHeight() - getPaddingTop() - getPaddingBottom();
        final float left = getPaddingLeft();
        final float top = Math.max(getPaddingTop(), indicatorSize);
        
        // 计算各段的宽度比例
        float totalSpacing = 2 * capsuleSpacing; // 两个间隙
        // Only the capsules share the width left after the two gaps. The indicator maps onto the
        // same capsule positions.
        float availableWidth = width - totalSpacing;
        
        // Each stage width is proportional to the range it covers: with 300 px available, 50, 20
        // and 30 percent give 150, 60 and 90.
        float stage1Width = availableWidth * STAGE1_END / 100;
        float stage2Width = availableWidth * (STAGE2_END - STAGE1_END) / 100;
        float stage3Width = availableWidth * (STAGE3_END - STAGE2_END) / 100;
        
        // 绘制背景胶囊
        paint.setColor(backgroundColor);
        drawCapsule(canvas, left, top, left + stage1Width, top + capsuleHeight, capsuleHeight);
        // Each later capsule starts after the widths before it plus one gap per earlier boundary.
        // With left 0, width 320 and spacing 10, the capsules span 0..150, 160..220 and 230..320.
        drawCapsule(canvas, left + stage1Width + capsuleSpacing, top, 
                left + stage1Width + capsuleSpacing + stage2Width, top + capsuleHeight, capsuleHeight);
        drawCapsule(canvas, left + stage1Width + stage2Width + (2 * capsuleSpacing), top, 
                left + stage1Width + stage2Width + (2 * capsuleSpacing) + stage3Width, top + capsuleHeight, capsuleHeight);
        
        // 绘制分段颜色
        paint.setColor(stage1Color);
        // The stage colors are drawn over exactly the same rectangles as the background capsules.
        drawCapsule(canvas, left, top, left + stage1Width, top + capsuleHeight, capsuleHeight);
        
        paint.setColor(stage2Color);
        drawCapsule(canvas, left + stage1Width + capsuleSpacing, top, 
                left + stage1Width + capsuleSpacing + stage2Width, top + capsuleHeight, capsuleHeight);
        
        paint.setColor(stage3Color);
        drawCapsule(canvas, left + stage1Width + stage2Width + (2 * capsuleSpacing), top, 
                left + stage1Width + stage2Width + (2 * capsuleSpacing) + stage3Width, top + capsuleHeight, capsuleHeight);
        
        // 绘制分段标签
        float textY = top + capsuleHeight + textPadding + textSize;
        // textPaint centers text, so each label is centered on its x. "50" marks the end of the
        // first capsule and "70" the end of the second, both before the gap that follows.
        canvas.drawText("0", left, textY, textPaint);
        canvas.drawText("50", left + stage1Width, textY, textPaint);
        canvas.drawText("70", left + stage1Width + capsuleSpacing + stage2Width, textY, textPaint);
        canvas.drawText("100", left + stage1Width + stage2Width + (2 * capsuleSpacing) + stage3Width, textY, textPaint);
        
        // 绘制进度指示器
        float progressPos = left + (availableWidth * progress / 100)
                + (progress > STAGE1_END ? capsuleSpacing : 0) + (progress > STAGE2_END ? capsuleSpacing : 0);
        // The triangle is drawn above the bar, from top - indicatorSize down to top.
        // The bar starts at least indicatorSize from the view top, so the triangle stays visible.
        float indicatorY = top - indicatorSize;
        
        // progressPos maps progress onto availableWidth and adds one gap for each boundary already
        // passed, so it lands on its stage's capsule: 60 gives 180 + 10 = 190, the middle of
        // 160..220. At exactly 50 or 70 the strict tests add no gap for that boundary, so the
        // point lands on the end of the lower capsule (150 or 220).
        Path path = new Path();
        // The apex touches the bar's top edge, and the base lies indicatorSize above it with a
        // width of 2*indicatorSize.
        path.moveTo(progressPos, top);
        path.lineTo(progressPos - indicatorSize, indicatorY);
        path.lineTo(progressPos + indicatorSize, indicatorY);
        path.close();
        canvas.drawPath(path, indicatorPaint);
    }
    
    private void drawCapsule(Canvas canvas, float left, float top, float right, float bottom, float height) {
        RectF rectF = new RectF(left, top, right, bottom);
        // A corner radius of half the height gives fully round ends. A new RectF is allocated on
        // each call.
        canvas.drawRoundRect(rectF, height / 2, height / 2, paint);
    }
    
    /**
     * 设置进度值 (0-100)
     * @param progress 进度值
     */
    public void setProgress(int progress) {
        // Clamping keeps the indicator between the start of the first capsule and the end of the
        // last.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }
    
    /**
     * 设置各段颜色
     * @param stage1Color 第一段颜色
     * @param stage2Color 第二段颜色
     * @param stage3Color 第三段颜色
     */
    public void setStageColors(int stage1Color, int stage2Color, int stage3Color) {
        this.stage1Color = stage1Color;
        this.stage2Color = stage2Color;
        this.stage3Color = stage3Color;
        invalidate();
    }
    
    /**
     * 设置背景颜色
     * @param backgroundColor 背景颜色
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        // This overrides View.setBackgroundColor without calling super, so the value only colors
        // the background capsules and the view's own background stays as it is.
        this.backgroundColor = backgroundColor;
        invalidate();
    }
    
    /**
     * 设置指示器颜色
     * @param indicatorColor 指示器颜色
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        // indicatorPaint takes its color only in init, so the paint is updated here along with the
        // field.
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }
    
    /**
     * 设置文本颜色
     * @param textColor 文本颜色
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }
    
    /**
     * 设置胶囊高度
     * @param capsuleHeight 胶囊高度
     */
    public void setCapsuleHeight(float capsuleHeight) {
        this.capsuleHeight = capsuleHeight;
        invalidate();
    }
    
    /**
     * 设置胶囊间距
     * @param capsuleSpacing 胶囊间距
     */
    public void setCapsuleSpacing(float capsuleSpacing) {
        // The gaps come off the width before the stage widths are computed, so wider gaps shrink
        // every capsule.
        this.capsuleSpacing = capsuleSpacing;
        invalidate();
    }
    
    /**
     * 设置指示器尺寸
     * @param indicatorSize 指示器尺寸
     */
    public void setIndicatorSize(float indicatorSize) {
        // The bar's top is kept at least indicatorSize from the view's top, so a larger indicator
        // pushes the bar down.
        this.indicatorSize = indicatorSize;
        invalidate();
    }
    
    /**
     * 设置文本大小
     * @param textSize 文本大小
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // The paint carries the size used to draw the labels, while onDraw reads the field to
        // place their baseline, so both are set.
        textPaint.setTextSize(textSize);
        invalidate();
    }
}
