/*
 * Two Robolectric tests open NaviSearchActivity with the POSITION_NAVI extra set to 2, type
 * "station" into one of its two address fields, and then pump the main looper until the tips list
 * fills. The replacement server is started before the activity is built. The first test checks the
 * number of tips and the text of the first row. The second moves the focus to the start field
 * before typing, taps the first row, and checks that only the start field receives the place name.
 */
package com.draletix.tech.app.activity.home.device.navi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletix.tech.app.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ReplacementServer;

/**
 * Text typed in the navigation search's fields is offered the places that match it, and a picked place fills the
 * field that was typed in.
 */
@RunWith(RobolectricTestRunner.class)
public class NaviSearchTipsTest {

    @Test
    public void typedTextIsOfferedMatchingPlaces() throws Exception {
        ReplacementServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NaviSearchActivity.class);
        intent.putExtra("POSITION_NAVI", 2); // as AMapNaviActivity opens it for the destination
        NaviSearchActivity activity = Robolectric.buildActivity(NaviSearchActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.end_edit)).setText("station");
        RecyclerView tips = activity.findViewById(R.id.search_rv);
        // The loop polls with a 10 s wall-clock limit, so a search that never answers ends in the
        // count assertion instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (tips.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            // Each pass moves the main looper's clock forward 100 ms so posted and delayed work
            // runs, then sleeps 20 ms of real time so work on other threads can finish. The loop
            // stops at the first non-empty list.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The expected count and the row text below depend on what the replacement server returns
        // for "station".
        assertEquals(4, tips.getAdapter().getItemCount());
        // A holder is created and bound by hand for row 0, with view type 0, so the row's text can
        // be read without laying out the RecyclerView.
        RecyclerView.ViewHolder row = tips.getAdapter().createViewHolder(tips, 0);
        tips.getAdapter().bindViewHolder(row, 0);
        // The expected text shows that a row joins the place name and its address with two spaces.
        assertEquals("Shenzhen North Station  Zhiyuan Middle Road, Longhua District, Shenzhen",
                ((TextView) row.itemView.findViewById(R.id.search_adapter_text)).getText().toString());
    }

    @Test
    public void placePickedForTheStartFillsTheStart() throws Exception {
        ReplacementServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NaviSearchActivity.class);
        intent.putExtra("POSITION_NAVI", 2); // opened for the destination, so the end field has the focus
        NaviSearchActivity activity = Robolectric.buildActivity(NaviSearchActivity.class, intent).setup().get();
        EditText start = activity.findViewById(R.id.start_edit);
        EditText end = activity.findViewById(R.id.end_edit);
        // Focus moves here, after setup. The assertions below expect the field that holds the
        // focus at tap time to receive the pick, not the field the extra chose.
        start.requestFocus(); // as a tap on the start field gives it the focus
        start.setText("station");
        RecyclerView tips = activity.findViewById(R.id.search_rv);
        long deadline = System.currentTimeMillis() + 10_000;
        while (tips.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // findViewHolderForAdapterPosition only finds holders that are laid out. The list is
        // therefore measured and laid out at an exact 1080 x 1920 size first; without this the
        // lookup gives null and the click throws.
        tips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tips.layout(0, 0, 1080, 1920);
        tips.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals("Shenzhen North Station", start.getText().toString());
        // The end field must stay empty, which shows the pick did not also go to the field the
        // activity was opened for.
        assertEquals("", end.getText().toString());
    }
}
