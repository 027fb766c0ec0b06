/*
 * Seeds two nights for one relative into the sleep table within the displayed week, then builds
 * the week view, lays it out off-screen and paints its chart into a bitmap so that pixel colours
 * show which days have columns. It then sends a tap and checks what the column listener reports.
 * The week comes from a date chooser whose callback must fire during setDateType, because its
 * result is read on the very next line.
 */
package com.draletix.tech.app.activity.history.sleep.relatives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.sleep.NpChartColumnView;
import com.draletix.tech.app.database.sleep.relatives.SleepRelativesDataTable;
import com.draletix.tech.app.database.sleep.relatives.SleepServiceRelativesImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import npwidget.nopointer.chart.npChartColumnView.NpChartColumnDataBean;
import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateChooseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A relative's sleep week: the stored nights are drawn as stacked columns (deep at the bottom), the
 * longest night is selected when the data arrives, and a touched column is reported with its day.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SleepRelativesDayWeekMonthYearViewTest {

    /**
     * Relative key shared by the stored rows and the WeekData query. The rows are found only if
     * both use the same value.
     */
    private static final String NUM = "13800000000";

    /**
     * Saves one night's totals under the day's yyyy-MM-dd string and keys the row by date plus
     * NUM, so a second save for the same day reuses the id. Returns that string so the touch check
     * can compare it with a column's tag.
     */
    private static String save(Date day, int deep, int light, int awake) {
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(day);
        SleepRelativesDataTable t = new SleepRelativesDataTable();
        t.setNum(NUM);
        t.setDateStr(dateStr);
        t.setDataId(dateStr + "_" + NUM);
        t.setTotalDeep(deep);
        t.setTotalLight(light);
        t.setTotalAwake(awake);
        SleepServiceRelativesImpl.getInstance().saveData(t);
        return dateStr;
    }

    @Test
    public void weekColumnsAreDrawnAndTheTouchedOneIsReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<NpDateBean> week = new AtomicReference<>();
        NpDateChooseView chooser = new NpDateChooseView(activity);
        chooser.setNpDataChooseCallback(week::set);
        chooser.setDateType(NpDateType.WEEK);
        Date start = week.get().getStartDate();
        // Day 1 totals 55 minutes (20+30+5) against day 4's 20, so it is the night expected to
        // start selected.
        save(new Date(start.getTime() + 86400000L), 20, 30, 5);          // day 1: the longest night
        String day4 = save(new Date(start.getTime() + 4 * 86400000L), 10, 10, 0);

        SleepRelativesDayWeekMonthYearView view = new SleepRelativesDayWeekMonthYearView(activity, NpDateType.WEEK);
        List<Integer> selected = new ArrayList<>();
        List<Object> selectedDay = new ArrayList<>();
        // Records each reported position and the tag of the column's first entry. The first report
        // comes when the data arrives, and later ones come from touches.
        view.setOnColumnSelectListener((NpChartColumnDataBean bean, int position) -> {
            selected.add(position);
            selectedDay.add(bean.getNpColumnEntryList().get(0).getTag());
        });
        view.WeekData(week.get(), NUM);
        // The unspecified height lets the view pick its own. The layout gives the chart a real
        // size for drawing and for touch hit-testing.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        // Position 1 is day 1, the longest night, which is selected before any touch.
        assertEquals(1, (int) selected.get(0));

        NpChartColumnView chart = view.findViewById(R.id.npChartColumnView);
        Bitmap bmp = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        chart.draw(new Canvas(bmp));
        // The test takes the plot area to be the chart width less 40 px on each side, split into
        // seven day slots, so slot k is centred at 40 + slot * (k + 0.5).
        float slot = (chart.getWidth() - 80) / 7f;
        // The sampled row sits 3 px above a 32 dp band at the chart's foot, where the deep segment
        // of a stacked column is expected. Day 2 has no data, so its pixel there must not be the
        // deep colour.
        int bottom = chart.getHeight() - (int) (32 * activity.getResources().getDisplayMetrics().density) - 3;
        int deep = 0xFFDD59FF;
        assertEquals(deep, bmp.getPixel((int) (40 + slot * 1.5f), bottom));
        assertEquals(deep, bmp.getPixel((int) (40 + slot * 4.5f), bottom));
        assertNotEquals(deep, bmp.getPixel((int) (40 + slot * 2.5f), bottom));

        // The touch lands in the middle of day 4's slot at half the chart height. A down and an up
        // at the same point make a tap.
        float x = 40 + slot * 4.5f, y = chart.getHeight() / 2f;
        chart.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(4, (int) selected.get(selected.size() - 1));
        assertEquals(day4, selectedDay.get(selectedDay.size() - 1));
    }
}
