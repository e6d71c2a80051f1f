package com.cytetra.conjugaison_francais;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does (the manifest's launcher activity) and follows the screens a
 * user opens by tapping.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static Intent launcherIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    static MainActivity launch() {
        return (MainActivity) open(launcherIntent());
    }

    /** Taps the view, then opens the activity that the tap started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T tap(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        return (T) open(shadowOf(from).getNextStartedActivity());
    }

    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
