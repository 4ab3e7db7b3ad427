/*
 * Checks the car-data screen under Robolectric against the stub server: with a logged-in user and
 * a stored vehicle id, it shows today's figures, then those of a date picked in the dialog, then
 * the days reached with the left and right arrows.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.ralbedor.cheyoutianxia.TestServer;
import com.ralbedor.cheyoutianxia.preference.UserPreference;
import com.ralbedor.selfdriving.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CarDataActivityTest {
    private CarDataActivity a;

    @Test
    public void showsTheCarsDataOfTheChosenDay() {
        TestServer.start();
        TestServer.login("13800000001");
        // the car the car page stored
        UserPreference.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("vehicleId", "V1").commit();
        a = Robolectric.buildActivity(CarDataActivity.class).setup().get();
        showsDay(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "0 0 0");  // nothing driven today

        a.findViewById(R.id.ll_time_pick).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 4 is May and the label should read 2024-05-02.
        picker.updateDate(2024, 4, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        showsDay("2024-05-02", "56 4.2 7.5");
        // The left arrow moves one day back, from 05-02 to 05-01, and the right arrow moves
        // forward again.
        a.findViewById(R.id.img_date_left).performClick();
        showsDay("2024-05-01", "120.5 9.6 8");
        a.findViewById(R.id.img_date_right).performClick();
        showsDay("2024-05-02", "56 4.2 7.5");
    }

    /** the day, then distance, fuel and average once the server answered */
    private void showsDay(String day, String data) {
        assertEquals(day, a.mDate.getText().toString());
        String distance = data.split(" ")[0];
        // The distance alone is awaited as the sign that this day's answer is on screen, then all
        // three values are compared at once.
        TestServer.waitUntil(() -> distance.contentEquals(a.mTvTotalDistance.getText()));
        assertEquals(data, String.join(" ", a.mTvTotalDistance.getText(), a.mTvOilConsumption.getText(), a.mTvScore.getText()));
    }
}
