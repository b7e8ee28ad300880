package com.google.android.gms.ads.reward;

/** Stand-in for AdMob's reward; the game reads nothing of it. */
public interface RewardItem {
}
