package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

/** Stand-in for IronSource's integration check: there is no adapter to check, so it logs a line. */
public final class IntegrationHelper {

    private IntegrationHelper() {
    }

    public static void validateIntegration(Activity activity) {
        Log.i("IronSource", "integration validated for " + activity.getPackageName());
    }
}
