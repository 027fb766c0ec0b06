package com.draletix.tech.app.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.igexin.sdk.PushManager;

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
        PushManager.getInstance().sendPassThroughMessage(app, payload.getBytes(StandardCharsets.UTF_8));

        // The push stand-in starts the service the manifest declares for push events.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DemoIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(DemoIntentService.class, started).create().startCommand(0, 1);

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Follow request", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Anna wants to follow your health data", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
