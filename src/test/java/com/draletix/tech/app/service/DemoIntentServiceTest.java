/*
 * Checks that PushManager messages reach DemoIntentService and end up as notifications. Each test
 * pops the service start Robolectric recorded, runs DemoIntentService with that intent through
 * create and startCommand, and then reads what the shadow NotificationManager kept. The second
 * test first drains what MainActivity started by itself, so later checks see only starts caused by
 * the message and by its click.
 */
package com.draletix.tech.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.draletix.tech.app.activity.MainActivity;
import com.draletix.tech.app.activity.history.relatives.news.MessageQueueActivity;

import com.igexin.sdk.PushManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DemoIntentServiceTest {

    @Test
    public void passThroughMessageReachesTheIntentServiceAndIsNotified() {
        Application app = RuntimeEnvironment.getApplication();
        String payload = "{\"title\":\"Follow request\",\"msg\":\"Anna wants to follow your health data\"}";
        // The pass-through message is handed over as the UTF-8 bytes of a JSON object, whose title
        // and msg keys are what the posted notification must carry.
        PushManager.getInstance().sendPassThroughMessage(app, payload.getBytes(StandardCharsets.UTF_8));

        // The push stand-in starts the service the manifest declares for push events.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DemoIntentService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        Robolectric.buildService(DemoIntentService.class, started).create().startCommand(0, 1);

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Follow request", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Anna wants to follow your health data", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void notificationMessageShowsAndItsClickOpensTheScreenItNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService and getNextStartedActivity each remove the entry they return, so
        // this empty loop drains both queues until both report null.
        while (shadowOf(app).getNextStartedService() != null || shadowOf(app).getNextStartedActivity() != null) {
            // what the main screen started itself (the push client id among them)
        }
        PushManager.getInstance().sendNotificationMessage(app, "Follow request", "Anna 申请关注");
        Robolectric.buildService(DemoIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity()); // its arrival opens nothing

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Taking the last posted notification keeps anything posted during MainActivity setup out
        // of the check.
        Notification message = shown.get(shown.size() - 1);
        assertEquals("Follow request", message.extras.getString(Notification.EXTRA_TITLE));
        // Firing the content intent starts DemoIntentService again rather than an activity; that
        // start runs with start id 2, and only then is the screen opened.
        message.contentIntent.send();
        Robolectric.buildService(DemoIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MessageQueueActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The default EventBus lives for the whole process, so sticky events left by this test are
        // removed before other tests run.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
