/*
 * Draws each day cell of a month calendar grid as a circle. onPreviewHook sizes the circle radius
 * from the cell size, and the draw hooks then reuse it. Days with a scheme get a solid disc in the
 * scheme colour, but only when they belong to the shown month. The selected day gets a blue ring
 * just outside that disc. Day numbers are drawn with a paint picked from selection, scheme, today
 * and month membership.
 */
package com.draletix.tech.app.views.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 圆形展示模式
 */
public class WomanMonthView extends MonthView {

    /**
     * Circle radius in pixels, shared by the disc and the selection ring.
     */
    private int mRadius;

    public WomanMonthView(Context context) {
        super(context);
        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before the multiply, so the result truncates: min(100, 80) gives
        // 80 / 5 * 2 = 32, and 78 gives 15 * 2 = 30 rather than 31.2.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Fill style makes scheme marks solid discs, not outlines.
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 如果需要点击Scheme没效果，则return true
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // A stroke is centred on its path, so adding half the width keeps the ring's inner edge on
        // mRadius. With mRadius 32 and 2dp = 6px, the radius is 35 and the ring spans 32 to 38.
        float stokeWidth = QMUIDisplayHelper.dp2px(getContext(), 2);
        float radius = mRadius + stokeWidth / 2;
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setColor(0xFF007AFF);
        mSelectedPaint.setStrokeWidth(stokeWidth);
        canvas.drawCircle(cx, cy, radius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Days from neighbouring months shown in the grid get no disc even if they have a scheme.
        if (calendar.isCurrentMonth()){
            canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baseLine = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        if (isSelected) {
            if (hasScheme) {
                // A selected day's disc is drawn here in its own scheme colour, before the text,
                // so the number stays on top.
                mSchemePaint.setColor(calendar.getSchemeColor());
                onDrawScheme(canvas, calendar, x, y);
            }
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx, baseLine, mSelectTextPaint);

        } else if (hasScheme) {
            // Text on a disc is forced white, but today and other-month days still use their own
            // paints.
            mSchemeTextPaint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx, baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx, baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }
}
