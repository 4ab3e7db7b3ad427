/*
 * Test helpers for StubServer. start brings the server up once and resets it. The other methods
 * set device state, log in a user or read server state over the same HTTP call the app uses.
 */
package com.ralbedor.cheyoutianxia;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.ralbedor.cheyoutianxia.data.bean.LoginBean;
import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.net.PackagePostData;
import com.ralbedor.cheyoutianxia.preference.UserPreference;
import com.ralbedor.cheyoutianxia.util.GsonUtil;
import com.ralbedor.stubserver.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * The server stand-in for tests: started once per JVM; every Robolectric class loader talks to it over HTTP.
 */
public class TestServer {

    public static void start() {
        try {
            // A system property marks the start instead of a static field, because the property is
            // shared by the whole JVM while each Robolectric class loader gets its own statics.
            if (System.getProperty("stub.started") == null) {
                StubServer.start();
                System.setProperty("stub.started", "1");
            }
            // ButterKnife turns clicks back on through the main looper, which Robolectric drops between tests.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Posts to reset on every call, even when the server was already running, so each test
        // that calls start in setUp resets the server.
        http("reset", "");
    }

    public static String smsCode(String phone) {
        return http("sms?phone=" + phone, "");
    }

    public static void waitUntil(BooleanSupplier done) {
        try {
            // Each round idles the main looper, so callbacks posted there run, then sleeps 20 ms.
            // Round 500 fails, after about 10 s of sleep. A condition that is true on the third
            // check idles the looper twice.
            for (int i = 0; !done.getAsBoolean(); i++) {
                if (i == 500) {
                    throw new AssertionError("not done after 10 s");
                }
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The device's last known location, as the system would give it */
    public static void deviceAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants fine location and sets the GPS provider's last known fix, so code that reads last
        // known locations gets these coordinates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    public static void login(String phone) {
        // Logs in with password 123456 through the app/ path and saves the returned user, type,
        // device, token and phone into UserPreference.
        LoginBean.Detail d = GsonUtil.fromJson(http("app/", PackagePostData.loginByPwd(phone, "123456")), LoginBean.class).detail;
        UserPreference.saveUser(RuntimeEnvironment.getApplication(), d.userId, d.userType, d.deviceId, d.token, d.phone);
    }

    private static String http(String path, String body) {
        try {
            return NetBuilder.post(Constants.SERVER + path, body, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
