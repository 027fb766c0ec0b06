/*
 * Draws WomanMonthView for the current month and counts the colours of the discs it draws. Marks
 * come from WomanDataUtils.getMarkDates and reach the view through MonthViewAccess; the view is
 * measured and laid out at 700 by 600 before drawing onto a Canvas that records disc colours only.
 */
package com.draletix.tech.app.views.calender;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.draletix.tech.app.activity.home.health.woman.bean.WomanMenstruationBean;
import com.draletix.tech.app.activity.home.health.woman.utils.WomanDataUtils;
import com.haibin.calendarview.MonthViewAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WomanMonthViewTest {

    /** Keeps the colour of every disc drawn. */
    static class DiscCanvas extends Canvas {
        final List<Integer> discColors = new ArrayList<>();

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            // Only the colour is kept and drawText draws nothing, so the counts depend on discs
            // alone.
            discColors.add(paint.getColor());
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
        }
    }

    @Test
    public void monthShowsPeriodAndOvulationDaysAsColouredDiscs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WomanMonthView monthView = new WomanMonthView(activity);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added for the month the view and getMarkDates
        // take.
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1;

        // A 5-day period every 35 days, last started on the 1st of the shown month: days 1-5 are
        // the period, 17-27 the ovulation phase with the 22nd as ovulation day.
        Calendar start = Calendar.getInstance();
        // clear() zeroes the time fields, so the start is midnight of the 1st in the default time
        // zone; the milliseconds become seconds below.
        start.clear();
        start.set(year, month - 1, 1);
        WomanMenstruationBean bean = new WomanMenstruationBean();
        bean.setDays(5);
        bean.setInterval(35);
        bean.setLastStartDate(start.getTimeInMillis() / 1000);
        MonthViewAccess.show(monthView, year, month, WomanDataUtils.getMarkDates(year, month, bean));

        monthView.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        monthView.layout(0, 0, 700, 600);
        DiscCanvas canvas = new DiscCanvas();
        monthView.draw(canvas);

        // Five period days; days 17 to 27 are eleven days, one of them the ovulation day with its
        // own colour, leaving ten. Every month has at least 28 days and the next period would
        // start on day 36, so all marks fall inside the month.
        assertEquals(5, Collections.frequency(canvas.discColors, 0xFFFBA4AD));
        assertEquals(1, Collections.frequency(canvas.discColors, 0xFFFFB234));
        assertEquals(10, Collections.frequency(canvas.discColors, 0xFFFBDFA0));
    }
}
