package com.draletix.tech.app.activity.history.relatives.location;

import static com.draletix.tech.app.TestSupport.await;
import static com.draletix.tech.app.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.MainActivity;
import com.draletix.tech.app.activity.history.relatives.fence.FenceActivity;
import com.draletix.tech.app.activity.home.mine.activity.CaringModeNewActivity;
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean;
import com.draletix.tech.app.activity.home.mine.bean.MessageQueueListBean;
import com.draletix.tech.app.netModule.entity.user.UserEntity;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupport4G;
import com.draletix.tech.app.utils.LocationHelper;
import com.draletix.tech.app.utils.StringUtils;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;

/**
 * A 4G watch's latest uploaded location shows as the address of its nearest place: on its wearer's Health
 * tab and on a follower's page of that person; the location screens of both (device location, fence,
 * the follower's location view) open and place it on their maps without a "no data" answer.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadedLocationAddressTest {
    private static final String WEARER = "13800000301";
    private static final String FOLLOWER = "13800000302";

    /** Runs the main looper until the condition holds (10 s at most), or for the whole time given. */
    private static void idleUntil(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Opens the screen and lets its location request and reverse geocoding answer. */
    private static void opensWithoutNoData(Activity screen) throws InterruptedException {
        idleUntil(() -> false, 3000);
        assertFalse(screen.getString(R.string.not_data).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void uploadedLocationShowsItsAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReplacementServer server = ReplacementServer.start();
        String place = "Shenzhen Bay Park, Binhai Avenue, Nanshan District, Shenzhen"; // nearest to the latest upload
        signIn(server, FOLLOWER);
        signIn(server, WEARER);
        CompletableFuture<InviteFollowBean> first = new CompletableFuture<>();
        StringUtils.uploadLocationData(app, new JSONArray(), 113.9736, 22.5351, first::complete); // as the 4G watch uploads
        await(first);
        Thread.sleep(1000); // its next upload, a second later, from the second place
        CompletableFuture<InviteFollowBean> done = new CompletableFuture<>();
        StringUtils.uploadLocationData(app, new JSONArray(), 113.9466, 22.5170, done::complete);
        await(done);
        CompletableFuture<InviteFollowBean> shared = new CompletableFuture<>();
        StringUtils.editSharingSwitchStatus(1, shared::complete);
        await(shared);
        CompletableFuture<InviteFollowBean> invited = new CompletableFuture<>();
        StringUtils.inviteFollow(app, FOLLOWER, "10", invited::complete);
        await(invited);

        // the wearer: the Health tab's device-location card, the device location and fence screens
        SharedPreferencesIsSupport4G.save(true);
        SharedPrefereceUser.save(new UserEntity()); // the profile the app keeps for a signed-in user
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView card = main.findViewById(R.id.tv_device_location_address);
        idleUntil(() -> place.contentEquals(card.getText()), 10_000);
        assertEquals(place, card.getText().toString());
        opensWithoutNoData(Robolectric.buildActivity(DeviceLocationActivity.class).setup().get());
        opensWithoutNoData(Robolectric.buildActivity(FenceActivity.class).setup().get());

        // the follower accepts, and the followed person's page shows the address
        signIn(server, FOLLOWER);
        CompletableFuture<MessageQueueListBean> queue = new CompletableFuture<>();
        StringUtils.requestMessageQueue(app, 2, 0L, queue::complete);
        CompletableFuture<InviteFollowBean> accepted = new CompletableFuture<>();
        StringUtils.INSTANCE.replyMessageInvite(app, String.valueOf(await(queue).getData().get(0).getId()), 0, accepted::complete);
        await(accepted);
        String address = LocationHelper.spitStringAddress(place);
        CaringModeNewActivity caring = Robolectric.buildActivity(CaringModeNewActivity.class).setup().get();
        idleUntil(() -> caring.findViewById(R.id.tv_current_location_relative) != null
                && address.contentEquals(((TextView) caring.findViewById(R.id.tv_current_location_relative)).getText()), 10_000);
        assertEquals(address, ((TextView) caring.findViewById(R.id.tv_current_location_relative)).getText().toString());
        caring.findViewById(R.id.blood_location_function_item_relatives).performClick();
        Intent location = shadowOf(caring).getNextStartedActivity();
        opensWithoutNoData(Robolectric.buildActivity(LocationTypeActivity.class, location).setup().get());
    }
}
