package com.draletix.tech.app.activity.viewModel;

import static com.draletix.tech.app.TestSupport.await;
import static com.draletix.tech.app.TestSupport.signIn;
import static com.draletix.tech.app.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.LocationPermisisonActivity;
import com.draletix.tech.app.activity.MainActivity;
import com.draletix.tech.app.activity.home.mine.bean.IMEIBean;
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean;
import com.draletix.tech.app.database.sleep.SleepDataTable;
import com.draletix.tech.app.database.sleep.SleepServiceImpl;
import com.draletix.tech.app.database.step.StepDataNewTable;
import com.draletix.tech.app.database.step.StepDataTable;
import com.draletix.tech.app.database.step.StepServiceHourImpl;
import com.draletix.tech.app.database.step.StepServiceNetImpl;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIMEIType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsHasRealBloodPressure;
import com.draletix.tech.app.utils.StringUtils;
import com.draletix.tech.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import server.ReplacementServer;
import torroTo.BaseCommon.util.DateUtils;

/**
 * Signed in and not connected, MainActivity pulls the user's sleep from the server: a night without data is
 * skipped and the next one is stored. Its step hours are stored with running calories, earliest hour first,
 * and a new day's sums start from that day's first hour.
 */
@RunWith(RobolectricTestRunner.class)
public class MainViewModelSleepPullTest {

    @Test
    public void emptyNightIsSkippedAndTheOthersStored() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        signIn(server, "13800001709"); // by SMS code, as SmsLoginActivity does
        // two nights the watch uploaded (as DevSleepUtil does): the first holds no sleep data, the second
        // 60 min deep and 90 min light sleep
        JSONArray nights = new JSONArray()
                .put(new JSONObject().put("dateString", "20261201").put("hexString", "950000"))
                .put(new JSONObject().put("dateString", "20261202").put("hexString", "950000" + "6A4C2E003C01" + "6A4C3C105A02"));
        CompletableFuture<InviteFollowBean> uploaded = new CompletableFuture<>();
        StringUtils.uploadSleepData(nights, uploaded::complete);
        assertEquals(0, await(uploaded).getCode());
        // the 4G watch's data kinds, as its reply stored them earlier: sleep included
        IMEIBean kinds = new IMEIBean();
        kinds.setSleep(true);
        SharedPrefereceIMEIType.save(kinds);

        startMainActivity();
        until(() -> SleepServiceImpl.getInstance().findDataByDay(UserUtil.getUid(), "2026-12-02") != null);
        SleepDataTable night = SleepServiceImpl.getInstance().findDataByDay(UserUtil.getUid(), "2026-12-02");
        assertEquals(60, night.getTotalDeep());
        assertEquals(90, night.getTotalLight());
    }

    @Test
    public void stepHoursKeepRunningCaloriesInTimeOrder() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        signIn(server, "13800001710");
        // two hours the watch uploaded (as DevStepUtil does): 8:00 1200 steps 40 kcal, 9:00 800 steps 30 kcal
        uploadHour("2026-12-01 08:00:00", 1200, 40);
        uploadHour("2026-12-01 09:00:00", 800, 30);
        SharedPrefereceIsHasRealBloodPressure.save(true); // the watch's kind that lets MainActivity pull steps

        startMainActivity();
        until(() -> StepServiceHourImpl.getInstance().findTodayStepData(UserUtil.getUid(), "2026-12-01") != null);
        List<StepDataNewTable> hours = StepServiceHourImpl.getInstance().findTodayStepData(UserUtil.getUid(), "2026-12-01");
        hours.sort(Comparator.comparing(StepDataNewTable::getHour));
        assertEquals(2, hours.size());
        assertEquals("08", hours.get(0).getHour());
        assertEquals(40, hours.get(0).getCalorie()); // its own
        assertEquals(70, hours.get(1).getCalorie()); // the running sum
    }

    @Test
    public void aNewDayStartsItsOwnStepSums() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        signIn(server, "13800001711");
        // one hour on each of two days: 1200 steps 40 kcal, then the next day 800 steps 30 kcal
        uploadHour("2026-12-03 08:00:00", 1200, 40);
        uploadHour("2026-12-04 08:00:00", 800, 30);
        SharedPrefereceIsHasRealBloodPressure.save(true);

        startMainActivity();
        until(() -> StepServiceHourImpl.getInstance().findTodayStepData(UserUtil.getUid(), "2026-12-04") != null);
        StepDataNewTable hour = StepServiceHourImpl.getInstance().findTodayStepData(UserUtil.getUid(), "2026-12-04").get(0);
        assertEquals(800, hour.getStep());
        assertEquals(30, hour.getCalorie());
        StepDataTable day = StepServiceNetImpl.getInstance().findDataByRange(UserUtil.getUid(), "2026-12-04", "2026-12-04").get(0);
        assertEquals(800, day.getStep());
        assertEquals(30, day.getCalorie());
    }

    private static void uploadHour(String time, int steps, int kcal) throws Exception {
        CompletableFuture<InviteFollowBean> uploaded = new CompletableFuture<>();
        StringUtils.uploadStepData(DateUtils.defaultDateSimpleDateFormat.parse(time).getTime(), steps, new JSONArray(), 60, kcal, 1000,
                uploaded::complete);
        assertEquals(0, await(uploaded).getCode());
    }

    /** From the location agreement (which saves the default user) to MainActivity, no watch connected. */
    private static void startMainActivity() {
        LocationPermisisonActivity location = Robolectric.buildActivity(LocationPermisisonActivity.class).setup().get();
        location.findViewById(R.id.sure_btn).performClick();
        Robolectric.buildActivity(MainActivity.class, shadowOf(location).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
