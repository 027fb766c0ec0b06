package com.draletix.tech.app;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import server.ReplacementServer;

/**
 * The README's start command: starts the replacement server of stubs/ on loopback (NetCfg's URLs
 * point at it), then boots the app in Robolectric through AppLauncher.
 */
public class StartApp {

    public static void main(String[] args) {
        ReplacementServer.start();
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
