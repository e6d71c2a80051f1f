// Stand-in for the ad SDK (no ad service here): the status handed to the initialization listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
