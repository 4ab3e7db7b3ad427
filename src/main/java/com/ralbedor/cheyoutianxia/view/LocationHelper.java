/*
 * Stores the chosen city code and name in a private preferences file named location and returns
 * the defaults until saveCity writes. Also copies the device's last known position into
 * MyApplication.
 */
package com.ralbedor.cheyoutianxia.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;

import com.ralbedor.cheyoutianxia.MyApplication;

/**
 * The city the user chose (Beijing until one is chosen) and the device's location.
 */
public class LocationHelper {

    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences("location", Context.MODE_PRIVATE);
    }

    public static String getCityCode() {
        return prefs().getString("cityCode", "110100");
    }

    public static String getCityName() {
        return prefs().getString("cityName", "北京");
    }

    public static void saveCity(String code, String name) {
        // Both keys go into one commit, written synchronously, so the code and the name are saved
        // together.
        prefs().edit().putString("cityCode", code).putString("cityName", name).commit();
    }

    /**
     * Puts the device's last known location into MyApplication.LAT/LNG; false when it has none.
     */
    @SuppressWarnings("MissingPermission")
    public static boolean locate(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Checks only enabled providers, in the order the system lists them, and the first one
        // with a cached fix wins; no new fix is requested. The caller needs location permission,
        // or the call throws SecurityException.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                MyApplication.LAT = location.getLatitude();
                MyApplication.LNG = location.getLongitude();
                return true;
            }
        }
        return false;
    }
}
