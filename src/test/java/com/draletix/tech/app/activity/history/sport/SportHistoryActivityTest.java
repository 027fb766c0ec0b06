/*
 * Saves trainings through TrainServiceImpl, starts SportHistoryActivity under Robolectric and
 * drives its swipe list by forcing layouts and clicking rows. Rows are grouped by day, newest
 * first, and tapping a day expands its trainings beneath it. Tapping a training either opens a
 * map-choice sheet or, under the ru-rRU qualifier, starts the Google map screen at once. Each test
 * checks the result through the started Intent, a dialog, or pixels of the drawn map.
 */
package com.draletix.tech.app.activity.history.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.database.train.TrainDataTable;
import com.draletix.tech.app.database.train.TrainServiceImpl;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Two trainings saved as TrainProgressActivity saves them are listed by day; the newest day opens to
 * its training, and the training opens on the map chosen in the sheet (under Russian, on Google's map).
 */
@RunWith(RobolectricTestRunner.class)
public class SportHistoryActivityTest {

    /**
     * Builds a row with fixed duration, calories and distance, where only date, timestamp and step
     * vary. The dataId is the date plus the user id, so distinct dates give distinct rows.
     */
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

    /**
     * RecyclerView creates no children until it is measured and laid out. This must run after
     * every change that adds or removes rows, before getChildAt is used.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Taps a row the way a finger does: the listener sits on the row inside its swipe-menu frame. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // Idling the main looper runs work the click posted, such as an adapter refresh or a
        // dialog's display, before the caller checks the result.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTrainingsByDayAndOpensOne() {
        // Two different days give two day rows before any expansion, and the later date must come
        // first.
        TrainServiceImpl.getInstance().saveData(training("2024-05-01 08:30:00", 1714552200L, 1000));
        TrainServiceImpl.getInstance().saveData(training("2024-05-02 18:00:00", 1714672800L, 2000));
        SportHistoryActivity activity = Robolectric.buildActivity(SportHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipeRecyclerView);
        layout(list);
        assertEquals(2, list.getChildCount());
        TextView newestDay = list.getChildAt(0).findViewById(R.id.train_item_parent_date_tv);
        assertEquals("2024-05-02", newestDay.getText().toString());

        // Expanding the newest day inserts its one training right after it. That gives three rows:
        // the day, its training, then the older day.
        tap(newestDay);
        layout(list);
        assertEquals(3, list.getChildCount());
        TextView step = list.getChildAt(1).findViewById(R.id.item_train_history_child_step_value_txtView);
        assertEquals("2000", step.getText().toString());

        // Tapping the training opens the map-choice sheet. The option is found by its string text
        // in the latest dialog's view tree.
        tap(step);
        ArrayList<View> amap = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(amap, activity.getString(R.string.gaode_map), View.FIND_VIEWS_WITH_TEXT);
        amap.get(0).performClick();
        // The started Intent is captured rather than launched, so its target class and step extra
        // are checked directly.
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainHistoryMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("2000", map.getStringExtra("step"));
    }

    /** A training deleted from its swipe menu leaves no loading dialog over the list. */
    @Test
    public void deletingATrainingClosesTheLoadingDialog() {
        // A single training: after its day is expanded, row 1 is that training, and its swipe menu
        // holds the delete text.
        TrainServiceImpl.getInstance().saveData(training("2024-05-02 18:00:00", 1714672800L, 2000));
        SportHistoryActivity activity = Robolectric.buildActivity(SportHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipeRecyclerView);
        layout(list);
        tap(list.getChildAt(0).findViewById(R.id.train_item_parent_date_tv));
        layout(list);
        ArrayList<View> delete = new ArrayList<>();
        list.getChildAt(1).findViewsWithText(delete, activity.getString(R.string.delete_text), View.FIND_VIEWS_WITH_TEXT);
        tap(delete.get(0));
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(confirm, activity.getString(R.string.confirm), View.FIND_VIEWS_WITH_TEXT);
        // The latest dialog after confirming is the loading one, and it must already be hidden
        // once the looper has run.
        tap(confirm.get(0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Under Russian a training opens straight on Google's map, drawn with its route through the map's centre. */
    @Test
    @Config(qualifiers = "ru-rRU")
    public void opensATrainingOnTheGoogleMap() {
        // Starts from the helper row and replaces its empty route with three points.
        TrainDataTable walked = training("2024-05-02 18:00:00", 1714672800L, 2000);
        // as TrainProgressActivity saves a route: 55 m north between points
        walked.setLocations("[{\"latitude\":22.5356,\"longitude\":113.9736},{\"latitude\":22.5361,\"longitude\":113.9736},"
                + "{\"latitude\":22.5366,\"longitude\":113.9736}]");
        TrainServiceImpl.getInstance().saveData(walked);
        SportHistoryActivity activity = Robolectric.buildActivity(SportHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipeRecyclerView);
        layout(list);
        tap(list.getChildAt(0).findViewById(R.id.train_item_parent_date_tv));
        layout(list);
        tap(list.getChildAt(1).findViewById(R.id.item_train_history_child_step_value_txtView));
        // No sheet is shown under this locale, so the tap starts the Google map activity straight
        // away.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainHistoryGoogleMapActivity.class.getName(), next.getComponent().getClassName());

        TrainHistoryGoogleMapActivity map = Robolectric.buildActivity(TrainHistoryGoogleMapActivity.class, next).setup().get();
        // Idling lets the map finish loading and add the route before the view is painted into the
        // bitmap.
        shadowOf(Looper.getMainLooper()).idle();
        View mapView = map.findViewById(R.id.train_history_mapView);
        Bitmap drawn = Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888);
        mapView.draw(new Canvas(drawn));
        int x = drawn.getWidth() / 2, y = drawn.getHeight() / 2, route = map.getColor(R.color.colorPrimary);
        // centred on the middle point at zoom 21: the route runs north and south through it, nothing beside it
        assertEquals(route, drawn.getPixel(x, y - 60));
        assertEquals(route, drawn.getPixel(x, y + 60));
        assertNotEquals(route, drawn.getPixel(x + 30, y));
    }

    /** Without a location permission the Google map is not asked for the user's position (its API throws then). */
    @Test
    public void googleMapLeavesMyLocationOffWithoutLocationPermission() {
        // An empty latLngList gives the screen no route, so only the map setup is exercised.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainHistoryGoogleMapActivity.class)
                .putExtra("step", "2000").putExtra("distance", "500").putExtra("calorie", "20").putExtra("latLngList", "[]");
        TrainHistoryGoogleMapActivity map = Robolectric.buildActivity(TrainHistoryGoogleMapActivity.class, intent).setup().get();
        GoogleMap[] googleMap = new GoogleMap[1];
        ((MapView) map.findViewById(R.id.train_history_mapView)).getMapAsync(ready -> googleMap[0] = ready);
        // Idling runs the getMapAsync callback. If the callback never ran, googleMap[0] stays null
        // and the next line fails with a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(googleMap[0].isMyLocationEnabled());
    }
}
