/*
 * Command-line entry that runs LaunchApp through JUnitCore, prints each failure's trace, reports
 * OK or FAILED with elapsed seconds, and exits with 0 on success or 1 otherwise.
 */
package com.zaldefen.ulifeplus;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main() that starts the app under Robolectric: runs {@link LaunchApp} with JUnitCore. */
public final class Start {
    public static void main(String[] args) {
        long t0 = System.nanoTime();
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.out.printf("Start: %s in %.1f s%n", result.wasSuccessful() ? "OK" : "FAILED",
                (System.nanoTime() - t0) / 1e9);
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
