/*
 * Checks that the max, min and average figures on a relative's blood-oxygen history screen come
 * from that relative's stored readings. Two readings for relative 3 are saved today, ten minutes
 * apart. The activity is then opened with PAGE_NUM_BO set to 3, and the three statistic views must
 * show values from those two readings.
 */
package com.draletix.tech.app.activity.history.bo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.database.ox.OxRelativesDataTable;
import com.draletix.tech.app.database.ox.OxRelativesServiceImpl;
import com.draletix.tech.app.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A relative's blood-oxygen history: the statistics above the chart are the relative's readings. */
@RunWith(RobolectricTestRunner.class)
public class BORelativesHistoryActivityTest {

    /**
     * Stores one reading. num holds the relative's index as text, number holds the oxygen value as
     * text, and the data id is the timestamp string plus the uid, so readings at different seconds
     * get different ids.
     */
    private static void save(int num, long seconds, String number) {
        OxRelativesDataTable t = new OxRelativesDataTable();
        t.setDate(seconds);
        t.setUid(UserUtil.getUid());
        t.setDateTimeStr(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000L)));
        t.setDataId(t.getDateTimeStr() + "_" + t.getUid());
        t.setNumber(number);
        t.setNum("" + num);
        OxRelativesServiceImpl.getInstance().saveData(t);
    }

    @Test
    public void dayStatisticsAreTheRelativesReadings() {
        // two readings of relative 3 today, as RelativesNewFragment stores them
        Calendar noon = Calendar.getInstance();
        // Only the hour is set and the minutes and seconds keep the current time. The later
        // reading is therefore at most 12:59:59 plus 10 minutes, still today.
        noon.set(Calendar.HOUR_OF_DAY, 12);
        long seconds = noon.getTimeInMillis() / 1000;
        save(3, seconds, "95");
        save(3, seconds + 600, "99");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BORelativesHistoryActivity.class)
                .putExtra("PAGE_NUM_BO", 3);
        BORelativesHistoryActivity activity = Robolectric.buildActivity(BORelativesHistoryActivity.class, intent).setup().get();

        assertEquals("99", ((TextView) activity.findViewById(R.id.bo_count_max_value_txtView)).getText().toString());
        assertEquals("95", ((TextView) activity.findViewById(R.id.bo_count_min_value_txtView)).getText().toString());
        // The average of 95 and 99 is 97, a whole number, so the expected text does not depend on
        // rounding.
        assertEquals("97", ((TextView) activity.findViewById(R.id.bo_count_avg_value_txtView)).getText().toString());
    }
}
