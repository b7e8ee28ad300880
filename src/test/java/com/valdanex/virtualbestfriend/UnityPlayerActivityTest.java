/*
 * Launches the activity as Android would and checks that the Unity view is the first child of the
 * content. It also checks that both helpers exist and that, once start-up work has run, Chartboost
 * holds a cached interstitial and IronSource a rewarded video.
 */
package com.valdanex.virtualbestfriend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.chartboost.sdk.Chartboost;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    @Test
    public void launchShowsTheUnityViewAndStartsTheAdNetworks() throws Exception {
        UnityPlayerActivity activity = Launch.unityPlayerActivity();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertNotNull(activity.userPermisionsHelper);
        assertNotNull(activity.interstitialHelper);
        assertTrue(Chartboost.hasInterstitial(InterstitialHelper.INTERSTITIAL_ON));
        assertTrue(IronSource.isRewardedVideoAvailable());
    }
}
