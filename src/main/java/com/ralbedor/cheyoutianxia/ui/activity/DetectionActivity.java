/*
 * Shows CarPathActivity's screen under its own navigation title.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

public class DetectionActivity extends CarPathActivity {
    @Override
    public void initViews() {
        appBar.setNavigationTitle("车辆检测");
    }
}
