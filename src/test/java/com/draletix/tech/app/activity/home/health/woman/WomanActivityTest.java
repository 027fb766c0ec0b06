/*
 * Drives the woman-health flow with Robolectric. The first test connects a watch and answers its
 * function query so MainActivity's Health tab shows the woman card. It then opens WomanActivity
 * from that card, confirms the menstrual-days dialog, and checks the saved days label and the
 * phase labels on the main activity's card. The second test writes a cycle straight into
 * SharedPrefereceWoman and counts the discs the calendar's month view draws in the period colour.
 * Between steps, idle advances the main looper so posted and delayed work runs.
 */
package com.draletix.tech.app.activity.home.health.woman;

import static com.draletix.tech.app.TestSupport.answerFunctions;
import static com.draletix.tech.app.TestSupport.functions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.MainActivity;
import com.draletix.tech.app.activity.home.health.woman.bean.WomanMenstruationBean;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceWoman;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import npble.nopointer.device.BleDevice;
import standin.watch.StandInWatch;
import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/**
 * The woman card of the Health tab, shown for a watch that reports the function: a change saved in
 * WomanActivity redraws the card, its four phase labels sized by their share of the cycle.
 */
@RunWith(RobolectricTestRunner.class)
public class WomanActivityTest {
    /**
     * The same address is given to the powered-on watch and to the device saved in
     * SharedPrefereceDevice.
     */
    private static final String MAC = "C0:FF:EE:00:00:21";
    /**
     * Kept as a field so tearDown can power it off; the calendar test never creates one, so it
     * stays null there.
     */
    private StandInWatch watch;

    @After
    public void tearDown() {
        // The connection is dropped after every test so the next test starts with no device
        // connected.
        NpBleManager.getInstance().disConnectDevice();
        if (watch != null) {
            watch.powerOff();
        }
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task due by then, including
     * delayed posts; idle(0) runs only what is already due.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void savedCycleRedrawsTheHealthCard() {
        watch = StandInWatch.standard("Test Watch", MAC, "FW-TEST");
        watch.powerOn();
        SharedPrefereceDevice.save(new BleDevice("Test Watch", MAC));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds of looper time let MainActivity's delayed startup work run before the
        // watch is told to answer.
        idle(3000);
        // the watch answers the function list: platform 1, no history kinds, the woman function (byte 17, bit 7)
        byte[] functions = functions(19);
        // functions(19) yields 19 bytes, so index 17 is in range; only that byte is changed before
        // the reply is sent.
        functions[17] = (byte) 0x80;
        answerFunctions(watch, functions);
        // Gives the main thread time to handle the reply and update the card's visibility.
        idle(1000);
        View card = main.findViewById(R.id.woman_function_item);
        assertEquals(View.VISIBLE, card.getVisibility());

        card.performClick();
        // Robolectric only records the started intent, so WomanActivity is built from it by hand.
        Intent open = shadowOf(main).getNextStartedActivity();
        WomanActivity woman = Robolectric.buildActivity(WomanActivity.class, open).setup().get();
        woman.findViewById(R.id.item_menstrual_days).performClick();
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm button is found by its text in the dialog's decor view, so no dialog view id
        // is needed; get(0) takes the first match and throws if the text is absent.
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(confirm, woman.getString(R.string.confirm), View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        // Lets the saved change reach the main activity's card before the card is checked.
        idle(1000);

        // The expected value is read back from preferences because the test accepts whatever the
        // dialog preselects rather than a fixed number.
        int days = SharedPrefereceWoman.read().getDays();
        assertEquals(String.valueOf(days), ((TextView) woman.findViewById(R.id.menstrual_days_tv)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.women_date_layout).getVisibility());
        View period = main.findViewById(R.id.women_date_1_tv);
        View firstSafe = main.findViewById(R.id.women_date_2_tv);
        // A positive width shows the first label got a share of the row; the second label starting
        // at or past the first's right edge shows they sit side by side in order.
        assertTrue(period.getWidth() > 0);
        assertTrue(firstSafe.getLeft() >= period.getRight());
    }

    @Test
    public void storedCycleIsMarkedInTheShownMonthOnOpening() {
        // Sets up the preferences store under this name before SharedPrefereceWoman is written,
        // since this test starts no MainActivity.
        SaveObjectUtils.init(RuntimeEnvironment.getApplication(), "cfg_local_prefer_xml");
        // a 5-day period every 35 days, last started on the 1st of this month
        Calendar start = Calendar.getInstance();
        // Only the day is changed, so the start keeps the current time of day and falls on day 1
        // of the current month; the period then covers days 1 to 5.
        start.set(Calendar.DAY_OF_MONTH, 1);
        WomanMenstruationBean bean = new WomanMenstruationBean();
        bean.setDays(5);
        bean.setInterval(35);
        // The start is stored in seconds, hence the millisecond time divided by 1000.
        bean.setLastStartDate(start.getTimeInMillis() / 1000);
        SharedPrefereceWoman.save(bean);

        WomanActivity woman = Robolectric.setupActivity(WomanActivity.class);
        // The first child of CalendarView is the view that paints the month's days.
        View monthView = ((CalendarView) woman.findViewById(R.id.calendarView)).getChildAt(0);
        // Measured and laid out at a fixed 700 by 600 so the day cells have a size before draw is
        // called.
        monthView.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        monthView.layout(0, 0, 700, 600);
        List<Integer> discs = new ArrayList<>();
        // This Canvas overrides only drawCircle and records each paint colour, so the count below
        // sees every disc the month view draws.
        monthView.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                discs.add(paint.getColor());
            }
        });
        // the five period days, in the period colour
        assertEquals(5, discs.stream().filter(c -> c == 0xFFFBA4AD).count());
    }
}
