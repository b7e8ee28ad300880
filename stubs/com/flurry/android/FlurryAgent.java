package com.flurry.android;

import android.util.Log;

/** Stand-in for the Flurry analytics SDK: each event is written to the log under "FlurryAgent". */
public final class FlurryAgent {

    private FlurryAgent() {
    }

    public static void logEvent(String eventId) {
        Log.i("FlurryAgent", eventId);
    }
}
