/*
 * Seeds a relative's step rows for chosen days, runs the week or year query on
 * StepRelativesWeekMonthYearView, lays the view out and paints its column chart into a bitmap.
 * Column heights are measured by counting pixels of the column colour in equal vertical slices of
 * the bitmap. They are compared as ratios rather than exact sizes. The week test then taps the
 * first slice and reads the selection label.
 */
package com.draletix.tech.app.activity.history.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.draletix.tech.app.database.step.StepRelativesDataTable;
import com.draletix.tech.app.database.step.StepRelativesServiceImpl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateChooseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A relative's step week draws one column per day, as tall as the day's steps, and tapping a
 * column (here Monday; Thursday, the last day with steps, starts selected) shows that day in the
 * selection label. The year draws one column per month, as tall as the month's steps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StepRelativesWeekMonthYearViewTest {

    /**
     * Rows are keyed by num "1", the value the tests pass to WeekData and YearData. The dataId is
     * the date plus that num, so there is one row per day.
     */
    private static void saveSteps(Date day, int steps) {
        StepRelativesDataTable t = new StepRelativesDataTable();
        t.setNum("1");
        t.setUid("relative");
        t.setDateStr(new SimpleDateFormat("yyyy-MM-dd").format(day));
        t.setDataId(t.getDateStr() + "_1");
        t.setDate(day.getTime() / 1000);
        t.setStep(steps);
        StepRelativesServiceImpl.getInstance().saveData(t);
    }

    /** Height in pixels of the column colour within day i's seventh of the chart. */
    private static int columnHeight(Bitmap bmp, int day) {
        return columnHeight(bmp, day, 7);
    }

    /** Height in pixels of the column colour within column i of n across the chart. */
    private static int columnHeight(Bitmap bmp, int i, int n) {
        // For each x in slice i, from width*i/n to width*(i+1)/n in integer pixels, it counts
        // matching pixels down the whole height and keeps the largest count. A slice with no
        // column gives 0.
        int max = 0;
        for (int x = bmp.getWidth() * i / n; x < bmp.getWidth() * (i + 1) / n; x++) {
            int rows = 0;
            for (int y = 0; y < bmp.getHeight(); y++) if (bmp.getPixel(x, y) == 0xFFB0D5FC) rows++;
            max = Math.max(max, rows);
        }
        return max;
    }

    @Test
    public void weekColumnsFollowTheStepsAndReportATap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<NpDateBean> week = new AtomicReference<>();
        NpDateChooseView chooser = new NpDateChooseView(activity);
        chooser.setNpDataChooseCallback(week::set);
        chooser.setDateType(NpDateType.WEEK);
        Date monday = week.get().getStartDate();
        // Thursday is three days after the week's first day, so it falls in slice 3 of seven.
        Date thursday = new Date(monday.getTime() + 3 * 86400000L);
        saveSteps(monday, 8000);
        saveSteps(thursday, 2000);

        StepRelativesWeekMonthYearView view = new StepRelativesWeekMonthYearView(activity, NpDateType.WEEK);
        view.WeekData(week.get(), 1);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        View chart = view.dayStepColumnView;
        Bitmap bmp = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bmp));

        // 8000 against 2000 steps is a ratio of 4. The bounds of 3 and 5 allow for rounding in
        // pixel heights.
        int mon = columnHeight(bmp, 0), thu = columnHeight(bmp, 3);
        assertTrue("Monday " + mon + " vs Thursday " + thu, thu > 0 && mon > 3 * thu && mon < 5 * thu);
        // Tuesday, slice 1, has no stored row and so no column pixels.
        assertEquals(0, columnHeight(bmp, 1));

        long t = SystemClock.uptimeMillis();
        // Width/14 is the middle of the first seventh, which is Monday's slot.
        float x = chart.getWidth() / 14f;
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, chart.getHeight() / 2f, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, chart.getHeight() / 2f, 0));
        // The label shows the tapped day as MM-dd, so it must equal Monday's date in that format.
        assertEquals(new SimpleDateFormat("MM-dd").format(monday), view.select_label_tv.getText().toString());
    }

    @Test
    public void yearColumnsFollowTheMonthlySteps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<NpDateBean> year = new AtomicReference<>();
        NpDateChooseView chooser = new NpDateChooseView(activity);
        chooser.setNpDataChooseCallback(year::set);
        chooser.setDateType(NpDateType.YEAR);
        Calendar month = Calendar.getInstance();
        // The year bean's start date is taken as January, and adding three months gives April,
        // slice 3 of twelve.
        month.setTime(year.get().getStartDate());
        saveSteps(month.getTime(), 8000);
        month.add(Calendar.MONTH, 3);
        saveSteps(month.getTime(), 2000);

        StepRelativesWeekMonthYearView view = new StepRelativesWeekMonthYearView(activity, NpDateType.YEAR);
        view.YearData(year.get(), 1);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        View chart = view.dayStepColumnView;
        Bitmap bmp = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bmp));

        // thousands of steps a month against the default 0..60 range would fill every column
        int jan = columnHeight(bmp, 0, 12), apr = columnHeight(bmp, 3, 12);
        // As in the week, 8000 against 2000 steps must come out near four to one.
        assertTrue("January " + jan + " vs April " + apr, apr > 0 && jan > 3 * apr && jan < 5 * apr);
    }
}
