/*
 * Drives the app-open ad through a first launch and a return to the foreground, reading the
 * manager's ad field.
 */
package com.cytetra.conjugaison_francais;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class AppOpenManagerTest extends AppTest {

    @Test
    public void foreground_loads_then_shows_the_app_open_ad() {
        AppOpenManager manager = ((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager;
        assertNull(manager.appOpenAd);
        // As Android does at app start: the manifest's provider attaches ProcessLifecycleOwner.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.cytetra.conjugaison_francais.lifecycle-process");

        // The first start of the process makes showAdIfAvailable find no ad and load one.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup();
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);

        main.pause().stop();
        // ProcessLifecycleOwner reports the stop only after a delay, so the looper runs a second
        // before the restart counts as a new foreground.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.start();
        assertNotNull(manager.appOpenAd);
        // fetchAd skips loading while an ad is held, so a different ad object means the shown ad
        // was dismissed, the field cleared and a new one loaded.
        assertNotSame(loaded, manager.appOpenAd);
    }
}
