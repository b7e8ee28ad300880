package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK, not the network: it keeps which locations hold a cached
 * interstitial and which one is on screen. Every cache request fills. The delegate hears of each
 * change later, on the main looper, as it would from the network.
 */
public final class Chartboost {

    private static final Set<String> cachedLocations = new HashSet<>();
    private static String shownLocation;
    private static ChartboostDelegate delegate;

    private Chartboost() {
    }

    /** Starts the SDK's session: nothing is cached or on screen yet. */
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        cachedLocations.clear();
        shownLocation = null;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    // The activity's lifecycle changes nothing that the stand-in keeps.
    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void cacheInterstitial(final String location) {
        post(new Runnable() {
            public void run() {
                cachedLocations.add(location);
                delegate.didCacheInterstitial(location);
            }
        });
    }

    public static boolean hasInterstitial(String location) {
        return cachedLocations.contains(location);
    }

    public static void showInterstitial(final String location) {
        post(new Runnable() {
            public void run() {
                if (cachedLocations.contains(location) && delegate.shouldDisplayInterstitial(location)) {
                    cachedLocations.remove(location);
                    shownLocation = location;
                    delegate.didDisplayInterstitial(location);
                }
            }
        });
    }

    /** Closes the interstitial on screen, if there is one; true when it did. */
    public static boolean onBackPressed() {
        final String location = shownLocation;
        if (location == null) {
            return false;
        }
        post(new Runnable() {
            public void run() {
                if (location.equals(shownLocation)) {
                    shownLocation = null;
                    delegate.didDismissInterstitial(location);
                }
            }
        });
        return true;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
