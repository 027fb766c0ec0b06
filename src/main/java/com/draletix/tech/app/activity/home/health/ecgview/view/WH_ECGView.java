/*
 * Draws a horizontally scrollable ECG trace over a dotted grid from a list of sample strings.
 * setData stores the samples and type, and reruns the layout calculations when the view already
 * has a width. onLayout derives grid counts, point spacing and the scroll limit, and onDraw paints
 * the grid and then the wave. Horizontal drags collect in x_change, which the next draw folds into
 * the clamped offset x_changed. Data must be set before the first layout, since onLayout reads the
 * sample count.
 */
package com.draletix.tech.app.activity.home.health.ecgview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.draletix.tech.app.R;

import java.util.ArrayList;

/**
 * 心电图
 */
public class WH_ECGView extends View {
    private int dataNum_per_grid = 18;//每个大格中数据点数
    private float gap_grid;//栅格宽度
    private ArrayList<String> data_source;
    private int width;
    private int height;
    private int rect_high = 80;//波形最大高度
    private int grid_hori;//水平栅格数目
    private int grid_ver;//垂直栅格数目
    private float y_center;//中心线纵坐标
    private float gap_x;//波形点间隔
    private int data_num;//波形点数目
    private float rect_gap_x;//非饱和阶段波形间隔
    private float rect_width;//波形横向总宽度
    private float multiple_for_rect_width;//波形横向总宽度为页面宽度的倍数
    private int xori;
    /**
     * Sample type: 100 selects 18 points per grid and scaling by 1/16; any other value selects 80
     * points and scaling by 1/10.
     */
    private int mEcgLastType;
    private float offset_x_max;//最大偏移
    /**
     * Touch start point and scroll offset, kept separately by each instance of this view.
     */
    private float startX = 0;
    /**
     * x_change is drag distance not yet drawn; x_changed is the applied offset, kept between
     * offset_x_max and xori (0) by DrawECGWave.
     */
    private float x_change = 0;
    private float x_changed = 0;

    @SuppressLint("ResourceAsColor")
    public WH_ECGView(Context context) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.black));
    }

    public WH_ECGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundColor(getResources().getColor(R.color.black));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            xori = 0;

            // With gap_grid 30, type 100 gives gap_x = 30/18 ≈ 1.67 px per sample and other types
            // 30/80 = 0.375 px.
            if (mEcgLastType == 100) {
                dataNum_per_grid = 18;
            } else {
                dataNum_per_grid = 80;
            }

            gap_grid = 30;

            width = this.getWidth();
            height = this.getHeight();
            // Integer division: a 1080 wide, 600 high view gives 20 rows and 36 columns of 30 px
            // cells; DrawGrid splits the leftover pixels evenly on both sides.
            grid_hori = height / (int) gap_grid;
            grid_ver = width / (int) gap_grid;
            // Computed in integer arithmetic before the float store: height 600 gives (600 - 80) /
            // 2 = 260.
            y_center = (height - rect_high) / 2;
            gap_x = gap_grid / dataNum_per_grid;

            data_num = data_source.size();

            x_change = 0;
            x_changed = 0;
            // Negative when the trace is wider than the view: 5000 samples at 0.375 px span 1875
            // px, so on a 1080 px view the offset can go down to -795.
            offset_x_max = width - data_num * gap_x;
            rect_gap_x = ((float) width) / data_num;

            rect_width = ((float) width) * width / (data_num * gap_x);
            multiple_for_rect_width = width / rect_width;

            Log.e("json", "本页面宽： " + width + "  高:" + height);

        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.DrawGrid(canvas);//绘制网格线背景
        this.DrawECGWave(canvas);//绘制心电波形

    }

    //绘制网格
    @SuppressLint("ResourceAsColor")
    private void DrawGrid(Canvas canvas) {
        for (int i = 1; i < grid_hori + 2; i++) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getResources().getColor(R.color.limegreen));
            paint.setStrokeWidth((float) 1.0);
            Path path = new Path();
            // Rows start half the leftover height down, e.g. height 610 leaves 10 px so the first
            // line sits at 5; grid_hori + 1 lines close the last cell.
            path.moveTo(xori, (height - (grid_hori * gap_grid)) / 2 + gap_grid * (i - 1));
            path.lineTo(width, (height - (grid_hori * gap_grid)) / 2 + gap_grid * (i - 1));
            // Every fifth line is solid and the rest are dashed 1 px on, 5 px off; the column loop
            // below uses the same rule.
            if (i % 5 != 0) {
                paint.setPathEffect(new DashPathEffect(new float[]{1, 5}, 1));
            }
            canvas.drawPath(path, paint);
        }
        for (int i = 1; i < grid_ver + 2; i++) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getResources().getColor(R.color.limegreen));
            paint.setStrokeWidth((float) 1.0);
            Path path = new Path();
            path.moveTo((width - (grid_ver * gap_grid)) / 2 + gap_grid * (i - 1), 0);
            path.lineTo((width - (grid_ver * gap_grid)) / 2 + gap_grid * (i - 1), height);
            if (i % 5 != 0) {
                paint.setPathEffect(new DashPathEffect(new float[]{1, 5}, 1));
            }
            canvas.drawPath(path, paint);
        }
    }

    //绘制心电波形
    @SuppressLint("ResourceAsColor")
    private void DrawECGWave(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.red));
        paint.setStrokeWidth((float) 2.0);
        Path path = new Path();

        // Pending drag is applied once per draw and then cleared, so each move event's delta
        // counts only once.
        x_changed = x_changed + x_change;
        x_change = 0;

        // The clamp stops the trace scrolling right past its start or left past its end.
        if (x_changed > this.xori) {
            x_changed = this.xori;
        } else if (x_changed < offset_x_max) {
            x_changed = offset_x_max;
        }
        int start = 1;
        // 波形向左滑动后，xori + gap_x * j + x_changed < 0 的点在左边界之外，从第一个可见点开始绘制
        for (int j = 1; j < data_source.size(); j++) {
            if (xori + gap_x * j + x_changed >= 0) {
                // The path begins at x = 0 at the height of the first sample whose position is on
                // screen, so the line meets the left edge.
                path.moveTo(0, getY_coordinate(data_source.get(j)));
                start = j;
                break;
            }
        }
        // 超出右边界（width + gap_x）的点不绘制
        for (int j = start; j < data_source.size(); j++) {
            // One spare gap_x past the right edge keeps the last segment reaching the border.
            if (xori + gap_x * j + x_changed < width + gap_x) {
                path.lineTo(xori + gap_x * j + x_changed, getY_coordinate(data_source.get(j)));
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only the reference point is recorded here; the offset changes on move events.
                startX = event.getX();
                Log.e("onTouchEvent==>", "" + startX);
                break;

            case MotionEvent.ACTION_MOVE:
                // Adds the delta since the previous event and then moves the reference, so
                // repeated moves sum to the total drag.
                x_change += event.getX() - startX;
                startX = event.getX();
                Log.e("onTouchEvent x_change=>", x_change + ",getX==>" + event.getX());
                invalidate();
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the following move events
        // coming to this view.
        return true;
    }

    //将数据值转换为纵坐标
    private float getY_coordinate(String data) {
        int temp = 0;
        try {
            temp = Integer.parseInt(data);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Values are flipped around 400 so larger readings sit higher. A reading of 560 gives
        // -160, then y = 260 - 10 = 250 for type 100 or 260 - 16 = 244 otherwise, with integer
        // division dropping remainders. An unparsable string counts as 0 and lands 25 or 40 px
        // below the centre.
        temp -= 400;
        temp = temp * (-1);
        float y = y_center;
        if (mEcgLastType == 100) {
            y += temp / 16;
        } else {
            y += temp / 10;
        }
        return y;
    }


    /**
     * Once laid out, spacing and scroll limits are worked out again for the new type and sample count.
     */
    public void setData(int ecgLastType, ArrayList<String> data) {
        mEcgLastType = ecgLastType;
        data_source = data;
        // Before the first layout the view has no width, so the calculations are left to the
        // normal onLayout pass.
        if (getWidth() > 0) {
            onLayout(true, getLeft(), getTop(), getRight(), getBottom());
        }
        invalidate();
    }
}
