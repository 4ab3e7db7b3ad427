/*
 * Reads and writes the logged-in user in the private "user" SharedPreferences file. The
 * constructor copies every key into a public field, using "" for any missing key. saveUser writes
 * the login fields, and clearUsePre erases the whole file. saveUser does not write lpno or
 * vehicleId; BindCarActivity writes those.
 */
package com.ralbedor.cheyoutianxia.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreference {
    public String userId;
    public String userType;
    public String deviceId;
    public String vehicleId;
    public String lpno;
    public String newToken;
    public String phone;

    public UserPreference(Context ctx) {
        SharedPreferences sp = getSharedPreferences(ctx);
        userId = sp.getString("userId", "");
        userType = sp.getString("userType", "");
        deviceId = sp.getString("deviceId", "");
        vehicleId = sp.getString("vehicleId", "");
        lpno = sp.getString("lpno", "");
        newToken = sp.getString("newToken", "");
        phone = sp.getString("phone", "");
    }

    public static SharedPreferences getSharedPreferences(Context ctx) {
        return ctx.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * commit writes synchronously, so a UserPreference built right after this returns sees the new
     * values.
     */
    public static void saveUser(Context ctx, String userId, String userType, String deviceId, String newToken, String phone) {
        getSharedPreferences(ctx).edit().putString("userId", userId).putString("userType", userType)
                .putString("deviceId", deviceId).putString("newToken", newToken).putString("phone", phone).commit();
    }

    public static void clearUsePre(Context ctx) {
        getSharedPreferences(ctx).edit().clear().commit();
    }
}
