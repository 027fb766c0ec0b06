/*
 * Draws an arc-shaped progress bar whose curve is given by a chord width and a height instead of a
 * radius. onMeasure turns those two sizes into the circle's radius, its start and sweep angles and
 * the rectangle that holds the circle; onDraw then paints a background arc, a gradient progress
 * arc and a round anchor at the progress end. setProgress starts CircleBarAnim, which on each
 * frame scales the drawn sweep by the interpolated time and requests a redraw. getAngleX and
 * getAngleY reuse the same geometry to place points just outside the arc, so they give meaningful
 * results only after measuring.
 */
package com.draletix.tech.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * 自定义view
 */
public class CircleBarView extends View {

    private static final String TAG = "circle_bar";
    private Paint rPaint;
    private RectF mRectF;
    private Paint progressPaint;
    private SweepGradient sweepGradient;
    private LinearGradient linearGradient;
    private Paint bgPaint, anchorPaint, anchorBgPaint;
    private int startAngle;
    /**
     * Full span of the arc in degrees, set in onMeasure to twice the truncated half-angle.
     */
    private float sweepAngle;
    /**
     * Part of sweepAngle currently drawn; only the animation writes it, so it stays 0 until
     * setProgress runs.
     */
    private float progressSweepAngle;
    private TextView textView;
    private float maxProgress;
    private int defaultSize;
    private float barWidth, anchorRadius, anchorBgRadius;
    private int bgColor, anchorColor, anchorBgColor;
    private CircleBarAnim anim;

    /**
     * 圆弧的宽度和高度
     */
    private float circleWidth, circleHeight, xDiff;
    private float progress;
    /**
     * Four gradient colours: the first colour twice, then the middle and end colours, matched to
     * the four positions built in onDraw.
     */
    private int[] progressColors;


    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * 动画的监听
     */
    private OnAnimationListener onAnimationListener;

    public void setAnimation(OnAnimationListener onAnimationListener) {
        this.onAnimationListener = onAnimationListener;
    }

    public interface OnAnimationListener {
        String howToChangeText(float interpolatedTime, float updateProgress, float maxProgress);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * @param progress 进度
     * @param duration 动画时间
     */
    public void setProgress(float progress, int duration) {
        // The animation runs on later frames, so assigning progress after startAnimation still
        // takes effect before the first frame reads it.
        anim.setDuration(duration);
        startAnimation(anim);
        this.progress = progress;
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView);
        int progressColor = t.getColor(R.styleable.CircleBarView_progress_color, Color.RED);
        // Each missing colour falls back to the one before it, so giving only progress_color
        // yields a single-colour bar.
        int progressColor1 = t.getColor(R.styleable.CircleBarView_progress_color1, progressColor);
        int progressColor2 = t.getColor(R.styleable.CircleBarView_progress_color2, progressColor1);
        progressColors = new int[]{progressColor, progressColor, progressColor1, progressColor2};
        //背景画笔颜色
        bgColor = t.getColor(R.styleable.CircleBarView_bg_color, Color.GRAY);
        //圆弧的宽度和高度
        circleWidth = t.getDimension(R.styleable.CircleBarView_circle_width, dip2px(context, 200));
        circleHeight = t.getDimension(R.styleable.CircleBarView_circle_height, dip2px(context, 80));
        barWidth = t.getDimension(R.styleable.CircleBarView_bar_width, dip2px(context, 10));
        anchorRadius = t.getDimension(R.styleable.CircleBarView_anchor_radius, dip2px(context, 5));
        anchorBgRadius = t.getDimension(R.styleable.CircleBarView_anchor_bg_radius, dip2px(context, 8.5f));
        anchorColor = t.getColor(R.styleable.CircleBarView_anchor_color, Color.RED);
        anchorBgColor = t.getColor(R.styleable.CircleBarView_anchor_bg_color, Color.GREEN);
        //最大进度
        maxProgress = t.getInt(R.styleable.CircleBarView_max_progress, 100);
        t.recycle();

        rPaint = new Paint();
        rPaint.setStyle(Paint.Style.STROKE);
        rPaint.setColor(Color.RED);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(barWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        anchorPaint = new Paint();
        anchorPaint.setAntiAlias(true);
        anchorPaint.setColor(anchorColor);

        anchorBgPaint = new Paint();
        anchorBgPaint.setAntiAlias(true);
        // The background anchor colour is split into its channels and reapplied as RGB plus alpha,
        // which keeps any translucency from the attribute.
        int argb = anchorBgColor;
        int a = Color.alpha(argb);
        int r = Color.red(argb);
        int g = Color.green(argb);
        int b = Color.blue(argb);
        LogUtil.i(TAG + "a=" + a + ",r=" + r + ",g=" + g + ",b=" + b);
        anchorBgPaint.setColor(Color.rgb(r, g, b));
        anchorBgPaint.setAlpha(a);

        anim = new CircleBarAnim();
        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(barWidth);
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        mRectF = new RectF();
        defaultSize = dip2px(context, 200);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background always spans the whole sweep; the progress arc is drawn over it from the
        // same start angle.
        canvas.drawArc(mRectF, startAngle, sweepAngle, false, bgPaint);
        //mRectF.width()是圆弧的直径，除以2得到半径
        float radiusWidth = mRectF.width() / 2;
        //渐变只在第一次绘制时创建
        if (sweepGradient == null) {
            float x = (mRectF.left + mRectF.right) / 2;
            float y = (mRectF.top + mRectF.bottom) / 2;
            int space = 30;
            // The gradient is turned so its position 0 sits 30 degrees before the arc start. The
            // round cap that pokes out before the start then falls in the solid first-colour band
            // rather than wrapping round to the last colour.
            int rotateAngle = startAngle - space;
            // The fraction of a full turn where the middle colour sits, at the progress end.
            // Example: progress 50 of 100 and sweep 154 give (77 + 30) / 360 ≈ 0.297.
            float endAngle = (progress * sweepAngle / maxProgress * 1.0f + space * 1.0f) / 360;
            LogUtil.i(TAG + "startAngle=" + startAngle + ",sweepEndPosition=" + endAngle);
            float[] positions = new float[]{0, space * 1.0f / 360, endAngle, 1};
            sweepGradient = new SweepGradient(x, y, progressColors, positions);
            //向左旋转space的角度,再移动startAngle角度
            Matrix matrix = new Matrix();
            matrix.setRotate(rotateAngle, x, y);
            sweepGradient.setLocalMatrix(matrix);
            progressPaint.setShader(sweepGradient);
        }
        canvas.drawArc(mRectF, startAngle, progressSweepAngle, false, progressPaint);

        // Subtracting 180 flips cosine and sine, so the two lines below place the point at radius
        // R from the circle's centre. Example: at startAngle 193 with no progress, ax1 = 13 and
        // the anchor sits at the left end of the arc.
        double ax1 = startAngle + progressSweepAngle - 180;

        double x1 = Math.cos(Math.toRadians(ax1));
        double y1 = Math.sin(Math.toRadians(ax1));
        // The circle's centre lies at radius + anchorBgRadius inside the rectangle, which matches
        // mRectF's offset; xDiff then undoes the same horizontal shift applied to mRectF.
        double tempX = radiusWidth - x1 * radiusWidth + anchorBgRadius;
        double tempY = radiusWidth - y1 * radiusWidth + anchorBgRadius;
        canvas.drawCircle((float) tempX - xDiff, (float) tempY, anchorRadius, anchorPaint);
        // The larger background circle is drawn second, so it lies on top of the anchor, which
        // shows through only as far as that colour's alpha allows.
        canvas.drawCircle((float) tempX - xDiff, (float) tempY, anchorBgRadius, anchorBgPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // k is the distance from the circle's centre to the chord, from r = w²/(8h) + h/2.
        // Example: width 200 and height 80 give k = 22.5 and r = 102.5.
        float k = (circleWidth * circleWidth - 4 * circleHeight * circleHeight) / (8 * circleHeight);
        float r = k + circleHeight;
        // The half-angle is asin(100 / 102.5) ≈ 77.3°, truncated to 77, so startAngle becomes 193
        // and the sweep 154, which centres the arc on the top of the circle.
        double angle = Math.toDegrees(Math.asin(circleWidth / 2 / r));
        int halfAngle = (int) angle;
        startAngle = 90 - halfAngle;
        startAngle = startAngle + 180;
        sweepAngle = halfAngle * 2;
        double xTemp = r + anchorBgRadius;
        double rk = Math.sqrt(xTemp * xTemp - k * k);
        // The view is sized to the chord width plus room for the anchor circle on both sides. Its
        // height is the arc height plus one anchor background radius above and below, each rounded
        // to the nearest pixel.
        int xAxis = (int) ((circleWidth / 2 + anchorBgRadius) * 2 + 0.5);
        int yAxis = (int) (circleHeight + anchorBgRadius + 0.5 + anchorBgRadius);
        // How far the full circle reaches past each end of the chord; shifting left by it centres
        // the chord in the view. Example: 102.5 - 100 = 2.5.
        xDiff = r - circleWidth / 2;
        LogUtil.i(TAG + "xDiff=" + xDiff);
        //画布尺寸
        setMeasuredDimension(xAxis, yAxis);

        int min = Math.min(xAxis, yAxis);

        // mRectF is updated only when the view is at least two bar widths in both directions;
        // otherwise it keeps its earlier bounds.
        if (min >= barWidth * 2) {
            float rTemp = anchorBgRadius - barWidth / 2;
            // rTemp + barWidth / 2 equals anchorBgRadius, so the circle's bounding box starts one
            // anchor radius in from the top and left edges, minus xDiff horizontally.
            mRectF.set(rTemp + barWidth / 2 - xDiff, rTemp + barWidth / 2,
                    rTemp + barWidth / 2 + 2 * r - xDiff, rTemp + barWidth / 2 + 2 * r);
        }
    }

    private int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
            LogUtil.i("circle_bar=EXACTLY");
        } else if (specMode == MeasureSpec.AT_MOST) {
            LogUtil.i("circle_bar=AT_MOST");
            result = Math.min(result, specSize);
        } else {
            LogUtil.i("circle_bar=defaultSize");
        }
        return result;
    }

    /**
     * 动画类
     */
    public class CircleBarAnim extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Example: sweep 154, progress 50 of 100 and time 0.5 give a drawn sweep of 38.5
            // degrees.
            progressSweepAngle = sweepAngle * interpolatedTime * progress / maxProgress;
            // postInvalidate schedules the redraw that onDraw uses to pick up the new sweep.
            postInvalidate();
            if (onAnimationListener != null) {
                onAnimationListener.howToChangeText(interpolatedTime, progress, maxProgress);
            }
        }
    }


    /**
     * 这里没有处理padding
     *
     * @param angle              角度百分比
     * @param anchorToSweepAngle 锚点到弧的距离,dp
     * @return
     */
    public float getAngleY(float angle, int anchorToSweepAngle) {
        // rb is the outer-edge radius and ra is the offset, so rb + ra is the circle centre's y
        // inside the view.
        float rb = mRectF.width() / 2 + barWidth / 2;//弧外沿半径
        float ra = anchorBgRadius - barWidth / 2;
        // angle is a fraction of the sweep; 0 maps to the start of the arc and 1 to its end.
        float coverAngle = startAngle - 180 + angle * sweepAngle;
        LogUtil.i(TAG + "coordA=" + coverAngle);
        float coordY = (float) Math.sin(Math.toRadians(coverAngle)) * (rb + dip2px(getContext(), anchorToSweepAngle));
        LogUtil.i(TAG + "coordY=" + coordY);
        float tempR = rb + ra;
        LogUtil.i(TAG + "tempR=" + tempR + ",=" + circleWidth);
        LogUtil.i(TAG + "mRectF.width()/2=" + (mRectF.width() / 2));
        // Example: angle 0.5 with startAngle 193 and sweep 154 gives 90°, so the result is ra
        // minus the dp offset, i.e. that far above the arc's top.
        return tempR - coordY;
    }


    /**
     * 这里没有处理padding
     *
     * @param angle              角度百分比
     * @param anchorToSweepAngle 锚点到弧的距离,dp
     * @return
     */
    public float getAngleX(float angle, int anchorToSweepAngle) {
        float rb = mRectF.width() / 2 + barWidth / 2;//弧外沿半径
        float ra = anchorBgRadius - barWidth / 2;
        float coordA = startAngle - 180 + angle * sweepAngle;
        float coordX = (float) Math.cos(Math.toRadians(coordA)) * (rb + dip2px(getContext(), anchorToSweepAngle));

        // Same construction as getAngleY using cosine, with xDiff removed to match the shifted
        // rectangle.
        return (float) (rb - coordX + ra) - xDiff;
    }


    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
