// Stand-in for the ad SDK (no ad service here): told when a full-screen ad is shown and closed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
