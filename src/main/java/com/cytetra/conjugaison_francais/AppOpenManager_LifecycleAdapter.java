/*
 * Serves as the androidx lifecycle runtime's dispatch target for one AppOpenManager, filtering
 * each event down to at most one receiver call.
 */
package com.cytetra.conjugaison_francais;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards lifecycle ON_START events to {@link AppOpenManager#onStart()}.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager receiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.receiver = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Passes made for ON_ANY observers are skipped, so only the event-specific pass can reach
        // onStart.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // A present logger lets a given name and call type through once, so onStart is not
                // repeated; with no logger it runs directly.
                if (!hasLogger || logger.approveCall("onStart", 1)) {
                    this.receiver.onStart();
                }
            }
        }
    }
}
