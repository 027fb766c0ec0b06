package com.draletix.tech.app.activity.history.emotion.mood;

import static com.draletix.tech.app.TestSupport.answerFunctions;
import static com.draletix.tech.app.TestSupport.functions;
import static com.draletix.tech.app.TestSupport.signIn;
import static com.draletix.tech.app.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.MainActivity;
import com.draletix.tech.app.activity.bean.EmotionEntity;
import com.draletix.tech.app.activity.history.emotion.EmotionHistoryActivity;
import com.draletix.tech.app.activity.history.emotion.EmotionalRecognitionActivity;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.database.emotion.EmotionServiceImpl;
import com.draletix.tech.app.netModule.entity.user.UserEntity;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;
import com.draletix.tech.app.utils.UserUtil;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import npble.nopointer.device.BleDevice;

import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;
import server.ReplacementServer;
import standin.watch.StandInWatch;
import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

@RunWith(RobolectricTestRunner.class)
public class MoodDayWeekMonthYearViewTest {

    /** Keeps the colour and box of every filled rectangle drawn. */
    static class BarCanvas extends Canvas {
        /**
         * Parallel lists: index i of colors and of boxes come from the same drawRect call.
         */
        final List<Integer> colors = new ArrayList<>();
        final List<RectF> boxes = new ArrayList<>();

        @Override
        public void drawRect(RectF rect, Paint paint) {
            colors.add(paint.getColor());
            // The box is copied, so later changes to the passed object do not alter what was
            // recorded.
            boxes.add(new RectF(rect));
        }

        /**
         * Neither override calls super, so nothing reaches the underlying canvas, which has no
         * bitmap. Text is simply dropped.
         */
        @Override
        public void drawText(String text, float x, float y, Paint paint) {
        }
    }

    /** Keeps the sweep of every arc drawn. */
    static class ArcCanvas extends Canvas {
        final List<Float> sweeps = new ArrayList<>();

        @Override
        public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            // Only the sweep angle is kept, in call order.
            sweeps.add(sweepAngle);
        }
    }

    /**
     * Builds an unsaved reading for the current user on the fixed day the day-chart tests use.
     * time must be HH:mm:ss: its first five characters fill the HH:mm field, and date is the
     * parsed local time in milliseconds.
     */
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
        // Saved out of time order, so the chart must order them itself: 08:00 (40), then 12:00
        // (60), then 20:00 (80).
        EmotionServiceImpl.getInstance().saveData(reading("20:00:00", 80));
        EmotionServiceImpl.getInstance().saveData(reading("08:00:00", 40));
        EmotionServiceImpl.getInstance().saveData(reading("12:00:00", 60));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // DayData gets the whole day, from midnight to 23:59:59.
        MoodDayWeekMonthYearView view = new MoodDayWeekMonthYearView(activity, NpDateType.DAY);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        view.DayData(new NpDateBean(NpDateType.DAY, f.parse("2024-03-05 00:00:00"),
                f.parse("2024-03-05 23:59:59"), "2024-03-05"), activity);

        BarCanvas canvas = drawDayChart(view);

        // In time order: 40 (under pressure), 60 (average), 80 (relaxed), each taller than the last.
        assertEquals(List.of(activity.getColor(R.color.under_pressure_emotion), activity.getColor(R.color.emotion_average),
                activity.getColor(R.color.relax_emotion)), canvas.colors);
        // Left edges grow with time and heights grow with value, as the preceding comment says.
        assertTrue(canvas.boxes.get(0).left < canvas.boxes.get(1).left && canvas.boxes.get(1).left < canvas.boxes.get(2).left);
        assertTrue(canvas.boxes.get(0).height() < canvas.boxes.get(1).height() && canvas.boxes.get(1).height() < canvas.boxes.get(2).height());
    }

    @Test
    public void gaugeShowsTheLastReadingWhereTheDecimalSeparatorIsAComma() throws Exception {
        Locale locale = Locale.getDefault();
        // Switches the default locale to German, where the decimal separator is a comma, so the
        // gauge must still parse its own formatted value. The finally block restores the locale
        // for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            EmotionServiceImpl.getInstance().saveData(reading("08:00:00", 40));
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            MoodDayWeekMonthYearView view = new MoodDayWeekMonthYearView(activity, NpDateType.DAY);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            view.DayData(new NpDateBean(NpDateType.DAY, f.parse("2024-03-05 00:00:00"),
                    f.parse("2024-03-05 23:59:59"), "2024-03-05"), activity);
            // Two seconds of looper time let any delayed gauge update run before the gauge is
            // drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            // 40 of 100 fills 0.4 of the half circle
            View gauge = view.findViewById(R.id.pro_view_emotion);
            gauge.layout(0, 0, 600, 400);
            ArcCanvas arcs = new ArcCanvas();
            gauge.draw(arcs);
            // Two arcs are expected: the full 180-degree half circle, then the value arc of 40 /
            // 100 × 180 = 72 degrees.
            assertEquals(List.of(180f, 72f), arcs.sweeps);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void yearTabCountsTheYearsReadingsInTheirMonth() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int[] emotions = {40, 80, 85};
        for (int i = 0; i < emotions.length; i++) {
            // "1" + i gives the hours 10, 11 and 12. The date fields are then overwritten with
            // today's date so the readings fall in the current month and year.
            EmotionEntity e = reading("1" + i + ":00:00", emotions[i]);
            e.setDateStr(today); // as the app stores a reading
            e.setDateTimeStr(today);
            EmotionServiceImpl.getInstance().saveData(e);
        }
        MoodHistoryActivity activity = Robolectric.buildActivity(MoodHistoryActivity.class).setup().get();
        // Calls the tab callback directly with YEAR, as a click on the year tab would.
        activity.onSelect(NpDateType.YEAR);
        shadowOf(Looper.getMainLooper()).idle();

        // this month's column holds the three readings, the year's shares are 2 happy and 1 unhappy
        assertEquals(today.substring(0, 7), ((TextView) activity.findViewById(R.id.select_label_tv)).getText().toString());
        // select_data2_tv shows this month's reading count: 3.
        assertEquals("3", ((TextView) activity.findViewById(R.id.select_data2_tv)).getText().toString());
        ViewGroup content = activity.findViewById(R.id.content_layout);
        // The year view is expected to be the last child of content_layout.
        View year = content.getChildAt(content.getChildCount() - 1);
        assertTrue(year instanceof MoodDayWeekMonthYearView && year.getVisibility() == View.VISIBLE);
        // 80 and 85 count as happy and 40 as unhappy: 2 of 3 shows as 67%, 1 of 3 as 33%, and none
        // are calm.
        assertEquals(List.of("67%", "0%", "33%"), List.of(
                ((TextView) year.findViewById(R.id.emotion_avg_happy_time)).getText().toString(),
                ((TextView) year.findViewById(R.id.emotion_avg_calm_time)).getText().toString(),
                ((TextView) year.findViewById(R.id.emotion_avg_un_happy_time)).getText().toString()));
    }

    /** The day chart of the view drawn at 600x400 onto a canvas that keeps its bars. */
    private static BarCanvas drawDayChart(MoodDayWeekMonthYearView view) {
        // The chart is measured exactly at 600x400 and laid out before drawing so it has a size.
        // It then draws into a BarCanvas.
        BarChart chart = view.findViewById(R.id.day_emotion_columnView);
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        BarCanvas canvas = new BarCanvas();
        chart.draw(canvas);
        return canvas;
    }

    /** One RRI session as the watch reports it: start, the intervals (ms), end. */
    private static void session(StandInWatch watch, int... rri) {
        // Layout built here: three fixed header bytes, the interval count in byte 3 (cast to a
        // byte, so counts above 255 wrap), bytes 4 and 5 left zero, then each interval as two
        // bytes, high byte first, from offset 6. For example, 900 becomes 0x03, 0x84.
        byte[] intervals = new byte[6 + 2 * rri.length];
        intervals[0] = 0x32;
        intervals[1] = 0x2B;
        intervals[2] = 0x04;
        intervals[3] = (byte) rri.length;
        for (int i = 0; i < rri.length; i++) {
            intervals[6 + 2 * i] = (byte) (rri[i] >> 8);
            intervals[7 + 2 * i] = (byte) rri[i];
        }
        // The three packets go out on the notify characteristic in a fixed order: the first
        // packet, the interval packet, then the last one.
        watch.notify(BleUUIDCfg.U_notify, new byte[]{0x32, 0x2B, 0x01, 0, 25});
        watch.notify(BleUUIDCfg.U_notify, intervals);
        watch.notify(BleUUIDCfg.U_notify, new byte[]{0x32, 0x2B, 0x00, 0, 0, 0, 0, 0});
    }

    @Test
    public void calmAndTenseSessionsAreDrawnInTheirBands() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        // The preference store is initialised with its file name before any shared-preference save
        // below.
        SaveObjectUtils.init(RuntimeEnvironment.getApplication(), "cfg_local_prefer_xml");
        UserEntity user = new UserEntity();
        user.setUid("27");
        SharedPrefereceUser.save(user);
        signIn(server, "13800000271");
        StandInWatch watch = StandInWatch.standard("Test Watch", "C0:FF:EE:00:00:27", "FW-TEST");
        watch.powerOn();
        SharedPrefereceDevice.save(new BleDevice("Test Watch", watch.getMac()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds of looper time let MainActivity start and connect. Then the watch answers
        // the app's function query with functions(21).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        answerFunctions(watch, functions(21));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String today = day.format(new Date());
        // a calm session (intervals varying by 60 ms), then a tense one (by 12 ms, and fast)
        session(watch, 900, 960, 900, 960, 900, 960, 900, 960, 900, 960, 900, 960);
        assertTrue(until(() -> EmotionServiceImpl.getInstance().getData(UserUtil.getUid(), today).size() == 1));
        // Sleeps until the next whole minute. For example, at 45.3 s past the minute the remainder
        // is 45300, so it sleeps 14700 ms. This can hold the test for up to a minute.
        Thread.sleep(60_000 - System.currentTimeMillis() % 60_000); // the app keeps a reading a minute (HH:mm): the next minute
        session(watch, 600, 612, 600, 612, 600, 612, 600, 612, 600, 612, 600, 612);
        assertTrue(until(() -> EmotionServiceImpl.getInstance().getData(UserUtil.getUid(), today).size() == 2));

        // the day's mood chart: the calm session in the relaxed band, the tense one under pressure
        MoodDayWeekMonthYearView view = new MoodDayWeekMonthYearView(main, NpDateType.DAY);
        // 86,399,000 ms is 23 h 59 min 59 s after midnight, so the span ends at the last second of
        // today.
        view.DayData(new NpDateBean(NpDateType.DAY, day.parse(today), new Date(day.parse(today).getTime() + 86_399_000L), today), main);
        BarCanvas canvas = drawDayChart(view);
        // Colours come in time order: the calm session first in the relaxed colour, the tense one
        // second in the under-pressure colour.
        assertEquals(List.of(main.getColor(R.color.relax_emotion), main.getColor(R.color.under_pressure_emotion)), canvas.colors);

        // the history list: one relaxed and one "average" mood icon
        EmotionHistoryActivity history = Robolectric.buildActivity(EmotionHistoryActivity.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.rv_emotion_history);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        Set<Integer> icons = new HashSet<>();
        // Each row is created and bound by hand rather than through layout, so every item is
        // checked whether or not it would be on screen. The icons go into a set, so order and
        // repeats do not matter, but the set must equal exactly the two expected icons.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            icons.add(shadowOf(((ImageView) row.itemView.findViewById(R.id.mood_history_ic)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(Set.of(R.mipmap.ic_relatively_relaxed_mood, R.mipmap.ic_mood_average), icons);

        // the radar: the two readings in two of its ten affects, half each
        EmotionalRecognitionActivity recognition = Robolectric.buildActivity(EmotionalRecognitionActivity.class).setup().get();
        View radar = recognition.findViewById(R.id.annularChartView_Sentiment_Analysis);
        radar.layout(0, 0, 400, 400);
        ArcCanvas arcs = new ArcCanvas();
        radar.draw(arcs);
        // Two arcs of 180 degrees each: the two readings split the 360-degree ring in half.
        assertEquals(List.of(180f, 180f), arcs.sweeps);
        // The app disconnects from the device before the watch is powered off.
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }
}
