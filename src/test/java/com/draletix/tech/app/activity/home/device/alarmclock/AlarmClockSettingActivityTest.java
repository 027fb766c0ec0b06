/*
 * Opens AlarmClockSettingActivity with an alarm in the data extra and checks what it shows and
 * what it returns. The first test follows the trip to WeekActivity step by step: it takes the
 * started-for-result intent, builds a WeekActivity from it, and hands that screen's result back
 * with receiveResult. The typed name must survive that trip and come back in the saved alarm. The
 * second test checks the repeat text for a six-day cycle.
 */
package com.draletix.tech.app.activity.home.device.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.bean.DevClockEntity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * One alarm is edited as DevAlarmClockListActivity opens it: a new name, the repeat days chosen on
 * WeekActivity, then save.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmClockSettingActivityTest {

    @Test
    public void nameTypedBeforeChoosingTheDaysIsKept() {
        DevClockEntity alarm = new DevClockEntity();
        alarm.setName("Alarm");
        alarm.setStartHour(7);
        alarm.setStartMinute(30);
        // The alarm travels as a Serializable extra under data, and the saved alarm is read back
        // from the result intent under the same key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmClockSettingActivity.class).putExtra("data", alarm);
        AlarmClockSettingActivity activity = Robolectric.buildActivity(AlarmClockSettingActivity.class, intent).setup().get();
        EditText name = activity.findViewById(R.id.clock_name_editTxt);
        name.setText("Gym");

        activity.findViewById(R.id.clock_repeat_view).performClick();
        // The repeat click must have started WeekActivity for a result; the same intent then
        // serves as the request when the result is delivered.
        ShadowActivity.IntentForResult repeat = shadowOf(activity).getNextStartedActivityForResult();
        WeekActivity week = Robolectric.buildActivity(WeekActivity.class, repeat.intent).setup().get();
        week.onBackPressed(); // back hands the days over
        // receiveResult hands the week screen's result code and intent to the settings screen's
        // onActivityResult, as the system would on return.
        shadowOf(activity).receiveResult(repeat.intent, shadowOf(week).getResultCode(), shadowOf(week).getResultIntent());
        assertEquals("Gym", name.getText().toString());

        ArrayList<View> save = new ArrayList<>();
        // The save text is looked for only inside the title bar, and the click goes to its parent
        // view.
        activity.findViewById(R.id.titleBar).findViewsWithText(save, activity.getString(R.string.save), View.FIND_VIEWS_WITH_TEXT);
        ((View) save.get(0).getParent()).performClick();
        DevClockEntity saved = (DevClockEntity) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals("Gym", saved.getName());
        // The start hour set to 7 at the top must come back unchanged next to the new name.
        assertEquals(7, saved.getStartHour());
    }

    @Test
    public void workDaysPlusSaturdayNameTheSaturdayToo() {
        DevClockEntity alarm = new DevClockEntity();
        alarm.setName("Alarm");
        // The seven flags run Monday to Sunday, so six trues and a false give Mon to Sat, as the
        // expected text shows.
        alarm.setCycle(new boolean[]{true, true, true, true, true, true, false});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmClockSettingActivity.class).putExtra("data", alarm);
        AlarmClockSettingActivity activity = Robolectric.buildActivity(AlarmClockSettingActivity.class, intent).setup().get();
        assertEquals("Mon,Tue,Wed,Thu,Fri,Sat", activity.repeatTxtView.getText().toString());
    }
}
