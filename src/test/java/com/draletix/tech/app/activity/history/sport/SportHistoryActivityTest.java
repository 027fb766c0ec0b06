package com.draletix.tech.app.activity.history.sport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.database.train.TrainDataTable;
import com.draletix.tech.app.database.train.TrainServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Two trainings saved as TrainProgressActivity saves them are listed by day; the newest day opens to
 * its training, and the training opens on the map chosen in the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class SportHistoryActivityTest {

    private static TrainDataTable training(String date, long timestamp, int step) {
        TrainDataTable t = new TrainDataTable();
        t.setUid("0"); // UserUtil.getUid() of a user not signed in
        t.setTimestamp(timestamp);
        t.setDate(date);
        t.setDataId(date + "_0");
        t.setSportTime("600");
        t.setHeart("0");
        t.setTrainType("0");
        t.setDataType("0");
        t.setStep(step);
        t.setCalorie(20);
        t.setDistance(500);
        t.setLocations("[]");
        return t;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Taps a row the way a finger does: the listener sits on the row inside its swipe-menu frame. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTrainingsByDayAndOpensOne() {
        TrainServiceImpl.getInstance().saveData(training("2024-05-01 08:30:00", 1714552200L, 1000));
        TrainServiceImpl.getInstance().saveData(training("2024-05-02 18:00:00", 1714672800L, 2000));
        SportHistoryActivity activity = Robolectric.buildActivity(SportHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipeRecyclerView);
        layout(list);
        assertEquals(2, list.getChildCount());
        TextView newestDay = list.getChildAt(0).findViewById(R.id.train_item_parent_date_tv);
        assertEquals("2024-05-02", newestDay.getText().toString());

        tap(newestDay);
        layout(list);
        assertEquals(3, list.getChildCount());
        TextView step = list.getChildAt(1).findViewById(R.id.item_train_history_child_step_value_txtView);
        assertEquals("2000", step.getText().toString());

        tap(step);
        ArrayList<View> amap = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(amap, activity.getString(R.string.gaode_map), View.FIND_VIEWS_WITH_TEXT);
        amap.get(0).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainHistoryMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("2000", map.getStringExtra("step"));
    }
}
