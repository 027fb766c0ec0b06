/*
 * Renders the heart-rate week view with native graphics into a bitmap, writes it as a PNG under
 * target/screenshots, and checks the line by pixel colour. The week comes from an NpDateChooseView
 * set to WEEK, whose callback stores the chosen NpDateBean. Readings are saved at 10:00 on the
 * week's start day and three days later, and the higher reading must be drawn nearer the top. The
 * pixel scan assumes the chart spans the full 1080-pixel width in seven equal day columns.
 */
package com.draletix.tech.app.activity.history.hr;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.draletix.tech.app.database.hr.HrDataTable;
import com.draletix.tech.app.database.hr.HrServiceImpl;
import com.draletix.tech.app.utils.UserUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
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
 * The heart-rate week history draws the stored readings as a line: the Monday reading (150) sits
 * higher than the Thursday one (60). Saves target/screenshots/hr_week_history.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HRDayWeekMonthYearViewTest {

    /**
     * Stores one reading at 10:00 of the given day. date is in seconds: the day's milliseconds /
     * 1000 + 36,000, which is 10:00 only when day is a local midnight. The bpm is stored as text.
     */
    private static void saveHr(Date day, String bpm) {
        String dateTime = new SimpleDateFormat("yyyy-MM-dd").format(day) + " 10:00:00";
        HrDataTable t = new HrDataTable();
        t.setUid(UserUtil.getUid());
        t.setDateTimeStr(dateTime);
        t.setDate(day.getTime() / 1000 + 10 * 3600);
        t.setNumber(bpm);
        t.setDataId(dateTime + "_" + UserUtil.getUid());
        HrServiceImpl.getInstance().saveData(t);
    }

    @Test
    public void weekViewDrawsTheReadingsAsALine() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the week the date chooser of the history screens hands over
        AtomicReference<NpDateBean> week = new AtomicReference<>();
        NpDateChooseView chooser = new NpDateChooseView(activity);
        // setDateType is expected to fire the callback at once, so week already holds a value on
        // the next line.
        chooser.setNpDataChooseCallback(week::set);
        chooser.setDateType(NpDateType.WEEK);
        Date monday = week.get().getStartDate();
        saveHr(monday, "150");
        // 3 × 86,400,000 ms places the second reading three days after the week's start.
        saveHr(new Date(monday.getTime() + 3 * 86400000L), "60");

        HRDayWeekMonthYearView view = new HRDayWeekMonthYearView(activity);
        view.WeekData(week.get());
        // The width is exactly 1080 and the height is unspecified, so the view picks its own
        // height. The bitmap and the layout both use that measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        Bitmap bmp = Bitmap.createBitmap(1080, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // A white background means only line pixels can match hrColor exactly.
        bmp.eraseColor(Color.WHITE);
        view.draw(new Canvas(bmp));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "hr_week_history.png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // the line's colour: its highest point lies in Monday's seventh, and it reaches Thursday's
        int line = activity.getResources().getColor(com.draletix.tech.app.R.color.hrColor);
        int topX = -1, topY = Integer.MAX_VALUE, thursdayTop = Integer.MAX_VALUE;
        // Each column is scanned top-down and left at its first line-coloured pixel, so only the
        // topmost line pixel per column counts. topY tracks the highest pixel overall, and
        // thursdayTop the highest with 462 < x < 617, the fourth seventh in integer division.
        for (int x = 0; x < bmp.getWidth(); x++) {
            for (int y = 0; y < bmp.getHeight(); y++) {
                if (bmp.getPixel(x, y) != line) continue;
                if (y < topY) { topY = y; topX = x; }
                if (x > 1080 * 3 / 7 && x < 1080 * 4 / 7) thursdayTop = Math.min(thursdayTop, y);
                break;
            }
        }
        assertTrue("no line drawn", topX >= 0);
        // 1080 / 7 = 154, so the highest point must lie in the first day's column.
        assertTrue("highest point at x=" + topX, topX < 1080 / 7);
        // Thursday's top must have been found and must sit more than 50 pixels below the overall
        // top.
        assertTrue("Thursday lower than Monday", thursdayTop != Integer.MAX_VALUE && thursdayTop > topY + 50);
    }
}
