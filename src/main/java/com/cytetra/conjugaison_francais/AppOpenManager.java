/*
 * Keeps at most one app-open ad loaded and shows it when the process comes to the foreground. The
 * constructor registers activity callbacks that track the current activity. It also adds itself to
 * the process lifecycle, whose start event calls onStart and so showAdIfAvailable. An ad is shown
 * only when one is loaded, none is on screen and an activity is known; otherwise the call just
 * starts a load. Dismissing an ad clears it and loads the next one, so each loaded ad is shown at
 * most once.
 */
package com.cytetra.conjugaison_francais;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad when the app comes to the foreground. ON_START of the process reaches
 * onStart() through AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager implements LifecycleObserver {
    private final Application myApplication;
    /**
     * Null until a load completes, and set back to null when a shown ad is dismissed; it has
     * package access, so the test can read it.
     */
    AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    private boolean isShowingAd = false;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Both started and resumed record the activity, so the ad has a host as soon as a
                // screen becomes visible.
                currentActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears the reference only when the destroyed activity is the one held, so a
                // later activity that already replaced it is kept.
                if (currentActivity == activity)
                    currentActivity = null;
            }
        });
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void onStart() {
        showAdIfAvailable();
    }

    public void fetchAd() {
        // A loaded ad that has not been shown yet is kept, so repeated foreground events do not
        // start a second load.
        if (appOpenAd != null)
            return;
        AppOpenAd.load(myApplication, pr.get_open_ap(), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    public void showAdIfAvailable() {
        if (!isShowingAd && appOpenAd != null && currentActivity != null) {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Set only once the ad is on screen, so a foreground event while it is up does
                    // not try to show it again.
                    isShowingAd = true;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    isShowingAd = false;
                    fetchAd();
                }
            });
            appOpenAd.show(currentActivity);
        } else {
            fetchAd();
        }
    }
}
