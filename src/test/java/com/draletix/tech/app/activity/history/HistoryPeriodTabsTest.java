/*
 * Checks the period selector of three history screens. The sleep test stores a night for the
 * current user and today, switches to the year tab and reads the summed hours and minutes. The
 * device-sport test clicks every visible tab and expects the content child at the same index to
 * show. The blood-fat test picks the week tab, opens the measure screen, and runs the activity
 * through a stop and restart cycle; it then expects the week content to still be shown. Tabs are
 * found by their labels from date_type_array: index 1 is the one these tests treat as week and
 * index 3 as year.
 */
package com.draletix.tech.app.activity.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.blood_fat.BloodFatActivity;
import com.draletix.tech.app.activity.history.deviceSport.DeviceSportHistoryActivity;
import com.draletix.tech.app.activity.history.sleep.SleepHistoryActivity;
import com.draletix.tech.app.database.sleep.SleepDataTable;
import com.draletix.tech.app.database.sleep.SleepServiceImpl;
import com.draletix.tech.app.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The period tabs of the history screens: the sleep year tab, each period the device-sport screen offers, and the
 * blood-fat period kept over a visit to the measure screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryPeriodTabsTest {

    @Test
    public void sleepYearTabShowsTheMonthTotal() {
        // a night of this month: 2 h deep and 3 h 20 min light sleep, 10 min awake
        SleepDataTable night = new SleepDataTable();
        night.setUid(UserUtil.getUid());
        night.setDate(System.currentTimeMillis() / 1000);
        night.setDateStr(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // The data id joins the date string and the uid, giving one record per user and day.
        night.setDataId(night.getDateStr() + "_" + night.getUid());
        // Deep plus light sleep is 120 + 200 = 320 minutes, which is 5 h 20 min. The 10 awake
        // minutes are not in the expected total, and the year tab is expected to show hours in
        // select_data_tv and the remaining minutes in select_data2_tv.
        night.setTotalDeep(120);
        night.setTotalLight(200);
        night.setTotalAwake(10);
        SleepServiceImpl.getInstance().saveData(night);

        SleepHistoryActivity activity = Robolectric.setupActivity(SleepHistoryActivity.class);
        ArrayList<View> year = new ArrayList<>();
        activity.findViewById(R.id.npDateTypeSelectView).findViewsWithText(year,
                activity.getResources().getStringArray(R.array.date_type_array)[3], View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText collects every view whose text contains the label, and the first match
        // is clicked. idle() then runs the updates the click posted.
        year.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5", ((TextView) activity.findViewById(R.id.select_data_tv)).getText().toString());
        assertEquals("20", ((TextView) activity.findViewById(R.id.select_data2_tv)).getText().toString());
    }

    @Test
    public void deviceSportOpensEachPeriodItOffers() {
        DeviceSportHistoryActivity activity = Robolectric.setupActivity(DeviceSportHistoryActivity.class);
        ViewGroup tabs = activity.findViewById(R.id.npDateTypeSelectView);
        ViewGroup views = activity.findViewById(R.id.content_layout);
        int offered = 0;
        // Assumes tab i pairs with content child i. Hidden tabs are skipped, and the final count
        // check requires every content page to have a visible tab.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getVisibility() != View.VISIBLE) continue;
            offered++;
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, views.getChildAt(i).getVisibility());
        }
        assertEquals(views.getChildCount(), offered);
    }

    @Test
    public void bloodFatKeepsItsPeriodAfterTheMeasureScreen() {
        ActivityController<BloodFatActivity> controller = Robolectric.buildActivity(BloodFatActivity.class).setup();
        BloodFatActivity activity = controller.get();
        ArrayList<View> week = new ArrayList<>();
        activity.findViewById(R.id.npDateTypeSelectView).findViewsWithText(week,
                activity.getResources().getStringArray(R.array.date_type_array)[1], View.FIND_VIEWS_WITH_TEXT);
        week.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the measure screen opens over it and is closed again
        activity.findViewById(R.id.measure_blood_fat_btn).performClick();
        // Mimics returning from the measure screen. The same activity instance is paused, stopped,
        // restarted and resumed without being recreated, so only state kept across that cycle
        // decides which content shows.
        controller.pause().stop().restart().start().resume();
        ViewGroup views = activity.findViewById(R.id.content_layout);
        // Child 1 matches the week tab chosen above, and child 0, the first period's content, must
        // be hidden again.
        assertEquals(View.GONE, views.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, views.getChildAt(1).getVisibility());
    }
}
