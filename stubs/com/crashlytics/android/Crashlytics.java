// Stand-in for Crashlytics crash reporting, a service this machine lacks: reports go to the log.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public final class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void start(Context context) {
        Log.i(TAG, "started for " + context.getClass().getSimpleName());
    }

    /**
     * Logcat only; real Crashlytics also attaches the line to crash reports.
     */
    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "exception reported", throwable);
    }
}
