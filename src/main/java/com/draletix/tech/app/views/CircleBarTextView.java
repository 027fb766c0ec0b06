/*
 * A text view that paints a gradient-filled disc and a gradient ring behind its own text. init
 * reads two colour pairs, the ring-to-disc gap and the ring stroke width from XML and prepares one
 * paint for each layer. onDraw derives both radii from the view width, builds each LinearGradient
 * on the first draw and keeps it on its paint, then draws the disc, the ring and finally the text
 * through super.onDraw. setBgShow and setRingShow toggle the two layers, and dip2px is a
 * standalone density conversion.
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

import androidx.appcompat.widget.AppCompatTextView;

import com.draletix.tech.app.R;

public class CircleBarTextView extends AppCompatTextView {

    /**
     * Start and end colours of the disc gradient. The end colour defaults to the start colour, so
     * setting one colour gives a flat fill.
     */
    private int[] bgColors;
    private int[] ringColors;
    private Paint mPaintBg;//背景绘制
    private Paint mPaintRing;//环形绘制
    private LinearGradient linearGradientBg;//背景的渐变颜色，类
    private LinearGradient linearGradientRing;//环形的渐变颜色，类
    private float mPaddingRing2Bg;//环形与背景的距离
    private float mRingStrokeWidth;//进度条的宽度
    private float mRadiusBg; //计算出来的背景的半径
    private float mRadiusRing;//计算出来的进度条半径
    private boolean mIsBgShow = true;//默认背景显示
    private boolean mIsRingShow = true;//默认圆环显示

    /**
     * 构造方法 不用动
     * @param context
     * @param attrs
     */
    public CircleBarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    /**
     * 初始化参数
     * @param context
     * @param attrs
     */
    private void init(Context context,AttributeSet attrs) {


        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.CircleTextView);
        //获取添加属性
        int ringColor1 = array.getColor(R.styleable.CircleTextView_ring_color1, Color.RED);//获取颜色1——圆环颜色1
        // Defaulting to ringColor1 makes a single configured ring colour produce a uniform ring.
        int ringColor2 = array.getColor(R.styleable.CircleTextView_ring_color2, ringColor1);//获取颜色2——圆环颜色2

        //保存圆环颜色
        ringColors = new int[]{ringColor1,ringColor2};

        int circleBackgroundColor1 = array.getColor(R.styleable.CircleTextView_circle_bg_color1,Color.RED);
        int circleBackgroundColor2 = array.getColor(R.styleable.CircleTextView_circle_bg_color2,circleBackgroundColor1);

        //保存背景颜色
        bgColors = new int[]{circleBackgroundColor1,circleBackgroundColor2};

        //两个圆之间的距离
        mPaddingRing2Bg = array.getDimension(R.styleable.CircleTextView_padding_ring_bg,0);
        //圆环的宽度
        mRingStrokeWidth = array.getDimension(R.styleable.CircleTextView_ring_stroke_width,0);
        array.recycle();
        //背景画笔
        mPaintBg = new Paint();
        mPaintBg.setColor(circleBackgroundColor1);
        mPaintBg.setStyle(Paint.Style.FILL);
        mPaintBg.setAntiAlias(true);// 设置画笔的锯齿效果
        //圆环画笔
        mPaintRing = new Paint();
        mPaintRing.setColor(ringColor1);
        mPaintRing.setStyle(Paint.Style.STROKE);//绘制一个空心的圆环
        // A stroke is centred on the circle's path, which is why onDraw subtracts half the stroke
        // width when it sizes the radii.
        mPaintRing.setStrokeWidth(mRingStrokeWidth);//设置画笔的宽度
        mPaintRing.setAntiAlias(true);// 设置画笔的锯齿效果

    }

    /**
     * onMeasure用来测量自身的控件大小，默认情况imageView和TextView的测量宽高的流程
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size comes entirely from normal TextView measurement; both circles adapt to whatever
        // width results.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        //先获取到中心点
        float centerX = getWidth()/2;
        // The int division truncates: a width of 201 puts the centre at x 100.
        float centerY = getHeight()/2;

        //计算半径——【测量宽度】
            mRadiusRing = getWidth()/2-mRingStrokeWidth/2;
            mRadiusBg = mRadiusRing-mPaddingRing2Bg-mRingStrokeWidth/2;

        //判断是否处理过，颜色空对象
        if (linearGradientRing==null)
        {
            //呈45度渐变
            double x1 = mRadiusRing+mRingStrokeWidth/2;//外圆半径
            // x1 is half the width, so it serves both as the outer radius and as the centre's x
            // coordinate.
            double y1 = centerY;//中心点纵坐标

            // The endpoints lie on the 45° diagonal through the centre (r, cy). With outer radius r
            // = 100, the gradient runs from (29.3, 170.7) to (170.7, 29.3), bottom-left to
            // top-right.
            float ringx1 = (float) (x1-x1/Math.sqrt(2));//渲染点在正弦线上面的符合三角形
            float ringY1 = (float) (x1/Math.sqrt(2)+y1);//渲染点在正弦线上面的符合三角形

            float ringX2 = (float) (x1/Math.sqrt(2)+x1);//渲染点在正弦线上面的符合三角形
            float ringY2 = (float) (y1-x1/Math.sqrt(2));//渲染点在正弦线上面的符合三角形

            //设置圆环圆环线性渐变
            linearGradientRing = new LinearGradient(ringx1,ringY1,ringX2,ringY2,ringColors,null, Shader.TileMode.CLAMP);
            //设置渐变色
            mPaintRing.setShader(linearGradientRing);
        }

        //判断是否处理
        if(linearGradientBg==null)
        {
            // The background gradient runs horizontally across the disc's diameter, with half the
            // width as both its centre x and its y. Width 200 with disc radius 86 spans x 14 to
            // 186 at y 100.
            float bgX1 = mRadiusRing+mRingStrokeWidth/2-mRadiusBg;
            float bgY1 = mRadiusRing+mRingStrokeWidth/2;
            float bgX2 = mRadiusRing+mRingStrokeWidth/2+mRadiusBg;
            float bgY2 = mRadiusRing+mRingStrokeWidth/2;

            //设置背景的渐变
            linearGradientBg = new LinearGradient(bgX1,bgY1,bgX2,bgY2,bgColors,null,Shader.TileMode.CLAMP);
            mPaintBg.setShader(linearGradientBg);
        }

        //判断是否绘制背景
        if (mIsBgShow)
        {
            // The disc is drawn before the ring so the ring stays visible over it.
            canvas.drawCircle(centerX,centerY,mRadiusBg,mPaintBg);
        }

        //判断是否显示圆环
        if (mIsRingShow)
        {
            canvas.drawCircle(centerX,centerY,mRadiusRing,mPaintRing);
        }

        // Calling super last paints the text over both circles.
        super.onDraw(canvas);//最后绘制文字
    }



    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.625 gives
        // 26.75, which becomes 26.
        return (int) (dpValue * scale + 0.5f);
    }

    // 背景标志位
    public void setBgShow(boolean isShow) {
        mIsBgShow = isShow;
        // postInvalidate can be called from threads other than the UI thread, and it triggers
        // onDraw with the new flag.
        postInvalidate();
    }

    // 是否绘制环形标志
    public void setRingShow(boolean isShow) {
        mIsRingShow = isShow;
        // Hiding the ring does not change either radius; both are still derived from the width and
        // stroke.
        postInvalidate();
    }



}
