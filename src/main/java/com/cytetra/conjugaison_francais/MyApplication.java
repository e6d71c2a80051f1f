package com.cytetra.conjugaison_francais;

import android.app.Application;

/**
 * The app's Application, declared in the manifest. It creates the app-open ad manager once.
 */
public class MyApplication extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
