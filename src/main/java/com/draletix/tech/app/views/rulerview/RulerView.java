/*
 * Draws a horizontal ruler whose ticks scroll past a fixed center, and turns horizontal drags into
 * changes of an integer value. Touch events go to a RulerViewScroller, which calls back through
 * scrollingListener. doScroll adds up the pixel offset, turns each whole tick spacing into one
 * step of mCurrentValue, and redraws. The value is stored divided by mScaleBase, while min, max,
 * labels, getCurrentValue and listener callbacks use raw units. When scrolling ends, onJustify
 * passes the leftover offset back to the scroller, and outOfRange starts a return scroll if the
 * value left the range.
 */
package com.draletix.tech.app.views.rulerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.draletix.tech.app.R;

public class RulerView extends View{


    /**
     * Only values that are multiples of this get a tick; multiples of 10 among them become major
     * ticks with labels.
     */
    public static final int MOD_TYPE_SCALE = 5;
    /**最大刻度颜色*/
    public int mMaxScaleColor;
    /**中间刻度颜色*/
    public int mMidScaleColor;
    /**最小刻度颜色*/
    public int mMinScaleColor;

    /**当前值*/
    public int mCurrentValue;
    /**所能显示的最小值*/
    public int mMinValue;
    /**所能显示的最大值*/
    public int mMaxValue;
    /**测量结果值对应的基准值*/
    public int mScaleBase = 1;
    /** 刻度间隔 */
    private int mScaleSpace;
    /** 刻度文字颜色 */
    public int mScaleValueColor;
    /** 最大刻度高度 */
    private int mMaxScaleHeight;
    /** 最大刻度 宽*/
    public float mMaxScaleWidth;
    /** 中间刻度 高*/
    private int mMidScaleHeight;
    /** 中间刻度 宽*/
    public float mMidScaleWidth;
    /** 最小刻度 高*/
    private int mMinScaleHeight;
    /** 最小刻度 宽*/
    public float mMinScaleWidth;
    /** 刻度文字大小 */
    public float mScaleValueSize;

    /**
     * Whether major ticks show their raw-unit label, which is the tick value times mScaleBase.
     */
    public boolean isShowScaleValue;
    /**
     * When true, a label's alpha falls with its distance from the center (see getAlpha); when
     * false, every label uses alpha 122.
     */
    public boolean isScaleGradient;
    /**
     * Fractions of the available height (height minus vertical padding) that onSizeChanged turns
     * into tick heights in pixels, e.g. 0.3 of 200 px gives 60.
     */
    public float mMaxScaleHeightRatio;
    public float mMidScaleHeightRatio;
    public float mMinScaleHeightRatio;

    /**
     * Turns touch events into onStarted, onScroll, onJustify and onFinished calls on
     * scrollingListener.
     */
    private RulerViewScroller scroller;
    private Paint mScalePaint;
    private TextPaint mScaleValuePaint;
    private Paint mMiddleImgPaint;
    private float mTpDesiredWidth;


    /** scrolling offset */
    private int scrollingOffset;


    /** Scrolling listener */
    RulerViewScroller.ScrollingListener scrollingListener = new RulerViewScroller.ScrollingListener(){

        // Marks a gesture as under way, so onFinished reports the end at most once and only for a
        // scroll that started.
        public void onStarted() {
            isScrollingPerformed = true;
            if (onWheelListener != null) {
                onWheelListener.onScrollingStarted(RulerView.this);
            }
        }
        
        // Each distance is in pixels and goes to doScroll, which moves the value.
        public void onScroll(int distance) {
            doScroll(distance);
        }
        
        public void onFinished() {
            // While the value is outside the range, outOfRange has already started a return
            // scroll, so the finish callback and the offset reset wait for a later call.
            if (outOfRange()) return;
            if (isScrollingPerformed){
                if(onWheelListener != null){
                    onWheelListener.onScrollingFinished(RulerView.this);
                }
                isScrollingPerformed = false;
            }
            // Clears the leftover pixel offset so the current value sits exactly at the center.
            scrollingOffset = 0;
            invalidate();
        }

        public void onJustify() {
            if (outOfRange()) return;
            // Picks the scroll distance from the leftover offset. With spacing 10, an offset of -7
            // passes 3 (space + offset), 7 passes -3 (offset - space), and 4 passes 4. Offsets of
            // 1 pixel or less are left alone.
            if (Math.abs(scrollingOffset) > 1) {
            	if(scrollingOffset < -mScaleSpace/2){
					scroller.scroll(mScaleSpace+scrollingOffset, 0);
				}else if(scrollingOffset > mScaleSpace/2){
					scroller.scroll(scrollingOffset - mScaleSpace, 0);
				}else{
					scroller.scroll(scrollingOffset, 0);
				}
            }
        }
    };

    /**
     * Receives start, finish and value-change callbacks; it may be null.
     */
    private OnRulerViewScrollListener onWheelListener;
    private float mDownFocusX;
    private float mDownFocusY;
    /**
     * Set on the first mostly horizontal move, so the parent is asked only once per gesture not to
     * intercept.
     */
    private boolean isDisallowIntercept;
    private boolean isScrollingPerformed;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes missing from XML fall back to the defaults below, which are raw pixels for
        // dimensions.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerView);

        mMaxScaleColor = a.getColor(R.styleable.RulerView_rWMaxScaleColor, Color.BLACK);
        mMidScaleColor = a.getColor(R.styleable.RulerView_rWMidScaleColor, Color.BLACK);
        mMinScaleColor = a.getColor(R.styleable.RulerView_rWMinScaleColor, Color.BLACK);
        mMaxScaleColor = a.getColor(R.styleable.RulerView_rWMaxScaleColor, Color.BLACK);
        mScaleValueColor = a.getColor(R.styleable.RulerView_rWScaleValueColor, Color.BLACK);


        mMaxScaleWidth = a.getDimensionPixelSize(R.styleable.RulerView_rWMaxScaleWidth,15);
        mMidScaleWidth = a.getDimensionPixelSize(R.styleable.RulerView_rWMidScaleWidth,12);
        mMinScaleWidth = a.getDimensionPixelSize(R.styleable.RulerView_rWMinScaleWidth,10);


        mScaleValueSize = a.getDimensionPixelSize(R.styleable.RulerView_rWScaleValueSize,12);

        mScaleSpace = a.getDimensionPixelSize(R.styleable.RulerView_rWScaleSpace,10);

        mMaxScaleHeightRatio = a.getFloat(R.styleable.RulerView_rWMaxScaleHeightRatio,0.3f);
        mMidScaleHeightRatio = a.getFloat(R.styleable.RulerView_rWMidScaleHeightRatio,0.2f);
        mMinScaleHeightRatio = a.getFloat(R.styleable.RulerView_rWMinScaleHeightRatio,0.1f);

        isShowScaleValue = a.getBoolean(R.styleable.RulerView_rWIsShowScaleValue,true);
        isScaleGradient = a.getBoolean(R.styleable.RulerView_rWIsScaleGradient,true);
        
        mMaxValue = a.getInteger(R.styleable.RulerView_rWMaxValue, 100);
        mMinValue = a.getInteger(R.styleable.RulerView_rWMinValue, 0);
        mScaleBase = a.getInteger(R.styleable.RulerView_rWScaleBase, 1);
        mCurrentValue = a.getInteger(R.styleable.RulerView_rWCurrentValue,0);
        // Clamps the raw XML value and stores it divided by mScaleBase, so min, max and base must
        // be read first, as they are above.
        setCurrentValue(mCurrentValue);
        a.recycle();

        mScalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScalePaint.setStyle(Paint.Style.STROKE);
        mScalePaint.setAntiAlias(true);

        mScaleValuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mScaleValuePaint.setColor(mScaleValueColor);
        mScaleValuePaint.setTextSize(mScaleValueSize);
        mScaleValuePaint.setTextAlign(Paint.Align.CENTER);
        mScaleValuePaint.setStrokeCap(Paint.Cap.ROUND);
        mTpDesiredWidth = Layout.getDesiredWidth("0", mScaleValuePaint);

        mMiddleImgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMiddleImgPaint.setStyle(Paint.Style.STROKE);
        mMiddleImgPaint.setAntiAlias(true);

        scroller = new RulerViewScroller(context, scrollingListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measureWidthSize(widthMeasureSpec);
        int heightSize = measureHeightSize(heightMeasureSpec);
        setMeasuredDimension(widthSize,heightSize);
    }

    private int measureHeightSize(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Unless the parent fixes the height, the view asks for padding plus twice the label text
        // size, capped at the offered size under AT_MOST; 12 px text with 8 px padding gives 32.
        if(mode != MeasureSpec.EXACTLY){
            float value = getPaddingTop() + getPaddingBottom() + mScaleValuePaint.getTextSize()*2;

            if(mode == MeasureSpec.AT_MOST){
                heightSize = Math.min((int) value,heightSize);
            }else{
                heightSize = (int) value;
            }
        }
        return heightSize;
    }

    private int measureWidthSize(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Without an exact width the view asks for 400 px, capped at the offered size under
        // AT_MOST.
        if(mode != MeasureSpec.EXACTLY){
            if(mode == MeasureSpec.AT_MOST){
                widthSize = Math.min(400,widthSize);
            }else{
                widthSize = 400;
            }
        }
        return widthSize;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero-size passes are skipped, so the earlier tick heights are kept.
        if(w == 0 || h == 0) return;

        int availableHeight = h - getPaddingTop() - getPaddingBottom();
        mMaxScaleHeight = ((int) (mMaxScaleHeightRatio * availableHeight));
        mMidScaleHeight = ((int) (mMidScaleHeightRatio * availableHeight));
        mMinScaleHeight = ((int) (mMinScaleHeightRatio * availableHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        drawScaleLine(canvas, availableWidth, availableHeight);
    }

    private void drawScaleLine(Canvas canvas, int mDrawWidth, int mDrawHeight) {
        // Sets the number of ticks drawn on each side: half the width in tick spacings rounded up,
        // plus 2 to cover ticks entering at the edges; 400 px at spacing 10 gives 22.
        drawScaleLine(canvas, (int) Math.ceil(mDrawWidth / 2f / mScaleSpace) + 2, scrollingOffset, mCurrentValue, mDrawWidth, mDrawHeight);
    }

    private void drawScaleLine(Canvas canvas, int scaleNum, int distanceX, int currValue, int mDrawWidth, int mDrawHeight) {
        // Vertical reference for ticks, labels and the top line.
        int dy = mDrawHeight/2 - getPaddingBottom();

        for(int i = 0;i<scaleNum; i++){
            // Tick i right of center shows currValue + i, and scrollingOffset shifts every tick by
            // the same sub-spacing amount.
            float scaleCenterDrawX = getPaddingLeft() + i * mScaleSpace + mDrawWidth / 2f + distanceX;
            // Ticks are limited to the right edge and to mMinValue/mScaleBase through
            // mMaxValue/mScaleBase, because values here are in base units.
            int scaleCenterValue = i + currValue;

            // draw Scale line
            // Right scale line
            if(scaleCenterDrawX <= getPaddingLeft() + mDrawWidth && scaleCenterValue >= mMinValue /mScaleBase && scaleCenterValue <= mMaxValue /mScaleBase){
                drawScaleLine(canvas, scaleCenterValue, scaleCenterDrawX, dy, scaleNum, i);
            }
            // Top line segment from this tick to the next one on the right, widened by half the
            // stroke at each end so segments join; skipping the max value stops the line at the
            // last tick.
            if(scaleCenterValue < mMaxValue /mScaleBase && scaleCenterValue >= mMinValue /mScaleBase) {
                drawTopLine(canvas, scaleCenterDrawX-mMaxScaleWidth/2, dy - mMaxScaleHeight / 2,
                        scaleCenterDrawX+mScaleSpace+mMaxScaleWidth/2, dy - mMaxScaleHeight / 2);
            }
            // Left scale line
            scaleCenterDrawX = getPaddingLeft() + mDrawWidth / 2f - i * mScaleSpace + distanceX;
            // Mirror pass for the left side: tick i shows currValue - i. At i = 0 both passes draw
            // the center tick.
            scaleCenterValue = currValue - i;
            if(scaleCenterDrawX > getPaddingLeft() && scaleCenterValue >= mMinValue /mScaleBase && scaleCenterValue <= mMaxValue /mScaleBase){
                drawScaleLine(canvas, scaleCenterValue, scaleCenterDrawX, dy, scaleNum, i);
            }

            if(scaleCenterValue >= mMinValue /mScaleBase && scaleCenterValue < mMaxValue /mScaleBase) {
                drawTopLine(canvas, scaleCenterDrawX-mMaxScaleWidth/2, dy - mMaxScaleHeight / 2,
                        scaleCenterDrawX+mScaleSpace+mMaxScaleWidth/2, dy - mMaxScaleHeight / 2);
            }
        }
    }

    // draw top and left-right alignment line
    private void drawTopLine(Canvas canvas, float sx, float sy, float ex, float ey) {
        // The top line uses the major-tick color and width.
        mScalePaint.setColor(mMaxScaleColor);
        mScalePaint.setStrokeWidth(mMaxScaleWidth);
        canvas.drawLine(sx, sy, ex, ey, mScalePaint);
    }

    public void drawScaleLine(Canvas canvas, int value, float dx, int dy, int scaleNum, int index) {

        // Values not divisible by MOD_TYPE_SCALE draw nothing, so 20 is major, 25 middle, and 21
        // to 24 are blank.
        if(value % MOD_TYPE_SCALE != 0) {
            return;
        }
        // draw Heigher line
        if(value % 10 == 0) {
            // Major ticks run from the top line down to a quarter of the max height below dy;
            // middle ticks stop at dy, so every tick shares the same top.
            drawScaleLine(canvas, mMaxScaleWidth, mMaxScaleColor, dx, dy-mMaxScaleHeight/2, dx, dy+mMaxScaleHeight/4);
            if(isShowScaleValue){
                mScaleValuePaint.setAlpha(getAlpha(scaleNum,index));
                // Shows the raw value with its baseline 5 dp below dy + half the max height; alpha
                // comes from the tick's distance index.
                canvas.drawText(String.valueOf(value* mScaleBase), dx, dy+mMaxScaleHeight/2+ QMUIDisplayHelper.dp2px(getContext(),5), mScaleValuePaint);
            }
        } else{// Middle scale line
            drawScaleLine(canvas, mMidScaleWidth, mMidScaleColor, dx, dy-mMaxScaleHeight/2, dx, dy);
        }
    }

    private void drawScaleLine(Canvas canvas, float strokeWidth, int scaleColor, float sx, float sy, float ex, float ey) {
        // The paint is shared, so stroke width and color are set before every line.
        mScalePaint.setStrokeWidth(strokeWidth);
        mScalePaint.setColor(scaleColor);
        canvas.drawLine(sx, sy, ex, ey, mScalePaint);
    }

    private int getAlpha(int halfCount,int index){
        if(isScaleGradient){
            // Divides first in integers: with halfCount 22, 255/22 = 11, so index 0 gives 242 and
            // index 21 gives 11.
            return (255/(halfCount))*(halfCount-index);
        }else{
            return 122;
        }
    }

    private int getColor(int halfCount,int index){

        if(index == halfCount / 2){
            return Color.parseColor("#01DEB3");
        }
        return mMaxScaleColor;
    }


    /**
     * The check uses base units: with base 5, a value of 3 gives 0 and stores 0, while 10 is
     * stored as 10 in raw units.
     */
    public void setMinValue(int value){
        int min = value / mScaleBase;
        this.mMinValue = min < 1 ? 0 : value;
        setCurrentValue(mCurrentValue);
        invalidate();
    }

    /**
     * Non-positive maximums are ignored, but the view still redraws.
     */
    public void setMaxValue(int maxValue){
        if(maxValue > 0) {
            mMaxValue = maxValue;
            setCurrentValue(mCurrentValue);
        }
        invalidate();
    }

    /**
     * Does not redraw or re-clamp; the new spacing applies at the next draw.
     */
    public void setScaleSpace(int argScaleSpance) {
        this.mScaleSpace = argScaleSpance;
    }

    /**
     * The base changes how the stored value maps back to raw units in labels, getCurrentValue and
     * callbacks; no redraw happens here.
     */
    public void setScaleBase(int argScaleBase) {
        this.mScaleBase = argScaleBase;
    }

    public int getCurrentValue()
    {
        // Converts back to raw units and clamps to 0..mMaxValue; with base 5, a stored 7 returns
        // 35 if the max is at least 35.
        int curVal = Math.max(0, this.mCurrentValue* mScaleBase);
        return Math.min(curVal, mMaxValue);
    }

    public void setCurrentValue(int currentValue) {
        // Clamps in order: negative to 0, then up to min, then down to max, so max wins if min
        // exceeds it. The result is stored divided by mScaleBase, e.g. 37 with base 5 becomes 7.
        if (currentValue < 0) currentValue = 0;
        if (currentValue <= mMinValue) currentValue = mMinValue;
        if (currentValue >= mMaxValue) currentValue = mMaxValue;

        this.mCurrentValue = currentValue/ mScaleBase;
        invalidate();
    }


    /**
     * Compares the stored value with the bounds in base units. With spacing 10, min 0 and stored
     * -2, offset is -20 and the scroller gets scroll(20, 100).
     */
    private boolean outOfRange(){
        int offset = 0;
    	if(mCurrentValue< mMinValue / mScaleBase){
    		offset = (mCurrentValue - mMinValue / mScaleBase) * mScaleSpace;
    	}else if(mCurrentValue> mMaxValue / mScaleBase){
    		offset = (mCurrentValue - mMaxValue / mScaleBase) * mScaleSpace;
    	}
        if(offset != 0){
        	// Clears the leftover offset before the return scroll starts.
        	scrollingOffset = 0;
        	scroller.scroll(-offset, 100);
            return true;
        }else{
            return false;
        }
    }

    private void doScroll(int delta) {
        // scrollingOffset keeps only the pixels not yet turned into whole ticks.
        scrollingOffset += delta;

        //刻度变化量
        int yScaleCount = scrollingOffset /mScaleSpace;

        //修改刻度 当刻度只为0时 缓慢手指（过短的时候）以及中间抖动时刻度可能没变但是偏移量已经改变
        if(yScaleCount != 0){
            // The old value in raw units, clamped to min..max, so the listener sees in-range
            // values even while the ruler overshoots.
            int beforeOutRange = Math.min(Math.max(mMinValue, mCurrentValue* mScaleBase), mMaxValue);
            // With spacing 10 and offset 23, two ticks pass: the value drops by 2 and the offset
            // keeps 3. Division truncates toward zero, so -23 raises the value by 2 and keeps -3.
            mCurrentValue -= yScaleCount;
            //移动了刻度后 应该扣除该刻度变化带来的偏移量变化
            scrollingOffset -= yScaleCount*mScaleSpace;

            if (onWheelListener != null){
                int afterOutRange = Math.min(Math.max(mMinValue, mCurrentValue* mScaleBase), mMaxValue);
                // Both values reach the listener as decimal strings, and only when at least one
                // tick has passed.
                onWheelListener.onChanged(this, beforeOutRange + "", afterOutRange + "");
            }
        }
        // Redraws on every delta, since the offset moves even when the value does not.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled ruler consumes touches but ignores them.
        if (!isEnabled()) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownFocusX = event.getX();
                mDownFocusY = event.getY();

                break;
            case MotionEvent.ACTION_MOVE:
                // Only the first mostly horizontal move of a gesture asks the parent not to
                // intercept, so vertical drags still reach a scrolling parent.
                if(!isDisallowIntercept && Math.abs(event.getY() - mDownFocusY) < Math.abs(event.getX() - mDownFocusX)) {
                    isDisallowIntercept = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Returns interception to the parent when the gesture ends.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                isDisallowIntercept = false;
                break;
        }
        // Every event, including those handled above, goes to the scroller, and its result is
        // returned.
        return scroller.onTouchEvent(event);
    }
    
    /**
     * The callbacks fire from scrollingListener and doScroll; onChanged receives String values
     * clamped to the raw range.
     */
    public interface OnRulerViewScrollListener<T> {
        /**
         * 滑动开始
         * @param ruler The current ruler
         */
        void onScrollingStarted(RulerView ruler);
        
        /**
         * 滑动完毕
         *
         * @param ruler The current ruler
         */
        void onScrollingFinished(RulerView ruler);

        /**
         * 值改变
         *
         * @param ruler
         * @param oldValue
         * @param newValue
         */
        void onChanged(RulerView ruler,T oldValue,T newValue);
    }

    /**
     * Passing null stops callbacks, since each call site checks for null.
     */
    public void setScrollingListener(OnRulerViewScrollListener listener) {
        this.onWheelListener = listener;
    }
}
