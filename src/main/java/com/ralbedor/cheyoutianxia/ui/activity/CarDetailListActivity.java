/*
 * Reuses CarPathActivity's screen and changes only its navigation title.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

public class CarDetailListActivity extends CarPathActivity {
    @Override
    public void initViews() {
        appBar.setNavigationTitle("车辆详情");
    }
}
