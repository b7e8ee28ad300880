/*
 * Runs the launched activity's interstitial helper under Robolectric, against the ad SDK stubs,
 * and checks what reaches Unity and the logs. Each test launches the app itself through Launch,
 * which finishes the background start-up and idles the main looper. The stubs deliver every SDK
 * callback by posting to that looper, so each call is followed by idle() before any assertion. The
 * static player fields are reset before each test because one test process keeps them. Time since
 * the last close is faked through the preferences, not by moving the clock.
 */
package com.valdanex.virtualbestfriend;

import static com.valdanex.virtualbestfriend.Launch.idle;
import static com.valdanex.virtualbestfriend.Launch.idleFor;
import static com.valdanex.virtualbestfriend.Launch.logged;
import static com.valdanex.virtualbestfriend.Launch.sentToUnity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperTest {

    /**
     * The message Unity gets when a Chartboost interstitial goes on screen, in the
     * "object.method(message)" form that sentToUnity() returns.
     */
    private static final String PRIKAZAN = "Komunikacija.Prikazan_Chartboost(prikazan)";

    private UnityPlayerActivity activity;
    private InterstitialHelper helper;

    /**
     * Also called by hand in the middle of the birth-year test, so that its second launch starts
     * from these defaults.
     */
    @Before
    public void forgetThePlayer() {
        // A new process would start with these; the tests share one.
        InterstitialHelper.igracPodesioGodineIPol = false;
        InterstitialHelper.igracJeZensko = false;
        InterstitialHelper.igracJeMusko = false;
        InterstitialHelper.igracJeDete = true;
        InterstitialHelper.igracGodiste = 2017;
    }

    private void launch() throws Exception {
        activity = Launch.unityPlayerActivity();
        helper = activity.interstitialHelper;
    }

    /** Sets back the wall-clock time of the last close, which the helper keeps in the preferences. */
    private void lastAdClosedAgo(long millis) {
        // apply() updates the in-memory preferences at once, so the next call already sees the new
        // value. For example, lastAdClosedAgo(59_000) stores a close 59 s before now.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putLong("KEY_TIME_WHEN_ACTIVITY_SHOWED_LAST_AD", System.currentTimeMillis() - millis).apply();
    }

    // CallInterstitial

    @Test
    public void firstCallShowsChartboostAndASecondWhileShownShowsNothing() throws Exception {
        launch();
        // The launch idled the looper, so the Chartboost location cached at start is ready and
        // this first call shows it.
        helper.CallInterstitial(activity, "KrajIgrice");
        idle();
        assertEquals(Collections.singletonList(PRIKAZAN), sentToUnity());

        // The Chartboost stub closes an ad only on back, so this second call comes while the first
        // ad is still on screen and sends nothing new.
        helper.CallInterstitial(activity, "KrajIgrice");
        idle();
        assertEquals(Collections.singletonList(PRIKAZAN), sentToUnity());
        // Chartboost shows leave no analytics event, unlike AdMob shows in the test below.
        assertTrue(logged("FlurryAgent").isEmpty());
    }

    @Test
    public void nothingIsShownWithinSixtySecondsOfAClose() throws Exception {
        launch();
        // 59 s after a close nothing shows, and 60 s after it one does, so the 60 s wait counts as
        // over at exactly 60 000 ms.
        lastAdClosedAgo(59_000);
        helper.CallInterstitial(activity, "KrajIgrice");
        idle();
        assertTrue(sentToUnity().isEmpty());

        lastAdClosedAgo(60_000);
        helper.CallInterstitial(activity, "KrajIgrice");
        idle();
        assertEquals(Collections.singletonList(PRIKAZAN), sentToUnity());
    }

    @Test
    public void aChangeOfRoomWaitsOneHundredFiftySeconds() throws Exception {
        launch();
        // A room change is expected to show nothing even on a fresh launch, with no close stored.
        helper.CallInterstitial(activity, "MenjanjeSoba_Kuhinja");
        idle();
        assertTrue(sentToUnity().isEmpty());

        // The test checks only that 150 000 ms back is enough. It does not check 149 s.
        lastAdClosedAgo(150_000);
        helper.CallInterstitial(activity, "MenjanjeSoba_Kuhinja");
        idle();
        assertEquals(Collections.singletonList(PRIKAZAN), sentToUnity());
    }

    @Test
    public void withoutChartboostAdMobShowsAndAnalyticsRecordsIt() throws Exception {
        launch();
        // Setting this field moves the call on to the next network.
        helper.skipChartboost = true;
        helper.CallInterstitial(activity, "KrajIgrice");
        idle();
        // The event name is PrikazanaReklama_ followed by the location passed in, here KrajIgrice.
        assertEquals(Collections.singletonList("PrikazanaReklama_KrajIgrice"), logged("FlurryAgent"));
        assertTrue(sentToUnity().isEmpty());
    }

    @Test
    public void withNeitherIronSourceLoadsAnInterstitialThenShowsIt() throws Exception {
        launch();
        helper.skipChartboost = true;
        helper.skipAdMob = true;
        // With both networks skipped, the first call finds no ad ready. It logs "Nema Nikakvih
        // Reklama", and an IronSource interstitial is ready after the idle.
        helper.CallInterstitial(activity, "KrajIgrice");
        idle();
        assertTrue(logged("Reklame").contains("Nema Nikakvih Reklama"));
        assertTrue(IronSource.isInterstitialReady());

        // The second call shows the interstitial loaded by the first call, and it too leaves no
        // analytics event.
        helper.CallInterstitial(activity, "KrajIgrice");
        idle();
        assertTrue(logged("Reklame").contains("SuperSonic onInterstitialAdShowSucceeded "));
        assertTrue(logged("FlurryAgent").isEmpty());

        // Its close starts the 60 s wait, as the other networks' closes do.
        assertTrue(IronSource.isInterstitialReady());
        // Counting the log line shows that this third call, though another interstitial is ready,
        // does not show it.
        helper.CallInterstitial(activity, "KrajIgrice");
        idle();
        assertEquals(1, Collections.frequency(logged("Reklame"), "prikazuje Ironsource"));
    }

    // SkloniChartBoost

    @Test
    public void backClosesChartboostAndCachesTheNextOne() throws Exception {
        launch();
        helper.CallInterstitial(activity, "KrajIgrice");
        idle();
        assertTrue(helper.interstitialShown);

        // Back makes the stub dismiss the ad. Unity then hears "nije" and a new interstitial is
        // cached, while interstitialShown is still true right after.
        helper.SkloniChartBoost();
        idle();
        assertEquals(Arrays.asList(PRIKAZAN, "Komunikacija.Prikazan_Chartboost(nije)"), sentToUnity());
        assertTrue(Chartboost.hasInterstitial(InterstitialHelper.INTERSTITIAL_ON));
        assertTrue(helper.interstitialShown);

        // idleFor moves the looper clock on by 500 ms and runs the posts delayed up to then.
        // interstitialShown is expected to be false only after that.
        idleFor(500);
        assertFalse(helper.interstitialShown);
    }

    // ProveraVideoReklama

    @Test
    public void videoCheckAnswersNemaBeforeAVideoLoadedAndImaOnceOneHas() throws Exception {
        // Built without setup(), background work or idling, so no video has loaded when the first
        // check runs and the answer is "nema".
        ActivityController<UnityPlayerActivity> launch =
                Robolectric.buildActivity(UnityPlayerActivity.class).create().start().resume();
        launch.get().interstitialHelper.ProveraVideoReklama("Prodavnica");
        assertEquals(Collections.singletonList("Komunikacija.ProverioVideoReklame(nema)"), sentToUnity());

        launch.visible();
        Launch.finishBackgroundWork();
        idle();
        launch.get().interstitialHelper.ProveraVideoReklama("Prodavnica");
        // The earlier "nema" message stays in the log for the rest of the test, so the answer to
        // this second check is at index 1.
        assertEquals("Komunikacija.ProverioVideoReklame(ima)", sentToUnity().get(1));
    }

    // PustiVideoReklame

    @Test
    public void videoPlaysIronSourcesWhenAvailable() throws Exception {
        launch();
        // An IronSource rewarded video is available after launch. Unity hears, in order, sound
        // off, the watched source and sound on.
        helper.PustiVideoReklame("Prodavnica");
        idle();
        assertEquals(Arrays.asList("Komunikacija.UgasiZvukZaVideoReklame(sss)",
                "Komunikacija.OdgledaoVideoReklame(SuperSonicVideo)",
                "Komunikacija.UpaliZvukZaVideoReklame(sss)"), sentToUnity());
    }

    @Test
    public void withoutIronSourceAdMobsVideoPlaysAndLoadsAgain() throws Exception {
        // IronSource starts up in the background; holding that back leaves AdMob alone.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        launch();
        helper.PustiVideoReklame("Prodavnica");
        idle();
        assertEquals(Arrays.asList("Komunikacija.UgasiZvukZaVideoReklame(sss)",
                "Komunikacija.OdgledaoVideoReklame(AdMobVideo)",
                "Komunikacija.UpaliZvukZaVideoReklame(sss)"), sentToUnity());
        // AdMob's video closed after the play, and a true answer here shows that a new one loaded
        // after it.
        assertTrue(helper.CheckVideoAds("Prodavnica"));
    }

    // PodesiGodineIPol and the ad request

    @Test
    public void birthYearAndGenderAreStoredAndRestoredOnTheNextStart() throws Exception {
        launch();
        // Computed from the current year, so the player is 14 whichever year the test runs.
        int fourteenYearsAgo = Calendar.getInstance().get(Calendar.YEAR) - 14;
        helper.PodesiGodineIPol(fourteenYearsAgo, 2);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(fourteenYearsAgo, sp.getInt("igracGodiste", 0));
        assertEquals(2, sp.getInt("igracPol", 0));

        // Clearing the statics and launching again imitates a new process. The year and the set
        // flag can then come back only from the stored preferences.
        forgetThePlayer();
        launch();
        assertTrue(InterstitialHelper.igracPodesioGodineIPol);
        assertEquals(fourteenYearsAgo, InterstitialHelper.igracGodiste);
        String request = helper.NapraviAdmobAdRequest().toString();
        // At 14 the request is not child-directed. At 13, in the next test, it is, so the limit
        // lies between the two ages.
        assertTrue(request, request.startsWith("gender 2,"));
        assertTrue(request, request.endsWith("child-directed false"));
    }

    @Test
    public void aBoyUnderFourteenGetsAChildDirectedRequest() throws Exception {
        launch();
        helper.PodesiGodineIPol(Calendar.getInstance().get(Calendar.YEAR) - 13, 1);
        String request = helper.NapraviAdmobAdRequest().toString();
        assertTrue(request, request.startsWith("gender 1,"));
        assertTrue(request, request.endsWith("child-directed true"));
    }

    @Test
    public void anUnknownGenderIsSentAsUnset() throws Exception {
        launch();
        // Gender code 3 goes out as 0, the unset gender. The year 2000 plays no part in the check.
        helper.PodesiGodineIPol(2000, 3);
        assertTrue(helper.NapraviAdmobAdRequest().toString().startsWith("gender 0,"));
    }

    @Test
    public void withoutABirthYearTheRequestCarriesNoTargeting() throws Exception {
        launch();
        // The empty builder's text is "gender 0, birthday null, child-directed null", so the
        // request carries no targeting at all.
        assertEquals(new AdRequest.Builder().build().toString(),
                helper.NapraviAdmobAdRequest().toString());
    }
}
