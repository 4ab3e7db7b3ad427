/*
 * Tests the car map tab in MainActivity and the HomeFragment_ screen in MainActivity_ against the
 * stub server, with the device placed and a user logged in before each test. Tests wait for the
 * gps time on screen as the sign that a poll answer was shown, and they force the next poll by
 * pausing and resuming. serve rewrites the first car's position in a copy of the stub data and
 * restarts the server. Private fields such as markLayer and mTask are read by reflection to check
 * the map marker and the polling task.
 */
package com.ralbedor.cheyoutianxia.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;

import com.amap.api.maps.model.Marker;
import com.google.gson.*;
import com.ralbedor.cheyoutianxia.*;
import com.ralbedor.cheyoutianxia.maplib.data.*;
import com.ralbedor.cheyoutianxia.preference.UserPreference;
import com.ralbedor.cheyoutianxia.ui.activity.*;
import com.ralbedor.selfdriving.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class MyCarFragmentTest {
    /**
     * The gpsTime in the default stub data.
     */
    private static final String GPS_TIME = "2024-05-02 10:20:30";
    private ActivityController<?> controller;

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.deviceAt(39.95, 116.40);
        TestServer.login("13800000001");
    }

    @After
    public void tearDown() {
        // Pausing stops the polling so it does not run into the next test; every test must have
        // set controller.
        controller.pause();
        System.clearProperty("stub.data");
    }

    @Test
    public void carTabPollsTheCarUntilPaused() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = (MainActivity) controller.get();
        ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(2).performClick();
        MyCarFragment f = (MyCarFragment) a.mFragments.get(2);
        TestServer.waitUntil(() -> GPS_TIME.equals(f.mTvTiem.getText().toString()));
        // LAT holds the device position from setUp, not the car's.
        assertEquals(39.95, MyApplication.LAT, 0);
        UserPreference pref = MyApplication.getPref();
        assertEquals("京A12345 V1 D1001", String.join(" ", pref.lpno, pref.vehicleId, pref.deviceId));
        assertEquals("京A12345", a.appBar.getTitleView().getText().toString());
        assertEquals("36.5 1800 12034 856.2 7.2", String.join(" ", f.mTvSpeed.getText(), f.mTvEngineRotateSpeed.getText(),
                f.mTvTotalDistance.getText(), f.mTvOilConsumption.getText(), f.mTvScore.getText()));
        // The marker stands at the car's own position, apart from the device's.
        Marker marker = marker(f);
        assertEquals(39.9087, marker.getPosition().latitude, 1e-6);
        assertEquals(116.3975, marker.getPosition().longitude, 1e-6);
        assertEquals(270, marker.getRotateAngle(), 0.01);  // 90° clockwise, drawn counter-clockwise
        controller.pause();
        assertFalse(((TimerTask) field(f, "mTask")).cancel());  // already cancelled by the pause
    }

    @Test
    public void carButtonsOpenTheirScreens() {
        HomeFragment_ f = openMainActivity_(GPS_TIME);
        for (int id : new int[]{R.id.img_large, R.id.img_small, R.id.img_location}) {
            click(f, id);  // zoom and recentre: the camera is the map engine's, not seen here
        }
        // None of the three map buttons starts a screen, while each of the next four starts its
        // own.
        assertNull(shadowOf(f.getActivity()).getNextStartedActivity());
        int[] ids = {R.id.img_path, R.id.img_car_detail, R.id.img_data, R.id.img_trouble};
        Class<?>[] screens = {CarPathActivity.class, CarDetailListActivity.class, CarDataActivity.class, DetectionActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(f, ids[i]);
            assertEquals(screens[i].getName(), shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void mainActivity_HostsHomeFragment_() {
        MainActivity_ a = (MainActivity_) openMainActivity_(GPS_TIME).getActivity();
        // In MainActivity_ the app bar hides its back icon, and its child at index 2 opens person
        // info.
        assertEquals(View.GONE, a.appBar.getNavigationImageBack().getVisibility());
        a.appBar.getChildAt(2).performClick();
        assertEquals(PersonInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void carWithoutPositionShowsTheDeviceOnce() throws Exception {
        // A 0,0 position is treated as no position and toasts once.
        serve(0, 0, "90", "T1");
        HomeFragment_ f = openMainActivity_("T1");
        assertTrue(ShadowToast.showedToast("当前车辆没有位置"));
        assertNull(mark(f));  // no marker; the camera goes to the device
        // Toasts are cleared so the check after the next poll sees only what that poll shows; no
        // toast is repeated.
        ShadowToast.reset();
        serve(0, 0, "90", "T2");
        poll(f, "T2");
        assertFalse(ShadowToast.showedToast("当前车辆没有位置"));
    }

    @Test
    public void markerSlidesUnder500mAndIsRedrawnBeyond() throws Exception {
        serve(39.9087, 116.3975, "123.6", "T1");
        HomeFragment_ f = openMainActivity_("T1");
        Marker first = marker(f);
        // The heading 123.6 is stored as 124.
        assertEquals(124, mark(f).getDirection());

        serve(39.9097, 116.3975, "123.6", "T2");  // about 110 m north: the same marker slides
        poll(f, "T2");
        assertSame(first, marker(f));

        serve(39.9287, 116.3975, "", "T3");  // about 2.2 km: redrawn there, no heading
        poll(f, "T3");
        // The old marker is removed and a new one stands at the new latitude, with direction 0
        // from the empty heading.
        assertTrue(first.isRemoved());
        assertEquals(39.9287, marker(f).getPosition().latitude, 1e-6);
        assertEquals(0, mark(f).getDirection());
    }

    private HomeFragment_ openMainActivity_(String time) {
        controller = Robolectric.buildActivity(MainActivity_.class).setup();
        HomeFragment_ f = (HomeFragment_) ((MainActivity_) controller.get()).getSupportFragmentManager().findFragmentById(R.id.fl_main);
        TestServer.waitUntil(() -> time.equals(f.mTvTiem.getText().toString()));
        return f;
    }

    /** the next poll: a pause ends the polling, the resume locates and starts it again */
    private void poll(HomeFragment_ f, String time) {
        controller.pause().resume();
        TestServer.waitUntil(() -> time.equals(f.mTvTiem.getText().toString()));
    }

    private void serve(double lat, double lng, String forward, String time) throws Exception {
        // Starts from the default stub data and changes the pos of the first user's first car.
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        JsonObject pos = data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("cars").get(0).getAsJsonObject().getAsJsonObject("pos");
        pos.addProperty("latitude", lat);
        pos.addProperty("longitude", lng);
        pos.addProperty("posForward", forward);
        pos.addProperty("gpsTime", time);
        File file = File.createTempFile("car", ".json");
        // The temp file is deleted when the JVM exits, and stub.data stays set until tearDown
        // clears it.
        file.deleteOnExit();
        Files.writeString(file.toPath(), data.toString());
        System.setProperty("stub.data", file.getPath());
        TestServer.start();
    }

    private static void click(HomeFragment_ f, int id) {
        f.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();  // the debounce lets the next click through
    }

    private static Mark mark(HomeFragment_ f) throws Exception {
        // The mark layer keys marks by vehicle id, and V1 is the logged-in user's car.
        return ((MarkLayer) field(f, "markLayer")).getMap().get("V1");
    }

    private static Marker marker(HomeFragment_ f) throws Exception {
        // The holder is the map engine's marker behind the mark.
        return (Marker) mark(f).getHolder();
    }

    private static Object field(HomeFragment_ f, String name) throws Exception {
        // getDeclaredField finds only fields declared in HomeFragment_ itself, not inherited ones.
        Field field = HomeFragment_.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(f);
    }
}
