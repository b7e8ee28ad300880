package com.valdanex.virtualbestfriend;

import android.app.Activity;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;

/**
 * The activity that Android starts. It holds the Unity player view; Unity's scripts reach the ad
 * and permission helpers through the two public fields.
 */
public class UnityPlayerActivity extends Activity {

    protected UnityPlayer mUnityPlayer;

    public UserPermisionsHelper userPermisionsHelper;

    public InterstitialHelper interstitialHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        userPermisionsHelper = new UserPermisionsHelper(this);
        interstitialHelper = new InterstitialHelper(this, false);
        interstitialHelper.loadInterstitialsOnStart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        interstitialHelper.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        interstitialHelper.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        interstitialHelper.onPause();
        mUnityPlayer.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        interstitialHelper.onStop();
    }

    @Override
    protected void onDestroy() {
        interstitialHelper.onDestroy();
        mUnityPlayer.quit();
        super.onDestroy();
    }

    /** Records an analytics event; the helpers and Unity's scripts call it. */
    public void LogujFlurryDogadjaj(String dogadjaj) {
        FlurryAgent.logEvent(dogadjaj);
    }
}
