/*
 * Shows interstitial and rewarded video ads for a Unity-hosted activity through Chartboost, Google
 * Mobile Ads (AdMob) and IronSource, and reports ad events back to Unity with UnitySendMessage to
 * the "Komunikacija" object. CallInterstitial picks one network per request, in a fixed priority,
 * after a time-based throttle. Each network's open and close callbacks feed the shared
 * interstitialShown flag and a last-close timestamp in SharedPreferences through
 * setInterstitialShown, and CallInterstitial reads both of these. loadInterstitialsOnStart must
 * run before the lifecycle forwarders do anything and before the video methods, because it creates
 * mAd and sets inicijalizovaneReklame. A stored player birth year and gender decide how each AdMob
 * request is built.
 */
package com.valdanex.virtualbestfriend;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.unity3d.player.UnityPlayer;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class InterstitialHelper{

    /**
     * Chartboost credentials, passed to Chartboost.startWithAppId in loadChartBoostInterstitial.
     */
    static final String ChartboostappId = "YOUR_CHARTBOOST_APP_ID";
    static final String ChartboostappSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";

    /**
     * Ad unit id passed to mAd.loadAd each time the rewarded video is reloaded.
     */
    static final String AdMobRewardedVideoID = "YOUR_ADMOB_REWARDED_VIDEO_ID";

    //////////////////////SUPERSONIC
    RewardedVideoListener mRewardedVideoListener = new RewardedVideoListener() {

        /************* RewardedVideo  Listener *************/
        @Override
        public void onRewardedVideoAvailabilityChanged(boolean b) {

        }

        // UgasiZvukZaVideoReklame is sent on open and UpaliZvukZaVideoReklame on close, so Unity
        // receives them as a pair around each IronSource rewarded video.
        @Override
        public void onRewardedVideoAdOpened() {
            UnityPlayer.UnitySendMessage("Komunikacija", "UgasiZvukZaVideoReklame", "sss");
        }

        @Override
        public void onRewardedVideoAdClosed() {
            UnityPlayer.UnitySendMessage("Komunikacija", "UpaliZvukZaVideoReklame", "sss");
        }

        @Override
        public void onRewardedVideoAdStarted() {

        }

        @Override
        public void onRewardedVideoAdEnded() {

        }

        // Unity gets only the source tag "SuperSonicVideo"; the placement's reward name and amount
        // do not reach the message.
        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
            String rewardName = placement.getRewardName() ;
            int rewardAmount = placement.getRewardAmount();

            UnityPlayer.UnitySendMessage("Komunikacija", "OdgledaoVideoReklame", "SuperSonicVideo");

        }

        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

        }

        @Override
        public void onRewardedVideoAdClicked(Placement placement) {

        }
    };

    /**
     * Registered with IronSource in InicijalizujVideoReklame; only the opened and closed callbacks
     * change helper state, and the rest just log.
     */
    InterstitialListener mInterstitialListener = new InterstitialListener() {
        /**
         * Invoked when Interstitial Ad is ready to be shown after load function was called.
         */
        @Override
        public void onInterstitialAdReady() {
            Log.i("Reklame", "SuperSonic onInterstitialAdReady ");
        }

        /**
         * invoked when there is no Interstitial Ad available after calling load function.
         *
         * @param error - IronSourceError object which represents the reason of the failure
         */
        @Override
        public void onInterstitialAdLoadFailed(IronSourceError error) {
            Log.i("Reklame", "SuperSonic onInterstitialAdLoadFailed ");
        }

        /**
         * Invoked when the Interstitial Ad Unit is opened
         */
        @Override
        public void onInterstitialAdOpened() {
            Log.i("Reklame", "SuperSonic onInterstitialAdOpened ");
            // While interstitialShown is true, CallInterstitial refuses to show another ad.
            setInterstitialShown(true);
        }

        /*
         * Invoked when the ad is closed and the user is about to return to the application.
         */
        @Override
        public void onInterstitialAdClosed() {
            // Each close starts loading the next IronSource interstitial, so one is usually ready
            // by the next CallInterstitial. Clearing the flag stores the time of this close.
            Log.i("Reklame", "SuperSonic onInterstitialAdClosed ");
            setInterstitialShown(false);
            UcitajMobileCore();
        }

        /**
         * Invoked when Interstitial ad failed to show.
         *
         * @param error - IronSourceError which represents the reason of the failure
         */
        @Override
        public void onInterstitialAdShowFailed(IronSourceError error) {
            Log.i("Reklame", "SuperSonic onInterstitialAdShowFailed ");
        }

        /*
         * Invoked when the end user clicked on the interstitial ad, for supported networks only.
         */
        @Override
        public void onInterstitialAdClicked() {
            Log.i("Reklame", "SuperSonic onInterstitialAdClicked ");

        }

        @Override
        public void onInterstitialAdShowSucceeded() {
            Log.i("Reklame", "SuperSonic onInterstitialAdShowSucceeded ");
        }
    };

    /**
     * Application id passed to MobileAds.initialize in loadInterstitialsOnStart, before any AdMob
     * ad is loaded.
     */
    private String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";

    private String AdMobBrojInterstitial = "YOUR_ADMOB_INTERSTITIAL_ID";

    /**
     * App key passed to IronSource.init from the background task in InicijalizujVideoReklame.
     */
    private String IronSourceBroj = "YOUR_IRONSOURCE_APP_KEY";

    /**
     * Chartboost location name; onStart caches it and CallInterstitial checks and shows it, so all
     * three must use the same string.
     */
    public static final String INTERSTITIAL_ON = "ChartboostInterstitial";

    /**
     * Replaced by a new instance on every loadGoogleAdmobInterstitial call and null before the
     * first one, which is why CallInterstitial checks it for null.
     */
    private InterstitialAd ad_mob_interstitialAd;

    /**
     * Null until InicijalizujVideoReklame runs; CheckVideoAds and PustiVideoReklame call it
     * directly, so they need loadInterstitialsOnStart to have run first.
     */
    private RewardedVideoAd mAd;

    /**
     * Cleared when a Chartboost rewarded video is displayed, set on completion and read on
     * dismiss, so the reward message goes out only for a video that was watched to the end.
     */
    private boolean odgledaoChartboost = false;


    /**
     * Static player profile, filled from preferences by ProveriNaPocetkuGodineIPol or from Unity
     * by PodesiGodineIPol, and read by NapraviAdmobAdRequest; while this flag is false, requests
     * carry no age or gender.
     */
    public static boolean igracPodesioGodineIPol = false;

    public static boolean igracJeZensko = false;
    public static boolean igracJeMusko = false;

    /**
     * Recomputed by NapraviAdmobAdRequest on each request once a profile exists; it is true when
     * the age is under 14.
     */
    public static boolean igracJeDete = true;
    public static int igracGodiste = 2017;


    /**
     * Always the default shared preferences of activityInstance; it holds the last-close timestamp
     * and the player profile keys.
     */
    SharedPreferences sp;


    /**
     * skipChartboost, skipAdMob and skipAdMobVideo, when true, make the selection chains pass over
     * that network; skipFaceBook is set to true for players under 14.
     */
    Boolean skipAdMobVideo = false;
    Boolean skipChartboost = false;
    Boolean skipFaceBook = false;
    Boolean skipAdMob = false;


    private final String LOG_TAG = "Reklame";

    /**
     * Controls only LogToConsole; direct Log.i and Log.d calls are written no matter what.
     */
    boolean logEnabled = false;
    private final String KEY_TIME_WHEN_ACTIVITY_SHOWED_LAST_AD = "KEY_TIME_WHEN_ACTIVITY_SHOWED_LAST_AD";
    /**
     * Used only to backdate the seed timestamp; the gates in CallInterstitial use their own 60 s
     * and 150 s limits.
     */
    private final long MIN_TIME_BETWEEN_ADS = 80000;

    /**
     * Public, but it is meant to be changed through setInterstitialShown, which also stamps the
     * close time when it goes to false.
     */
    public boolean interstitialShown = false;

    RelativeLayout.LayoutParams layoutParams;
    RelativeLayout.LayoutParams layoutParams3;


    /**
     * The seed is 80000 + 100 ms in the past, so the first CallInterstitial sees razlika of about
     * 80100 ms. That passes the 60 s gate, but a "MenjanjeSoba" location still waits until 150 s.
     * Because the value is overwritten here, any timestamp left from an earlier helper is
     * discarded.
     */
    public InterstitialHelper(final UnityPlayerActivity activityInstance, boolean logEnabled){
        this.logEnabled = logEnabled;
        LogToConsole("----> Interstitial helper initialized");
        this.activityInstance = activityInstance;
        interstitialShown = false;
        long currentTimeMillis = System.currentTimeMillis();
        sp = PreferenceManager.getDefaultSharedPreferences(activityInstance);
        // Backdate the last ad time so the first ad is not held back
        sp.edit().putLong(KEY_TIME_WHEN_ACTIVITY_SHOWED_LAST_AD,currentTimeMillis-MIN_TIME_BETWEEN_ADS-100).apply();
    }

    /**
     * Set to null by onDestroy; after that, CallInterstitial refuses every request.
     */
    public UnityPlayerActivity activityInstance = null;
    /**
     * Set only at the end of loadInterstitialsOnStart; the lifecycle forwarders do nothing until
     * it is true.
     */
    boolean inicijalizovaneReklame = false;



    private void LogToConsole(String s) {
        if(logEnabled) {
            Log.w(LOG_TAG, s);
        }
    }




    /**
     * The delegate is set between startWithAppId and onCreate, so it is in place for all
     * Chartboost callbacks. This method does not call cacheInterstitial; caching happens in
     * onStart and after a dismiss.
     */
    private void loadChartBoostInterstitial(){
        Chartboost.startWithAppId(activityInstance, ChartboostappId, ChartboostappSignature);
        setListenersForChartBoost();
        Chartboost.onCreate( activityInstance);
    }


    /**
     * The listener is attached before loadAd so that the load callbacks of this instance are
     * received. Called at start, after each close, after a profile change and as the
     * CallInterstitial fallback, so every request uses the current profile.
     */
    private void loadGoogleAdmobInterstitial() {
        ad_mob_interstitialAd = new InterstitialAd( activityInstance);
        ad_mob_interstitialAd.setAdUnitId(AdMobBrojInterstitial);
        setListenersForAdMobInterstitial();
        AdRequest adRequest = NapraviAdmobAdRequest();
        ad_mob_interstitialAd.loadAd(adRequest);
    }


    /**
     * Called once at init and again after each close, so the next video starts loading as soon as
     * one is finished.
     */
    private void loadRewardedAdMObVideoAd() {

        AdRequest adRequest = NapraviAdmobAdRequest();

        mAd.loadAd(AdMobRewardedVideoID, adRequest);
        LogToConsole("AdmobRewaredVideo loadRewardedAdMObVideoAd called");
    }


    private void setListenersForAdMobInterstitial(){

        ad_mob_interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // The flag stays true for 500 ms after the close, so CallInterstitial calls in
                // that window are refused; clearing it also stamps the close time that the
                // throttle measures from.
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                setInterstitialShown(false);
                            }
                        },
                        500);
                LogToConsole("----> Ad mob closed");
                // Load the next interstitialAd.
                loadGoogleAdmobInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int error) {
                LogToConsole("----> Ad mob failed to load");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                LogToConsole("----> Ad mob onAdLeftApplication");
                // Zabelezi u analitiku da je kliknuo na reklamu
                if(activityInstance!=null) {
                    // The event name ends with the last location passed to CallInterstitial, for
                    // example "KlikNaReklamu_MenjanjeSoba", or with nothing if no call has been
                    // made yet.
                    activityInstance.LogujFlurryDogadjaj("KlikNaReklamu_" + lokacijaReklameZaLog);
                }
            }

            @Override
            public void onAdLoaded() {
                LogToConsole("----> Ad mob loaded");
            }


            @Override
            public void onAdOpened() {
                if(activityInstance!=null) {

                    activityInstance.LogujFlurryDogadjaj("PrikazanaReklama_" + lokacijaReklameZaLog);
                }
                // Marks the ad as showing; setting true leaves the stored timestamp untouched.
                setInterstitialShown(true);
                LogToConsole("----> Ad mob opened");
            }
        });

    }



    /**
     * One delegate serves both Chartboost interstitials and rewarded videos; the interstitial
     * callbacks drive interstitialShown and the Prikazan_Chartboost message, and the video
     * callbacks drive sound and reward messages.
     */
    private void setListenersForChartBoost(){
        Chartboost.setDelegate(new ChartboostDelegate() {
        @Override
        public void didCacheInterstitial(String location) {
            LogToConsole("chartboost --> didCacheInterstitial with location "+location);
        }

            @Override
            public void didCacheMoreApps(String location) {

            }

            @Override
            public void didCacheRewardedVideo(String location) {

            }

        @Override
        public void didClickInterstitial(String location) {
            LogToConsole("chartboost --> didClickInterstitial with location "+location);

            // Click, close and dismiss each clear the flag after 500 ms and send "nije", so one
            // impression can produce several "nije" messages; "prikazan" comes only from
            // didDisplayInterstitial.
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            setInterstitialShown(false);
                        }
                    },
                    500);
            UnityPlayer.UnitySendMessage("Komunikacija", "Prikazan_Chartboost", "nije");
        }

            @Override
            public void didClickMoreApps(String location) {

            }

            @Override
            public void didClickRewardedVideo(String location) {
            }


        @Override
        public void didCloseInterstitial(String location) {
            LogToConsole("chartboost --> didCloseInterstitial with location "+location);

            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            setInterstitialShown(false);
                        }
                    },
                    500);
            UnityPlayer.UnitySendMessage("Komunikacija", "Prikazan_Chartboost", "nije");

        }

            @Override
            public void didCloseMoreApps(String location) {

            }

            @Override
            public void didCloseRewardedVideo(String location) {

            }


            @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            odgledaoChartboost = true;
        }

            /**
             * Called after an interstitial has been dismissed.
             *
             * @param location The location for the Chartboost impression type.
             */
            @Override
        public void didDismissInterstitial(String location) {
            LogToConsole("chartboost --> didDismissInterstitial with location "+location);

            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            setInterstitialShown(false);
                        }
                    },
                    500);
            // Cache the next interstitial for this location
            Chartboost.cacheInterstitial( location);

            UnityPlayer.UnitySendMessage("Komunikacija", "Prikazan_Chartboost", "nije");
        }

            @Override
            public void didDismissMoreApps(String location) {

            }

            /**
             * Called after a video has been dismissed.
             *
             * @param location The location for the Chartboost impression type.
             */
            @Override
            public void didDismissRewardedVideo(String location) {
                UnityPlayer.UnitySendMessage("Komunikacija", "UpaliZvukZaVideoReklame", "Opaaaa");
                // odgledaoChartboost is true only if didCompleteRewardedVideo ran after the
                // matching didDisplayRewardedVideo.
                if (odgledaoChartboost)   UnityPlayer.UnitySendMessage("Komunikacija", "OdgledaoVideoReklame", "ChartBoostVideo");

                // This caches the "Home Screen" location, not INTERSTITIAL_ON.
                Chartboost.cacheInterstitial( "Home Screen");
            }

            /**
             * Called after an interstitial has been displayed on the screen.
             */
        @Override
        public void didDisplayInterstitial(String location) {
            setInterstitialShown(true);
            LogToConsole("chartboost --> didDisplayInterstitial with location "+location);
            UnityPlayer.UnitySendMessage("Komunikacija", "Prikazan_Chartboost", "prikazan");
            Log.i("Reklame", "prikazan_chartboost");
        }

            @Override
            public void didDisplayMoreApps(String location) {

            }

            /**
             * Called after a video has been displayed on the screen.
             *
             * @param location The location for the Chartboost impression type.
             */
            @Override
            public void didDisplayRewardedVideo(String location) {
                odgledaoChartboost = false;
                UnityPlayer.UnitySendMessage("Komunikacija", "UgasiZvukZaVideoReklame", "Opaaaa");
            }


            @Override
            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                LogToConsole("chartboost --> didFailToLoadInterstitial with location "+location+" and error "+error.toString());
            }


            @Override
            public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {

            }

            @Override
            public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            }

            @Override
            public void didFailToRecordClick(String location, CBError.CBClickError error) {
            }

            // All should* hooks return true, so the delegate never blocks a request or a display.
            @Override
            public boolean shouldDisplayInterstitial(String location) {
                return true;
            }

            @Override
            public boolean shouldDisplayMoreApps(String location) {
                return true;
            }

            @Override
            public boolean shouldDisplayRewardedVideo(String location) {
                return true;
            }

            @Override
            public boolean shouldRequestInterstitial(String location) {
                return true;
            }

            @Override
            public boolean shouldRequestMoreApps(String location) {
                return true;
            }



        });
    }





    /**
     * An ad is refused while one is showing or while either activity is null. After that, checks
     * run in order: the time since the last close, then a cached Chartboost interstitial, then a
     * loaded AdMob one, and finally a reload plus an IronSource attempt. Example: 90 s after a
     * close, a "MenjanjeSoba" location is skipped, but any other location goes on to Chartboost.
     */
    public void CallInterstitial(Activity activity, String kojaReklama) {

        LogToConsole("----> Interstitial helper CallInterstitial called for location "+kojaReklama);


        if(!interstitialShown && activityInstance !=null && activity !=null)

        {
            long currentTimeMillis = System.currentTimeMillis();
            // The default applies only when the key is missing; the constructor always writes it,
            // and setInterstitialShown(false) updates it on each close.
            long timeOfLastAds = sp.getLong(KEY_TIME_WHEN_ACTIVITY_SHOWED_LAST_AD,currentTimeMillis-MIN_TIME_BETWEEN_ADS-100);
            long razlika = currentTimeMillis - timeOfLastAds;
            LogToConsole("----> Difference is ---> between time last shown ad was shown and current time is: "+razlika);
            // Stored before the gates, so even a refused call changes the location that the AdMob
            // listener appends to its event names.
            lokacijaReklameZaLog = kojaReklama;

            // A refused call does not reset the clock; only a close does, through
            // setInterstitialShown(false).
            if(razlika < 60*1000){
                LogToConsole("ako je manje od 60 sec ne prikazuj reklame");
            }
            else if(razlika < 150 * 1000 && lokacijaReklameZaLog.contains("MenjanjeSoba")){
                LogToConsole("ako je manje od 150 sec i menja sobu ne prikazuj reklame");
            }
            else   if(Chartboost.hasInterstitial(INTERSTITIAL_ON) && !skipChartboost) {
                Chartboost.showInterstitial(INTERSTITIAL_ON);
                Log.i(LOG_TAG, "Prikazuje Chartboost reklame Kraj Mini igrice");
            }
            else  if(ad_mob_interstitialAd!=null && ad_mob_interstitialAd.isLoaded() && !skipAdMob) {
                ad_mob_interstitialAd.show();
            }
            else{
                // Starts a new AdMob load, replacing ad_mob_interstitialAd, and in the same call
                // may show an IronSource interstitial through PozoviMopubIliCore.
                loadGoogleAdmobInterstitial();
                PozoviMopubIliCore();
            }
        }
        else{
            LogToConsole("----> Interstitial helper can't show interstitial");
            if(interstitialShown){
                LogToConsole("----> Interstitial is allready shown");
            }
            else if(activityInstance ==null){
                LogToConsole("----> Activity instance for interstitial helper is null");
            }
            else if(activity == null){
                LogToConsole("----> Activity for presenting interstitial helper is null");
            }
        }

    }



    /**
     * IronSource is checked before AdMob, the same priority PustiVideoReklame uses, so a true
     * result means PustiVideoReklame has something to show.
     */
    public boolean CheckVideoAds(String poreklo){


        boolean imaVideo = false;
        if (IronSource.isRewardedVideoAvailable()){
            imaVideo = true;
            Log.d("VideoReklame", "Ima SuperSonicVideo");
        }
        else if(mAd.isLoaded() && !skipAdMobVideo){
            Log.d("VideoReklame", "admobvideo is loaded");
            imaVideo = true;
        }
        else{
            Log.d("VideoReklame", "NEMA VIDEO REKLAME");
        }
        return imaVideo;
    }



    /**
     * Sets up AdMob rewarded video (listener, then first load) and registers both IronSource
     * listeners before IronSource is initialized on a background thread. It then asks IronSource
     * for an interstitial and runs IronSource's integration check.
     */
    void InicijalizujVideoReklame() {


        mAd = MobileAds.getRewardedVideoAdInstance(activityInstance);
        mAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                UnityPlayer.UnitySendMessage("Komunikacija", "OdgledaoVideoReklame", "AdMobVideo");
                LogToConsole("AdmobRewaredVideo onRewarded");
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                LogToConsole("AdmobRewaredVideo onRewardedVideoAdLeftApplication");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                UnityPlayer.UnitySendMessage("Komunikacija", "UpaliZvukZaVideoReklame", "sss");
                loadRewardedAdMObVideoAd();
                LogToConsole("AdmobRewaredVideo onRewardedVideoAdClosed");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                LogToConsole("AdmobRewaredVideo onRewardedVideoAdFailedToLoad");
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                LogToConsole("AdmobRewaredVideo onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdOpened() {
                LogToConsole("AdmobRewaredVideo onRewardedVideoAdOpened");
            }

            @Override
            public void onRewardedVideoStarted() {
                // The mute message is sent on start rather than on open; the matching unmute is
                // sent in onRewardedVideoAdClosed.
                UnityPlayer.UnitySendMessage("Komunikacija", "UgasiZvukZaVideoReklame", "sss");
                LogToConsole("AdmobRewaredVideo onRewardedVideoStarted");
            }
        });
        loadRewardedAdMObVideoAd();

        IronSource.setRewardedVideoListener( mRewardedVideoListener);
        IronSource.setInterstitialListener( mInterstitialListener);


        // The advertising id has to be fetched off the main thread before IronSource is initialized
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                // If the advertising id lookup throws, "User" is the id given to IronSource.
                String adId = "User";
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activityInstance);
                    adId = adInfo.getId();
                }
                catch (Exception exception) {
                    Log.i("Unity", " Catch " + exception.toString());
                }
                // The user id is set before init, in the same background task.
                IronSource.setUserId(adId);
                IronSource.init(activityInstance, IronSourceBroj, IronSource.AD_UNIT.INTERSTITIAL,IronSource.AD_UNIT.REWARDED_VIDEO);


                return true;
            }
        }.execute("nesto");

        UcitajMobileCore();

        IntegrationHelper.validateIntegration(activityInstance);
    }

    /**
     * age is the current year minus igracGodiste, and under 14 tags the request for child-directed
     * treatment; for example, an age of 13 is tagged and 14 is not. Gender is 2 when
     * igracJeZensko, 1 when igracJeMusko and 0 otherwise, the library's female, male and unknown
     * codes. Building a request also overwrites the static igracJeDete.
     */
    public AdRequest NapraviAdmobAdRequest() {

        Log.i("Reklame", "Pravi admob request");
        AdRequest adRequest = null;
        if (igracPodesioGodineIPol) {
            Calendar today = Calendar.getInstance();
            int age = (today.get(Calendar.YEAR)) - igracGodiste;

            //ako je dete
            if (age < 14) igracJeDete = true;
            else igracJeDete = false;
            if (igracJeZensko) {
                Log.i("Reklame", "Pravi admob request zensko, dete: " + igracJeDete);
                adRequest = new AdRequest.Builder().setGender(2)
                        .setBirthday(new GregorianCalendar(igracGodiste, 1, 1).getTime()).tagForChildDirectedTreatment(igracJeDete).build();
            }
            else if (igracJeMusko) {
                Log.i("Reklame", "Pravi admob request musko, dete: " + igracJeDete);
                adRequest = new AdRequest.Builder().setGender(1)
                        .setBirthday(new GregorianCalendar(igracGodiste, 1, 1).getTime()).tagForChildDirectedTreatment(igracJeDete).build();


            }
            else {
                Log.i("Reklame", "Pravi admob request nedifinisano, dete: " + igracJeDete);
                adRequest = new AdRequest.Builder().setGender(0)
                        .setBirthday(new GregorianCalendar(igracGodiste, 1, 1).getTime()).tagForChildDirectedTreatment(igracJeDete).build();
            }
        } else {
            adRequest = new AdRequest.Builder().build();
        }


        return adRequest;
    }

    /**
     * Saves the profile under three keys, updates the statics, then reloads AdMob so that the next
     * interstitial request carries the new age and gender. A pol other than 1 or 2 leaves both
     * gender flags as they were.
     */
    public void PodesiGodineIPol(int godiste, int pol)
    {

        sp = PreferenceManager.getDefaultSharedPreferences(activityInstance);
        sp.edit().putBoolean("igracPodesioGodineIPol", true).apply();
        sp.edit().putInt("igracGodiste",godiste).apply();
        sp.edit().putInt("igracPol",pol).apply();

        igracPodesioGodineIPol = true;
        igracGodiste = godiste;
        if (pol==1) {
            igracJeMusko = true;
            igracJeZensko = false;
        }
        else if(pol==2){
            igracJeMusko = false;
            igracJeZensko = true;
        }
        // The same under-14 rule as NapraviAdmobAdRequest, measured from the current year.
        if (Calendar.getInstance().get(Calendar.YEAR) - InterstitialHelper.igracGodiste < 14){
            skipFaceBook = true;
        }
        loadGoogleAdmobInterstitial();
    }

    /**
     * Shows an IronSource interstitial at placement "DefaultInterstitial" if one is ready;
     * otherwise starts a load so one may be ready on a later call.
     */
    void PozoviMopubIliCore(){

        if(IronSource.isInterstitialReady() ){
            IronSource.showInterstitial("DefaultInterstitial");
            Log.i("Reklame", "prikazuje Ironsource");
        }
        else{
            UcitajMobileCore();
            Log.i("Reklame", "Nema Nikakvih Reklama");
        }

    }


    /**
     * Tells Unity "ima" or "nema" through ProverioVideoReklame, based on CheckVideoAds.
     */
    public void ProveraVideoReklama(String sta) {
        if(CheckVideoAds(sta)) {
            Log.i("VideoReklame", "ProverioVideoReklame - IMA ");
            UnityPlayer.UnitySendMessage("Komunikacija", "ProverioVideoReklame", "ima");
        }
        else{
            Log.i("VideoReklame", "ProverioVideoReklame - NEMA ");
            UnityPlayer.UnitySendMessage("Komunikacija", "ProverioVideoReklame", "nema");

        }
    }

    /**
     * Only the presence of the igracPodesioGodineIPol key is tested. If the other keys are absent,
     * the defaults 2017 and 3 apply; pol 3 matches neither branch, so the gender flags keep their
     * values and NapraviAdmobAdRequest uses gender 0.
     */
    public void ProveriNaPocetkuGodineIPol()
    {
        sp = PreferenceManager.getDefaultSharedPreferences(activityInstance);
        if (sp.contains("igracPodesioGodineIPol"))
        {
            igracPodesioGodineIPol = true;
            igracGodiste = sp.getInt("igracGodiste",2017);
            int pol = sp.getInt("igracPol",3);
            if (pol==1) {
                igracJeMusko = true;
                igracJeZensko = false;
            }
            else if(pol==2){
                igracJeMusko = false;
                igracJeZensko = true;
            }


            if (Calendar.getInstance().get(Calendar.YEAR) - InterstitialHelper.igracGodiste < 14) {
                skipFaceBook = true;
            }

        }
    }




    /**
     * If neither network has a video ready, nothing is shown and no message goes to Unity.
     */
    public void PustiVideoReklame(String sta){

        if (IronSource.isRewardedVideoAvailable()){
            Log.i("VideoReklame", " Pusta video Reklame SuperSONIC");
            IronSource.showRewardedVideo();
        }
        else if(mAd.isLoaded() && !skipAdMobVideo){
            Log.i("VideoReklame", " Pusta video Reklame AD MOB");
            mAd.show();
        }
    }
                

    /**
     * Forwards the back press to Chartboost.
     */
    public void SkloniChartBoost(){
        Chartboost.onBackPressed();
    }

    /**
     * The outcome comes back through mInterstitialListener as ready or load failed.
     */
    public void UcitajMobileCore(){

        Log.i("Reklame", "Ucitavam Ironsource ");
        IronSource.loadInterstitial();
    }


    /**
     * The profile is restored first so the first AdMob request uses it. MobileAds.initialize runs
     * before any AdMob load, and the init flag is set last, so lifecycle forwarding starts only
     * after every network is set up.
     */
    public void loadInterstitialsOnStart(){

            ProveriNaPocetkuGodineIPol();
            loadChartBoostInterstitial();

            MobileAds.initialize(activityInstance, ADMOB_APP_ID);


            loadGoogleAdmobInterstitial();
            InicijalizujVideoReklame();

            inicijalizovaneReklame = true;

    }





    /**
     * Nulls activityInstance, so later CallInterstitial calls are refused; inicijalizovaneReklame
     * stays true.
     */
    public void onDestroy(){
        LogToConsole("----> Interstitial helper onDestroy called");
        if(inicijalizovaneReklame) {
            Chartboost.onDestroy(activityInstance);
        }
        activityInstance = null;
    }


    /**
     * Forwarded only after loadInterstitialsOnStart has run.
     */
    public void onPause(){
        if(inicijalizovaneReklame) {
            Chartboost.onPause( activityInstance);
            IronSource.onPause(activityInstance);
        }
    }

    public void onResume(){
        if(inicijalizovaneReklame){
            Chartboost.onResume( activityInstance);
            IronSource.onResume(activityInstance);
        }
    }

    /**
     * Each start also caches the INTERSTITIAL_ON location, which CallInterstitial checks with
     * hasInterstitial.
     */
    public void onStart(){
        if(inicijalizovaneReklame) {
            Chartboost.onStart(activityInstance);
            Chartboost.cacheInterstitial(INTERSTITIAL_ON);
        }
    }

    public void onStop(){
        if(inicijalizovaneReklame) {
            Chartboost.onStop(activityInstance);
        }
    }
    /**
     * Only false stamps the time, so the throttle measures from the close. Example: an ad closes,
     * and a CallInterstitial 45 s later gives razlika 45000, which is under 60000, so nothing is
     * shown.
     */
    public void setInterstitialShown(boolean interstitialShown) {
        this.interstitialShown = interstitialShown;
        if(!interstitialShown){
            long currentTimeMillis = System.currentTimeMillis();
            sp.edit().putLong(KEY_TIME_WHEN_ACTIVITY_SHOWED_LAST_AD,currentTimeMillis).apply();
        }
    }

    /**
     * The last location given to CallInterstitial, empty until the first call; the AdMob listener
     * appends it to the event names it logs.
     */
    String lokacijaReklameZaLog = "";

}
