/*
 * Turns each network-change broadcast the receiver gets into a notification to every observer
 * registered on one shared NetworkObservable, which getObservable creates on first use. Observers
 * must add themselves to that same instance before a broadcast arrives in order to hear of it.
 */
package com.zaltatix.selfcare.classes.utility.livechat;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaltatix.selfcare.classes.utility.Global;

import java.util.Observable;

public class NetworkChangedReceiver extends BroadcastReceiver {

    public static NetworkObservable getObservable() {
        if( NetworkObservable.INSTANCE == null) {
            NetworkObservable.INSTANCE = new NetworkObservable();
        }
        return NetworkObservable.INSTANCE;
    }
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        Global.debugLogger("NetworkChangedReceiver", "received changes in network");
        NetworkObservable.notifyNetworkChanged(getObservable());
    }

    public static class NetworkObservable extends Observable {
        public static NetworkObservable INSTANCE;

        public static void notifyNetworkChanged(NetworkObservable observable) {
            // setChanged must come first, because without it notifyObservers returns without
            // calling any observer.
            observable.setChanged();
            observable.notifyObservers();
        }
    }
}
