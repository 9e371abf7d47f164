/*
 * Application entry point that, when the process starts, publishes itself as the static instance,
 * starts Crashlytics crash reporting through Fabric and configures OneSignal push notifications
 * with handlers for received and opened notifications. getPreferences reads the default
 * SharedPreferences through the static instance, so it depends on onCreate having replaced that
 * field.
 */
package com.zaltatix.selfcare.classes.utility;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.onesignal.OneSignal;
import com.zaltatix.selfcare.classes.utility.pushnotification.NotificationOpenedHandler;
import com.zaltatix.selfcare.classes.utility.pushnotification.NotificationReceivedHandler;

import io.fabric.sdk.android.Fabric;

/**
 * <B>DESCRIPTION:</B><BR>
 * Custom Application class
 */
public class WebeApplication extends MultiDexApplication {

    /**
     * reference to the instance
     */
    public static WebeApplication instance = new WebeApplication();

    /**
     * Gets the instance.
     *
     * @return the instance
     */
    public synchronized static WebeApplication getInstance() {
        return instance;
    }

    public WebeApplication() {
        super();
    }

    /**
     * Returns an application wide instance of the SharedPreferences.
     *
     * @return the default shared preferences
     */
    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(instance);
    }

    /**
     * @see android.app.Application#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // From here on getInstance returns the framework-created application rather than the
        // object built by the field initializer.
        instance = this;

        // OneSignal then shows notifications that arrive while the app is in the foreground as
        // system notifications, and unsubscribes the device when the user disables notifications.
        Fabric.with(this, new Crashlytics());

        // OneSignal Initialization
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationOpenedHandler())
                .setNotificationReceivedHandler(new NotificationReceivedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        MultiDex.install(this);
    }
}
