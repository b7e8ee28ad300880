/*
 * Reproduces load and show results locally, with no network.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Stand-in for the IronSource SDK, not the network: it keeps which ad units are initialized,
 * whether an interstitial is ready and whether a rewarded video is available. Every load fills;
 * shown ads play to their end. The listeners hear of each change later, on the main looper.
 */
public final class IronSource {

    private static final String TAG = "IronSource";

    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL
    }

    private static final EnumSet<AD_UNIT> initializedUnits = EnumSet.noneOf(AD_UNIT.class);
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;

    private IronSource() {
    }

    /** The game sets its listeners once a start, before init: that begins a new session. */
    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        // IronSource only stores the listener, but this stub also clears the initialized units and
        // both ready flags here, so each activity start begins empty.
        rewardedVideoListener = listener;
        initializedUnits.clear();
        interstitialReady = false;
        rewardedVideoAvailable = false;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setUserId(String userId) {
        // The id is ignored and only logged, whereas IronSource uses it to identify the user.
        Log.i(TAG, "user id set");
    }

    public static void init(Activity activity, String appKey, final AD_UNIT... adUnits) {
        post(new Runnable() {
            public void run() {
                initializedUnits.addAll(Arrays.asList(adUnits));
                if (initializedUnits.contains(AD_UNIT.REWARDED_VIDEO)) {
                    rewardedVideoAvailable = true;
                    rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
                }
            }
        });
    }

    public static void loadInterstitial() {
        final boolean initialized = initializedUnits.contains(AD_UNIT.INTERSTITIAL);
        post(new Runnable() {
            public void run() {
                if (initialized) {
                    interstitialReady = true;
                    interstitialListener.onInterstitialAdReady();
                } else {
                    interstitialListener.onInterstitialAdLoadFailed(new IronSourceError("interstitials are not initialized"));
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * The placement name is ignored here.
     */
    public static void showInterstitial(String placementName) {
        post(new Runnable() {
            public void run() {
                if (interstitialReady) {
                    interstitialReady = false;
                    interstitialListener.onInterstitialAdOpened();
                    interstitialListener.onInterstitialAdShowSucceeded();
                    interstitialListener.onInterstitialAdClosed();
                } else {
                    interstitialListener.onInterstitialAdShowFailed(new IronSourceError("no interstitial is ready"));
                }
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        post(new Runnable() {
            public void run() {
                if (rewardedVideoAvailable) {
                    rewardedVideoListener.onRewardedVideoAdOpened();
                    rewardedVideoListener.onRewardedVideoAdStarted();
                    rewardedVideoListener.onRewardedVideoAdEnded();
                    rewardedVideoListener.onRewardedVideoAdRewarded(new Placement("Reward", 1));
                    rewardedVideoListener.onRewardedVideoAdClosed();
                } else {
                    rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError("no rewarded video is available"));
                }
            }
        });
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "paused");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "resumed");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
