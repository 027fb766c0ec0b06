/*
 * Stores a distance-unit setting and today's step row, builds StepDayView for today's date bean,
 * and checks the texts it shows before and after its distance tab is clicked. The date bean comes
 * from an NpDateChooseView whose callback must run inside setDateType, because it is read
 * immediately afterwards.
 */
package com.draletix.tech.app.activity.history.step;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.draletix.tech.app.R;
import com.draletix.tech.app.database.step.StepDataTable;
import com.draletix.tech.app.database.step.StepServiceImpl;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOtherInfo;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;
import com.draletix.tech.app.utils.UserUtil;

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

/**
 * With miles as the distance unit, the step day shows the day's distance in miles beside its
 * mile label, and the distance tab's readout is labelled in miles too.
 */
@RunWith(RobolectricTestRunner.class)
public class StepDayViewTest {

    @Test
    public void dayDistanceIsShownInMiles() {
        DeviceOtherInfoEntity miles = new DeviceOtherInfoEntity();
        // Index 1 is the setting this test uses for miles. It is saved before the view is built so
        // the view reads it when it loads.
        miles.setDlhIndex(1);
        SharedPrefereceDeviceOtherInfo.save(miles);
        // today: 2000 steps over one mile
        Date today = new Date();
        StepDataTable t = new StepDataTable();
        t.setUid(UserUtil.getUid());
        t.setDateStr(new SimpleDateFormat("yyyy-MM-dd").format(today));
        t.setDataId(t.getDateStr() + "_" + t.getUid());
        // The stored date is in seconds, while dateStr and dataId carry the day as text tied to
        // the user id.
        t.setDate(today.getTime() / 1000);
        t.setStep(2000);
        // 1609 m is about 0.9998 mile, which the test expects shown to two decimals as 1.00.
        t.setDistance(1609);
        StepServiceImpl.getInstance().saveData(t);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<NpDateBean> day = new AtomicReference<>();
        NpDateChooseView chooser = new NpDateChooseView(activity);
        chooser.setNpDataChooseCallback(day::set);
        chooser.setDateType(NpDateType.DAY);
        StepDayView view = new StepDayView(activity);
        // Setting the view as content attaches it to a window, so the click below is delivered as
        // it would be on a screen.
        activity.setContentView(view);
        view.queryDayCountData(day.get());

        assertEquals(activity.getString(R.string.mile_text), view.step_distance_unit_txtView.getText().toString());
        assertEquals("1.00", view.step_distance_value_txtView.getText().toString());
        view.findViewById(R.id.day_step_distance_view).performClick();
        // the tab click holds ButterKnife's clicks off until the main looper runs its re-enable
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.mile_text), view.select_data_unit_tv.getText().toString());
    }
}
