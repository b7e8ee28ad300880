package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/** Stand-in for AdMob's entry point, not the network. */
public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Only writes a log line here, whereas AdMob's initialize starts the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
        Log.i("AdMob", "initialized for " + applicationCode);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
