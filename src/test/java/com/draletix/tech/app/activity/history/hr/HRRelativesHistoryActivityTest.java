package com.draletix.tech.app.activity.history.hr;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.database.hr.Hr1RelativesServiceImpl;
import com.draletix.tech.app.database.hr.HrRelativesDataTable;
import com.draletix.tech.app.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The heart-rate history of a followed person shows the maximum, minimum and average of that
 * person's readings of the day.
 */
@RunWith(RobolectricTestRunner.class)
public class HRRelativesHistoryActivityTest {

    /** Stores a reading of today at the given time for the relative on the given page, as RelativesNewFragment does. */
    private static void saveHr(int page, String time, String bpm) {
        HrRelativesDataTable t = new HrRelativesDataTable();
        t.setUid(UserUtil.getUid());
        t.setNum("" + page);
        t.setNumber(bpm);
        t.setDateTimeStr(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " " + time);
        t.setDataId(t.getDateTimeStr() + "_" + t.getUid());
        Hr1RelativesServiceImpl.getInstance().saveData(t);
    }

    @Test
    public void dayCountsAreTheRelativesReadings() {
        saveHr(2, "08:00:00", "95");
        saveHr(2, "12:00:00", "65");
        saveHr(3, "10:00:00", "150"); // another followed person

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HRRelativesHistoryActivity.class)
                .putExtra("PAGE_NUM_HR", 2);
        HRRelativesHistoryActivity activity = Robolectric.buildActivity(HRRelativesHistoryActivity.class, intent).setup().get();

        assertEquals("95", ((TextView) activity.findViewById(R.id.hr_count_max_value_txtView)).getText().toString());
        assertEquals("65", ((TextView) activity.findViewById(R.id.hr_count_min_value_txtView)).getText().toString());
        assertEquals("80", ((TextView) activity.findViewById(R.id.hr_count_avg_value_txtView)).getText().toString());
    }
}
