package com.ralbedor.cheyoutianxia;

import android.app.Application;

import com.ralbedor.cheyoutianxia.preference.UserPreference;

public class MyApplication extends Application {
    /**
     * The device location, set by LocationHelper.locate.
     */
    public static double LAT;
    public static double LNG;
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * A fresh snapshot of the stored user, so values written since the last call are seen.
     */
    public static UserPreference getPref() {
        return new UserPreference(instance);
    }
}
