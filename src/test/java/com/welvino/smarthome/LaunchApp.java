package com.welvino.smarthome;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main() for `mvn -q test-compile exec:java`: runs LaunchAppTest under Robolectric outside surefire. */
public class LaunchApp {
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null)
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) System.setProperty("launch.activity", args[0]);
        Result r = JUnitCore.runClasses(LaunchAppTest.class);
        for (Failure f : r.getFailures()) System.out.println(f.getTrace());
        System.out.println(r.wasSuccessful() ? "LAUNCH OK" : "LAUNCH FAILED");
        // Robolectric leaves non-daemon threads running; exec:java joins them forever, so exit here.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
