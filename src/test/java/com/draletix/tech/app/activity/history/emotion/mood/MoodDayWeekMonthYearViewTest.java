package com.draletix.tech.app.activity.history.emotion.mood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.bean.EmotionEntity;
import com.draletix.tech.app.database.emotion.EmotionServiceImpl;
import com.draletix.tech.app.utils.UserUtil;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

@RunWith(RobolectricTestRunner.class)
public class MoodDayWeekMonthYearViewTest {

    /** Keeps the colour and box of every filled rectangle drawn. */
    static class BarCanvas extends Canvas {
        final List<Integer> colors = new ArrayList<>();
        final List<RectF> boxes = new ArrayList<>();

        @Override
        public void drawRect(RectF rect, Paint paint) {
            colors.add(paint.getColor());
            boxes.add(new RectF(rect));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
        }
    }

    private static EmotionEntity reading(String time, int emotion) throws Exception {
        EmotionEntity e = new EmotionEntity();
        e.setUid(UserUtil.getUid());
        e.setDateTimeStr("2024-03-05 " + time);
        e.setDateTimeHMStr(time.substring(0, 5));
        e.setDateStr("2024-03-05");
        e.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-05 " + time).getTime());
        e.setEmotion(emotion);
        e.setEmoDef("");
        e.setEmoDoc("");
        return e;
    }

    @Test
    public void dayChartDrawsOneBarPerReadingInItsBandColour() throws Exception {
        EmotionServiceImpl.getInstance().saveData(reading("20:00:00", 80));
        EmotionServiceImpl.getInstance().saveData(reading("08:00:00", 40));
        EmotionServiceImpl.getInstance().saveData(reading("12:00:00", 60));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MoodDayWeekMonthYearView view = new MoodDayWeekMonthYearView(activity, NpDateType.DAY);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        view.DayData(new NpDateBean(NpDateType.DAY, f.parse("2024-03-05 00:00:00"),
                f.parse("2024-03-05 23:59:59"), "2024-03-05"), activity);

        BarChart chart = view.findViewById(R.id.day_emotion_columnView);
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        BarCanvas canvas = new BarCanvas();
        chart.draw(canvas);

        // In time order: 40 (under pressure), 60 (average), 80 (relaxed), each taller than the last.
        assertEquals(List.of(activity.getColor(R.color.under_pressure_emotion), activity.getColor(R.color.emotion_average),
                activity.getColor(R.color.relax_emotion)), canvas.colors);
        assertTrue(canvas.boxes.get(0).left < canvas.boxes.get(1).left && canvas.boxes.get(1).left < canvas.boxes.get(2).left);
        assertTrue(canvas.boxes.get(0).height() < canvas.boxes.get(1).height() && canvas.boxes.get(1).height() < canvas.boxes.get(2).height());
    }
}
