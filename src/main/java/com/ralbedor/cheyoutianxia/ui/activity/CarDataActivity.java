/*
 * Shows one day of driving data for the stored vehicle. loadData formats the shared mDay calendar,
 * writes the result into the date label, and posts a car-data query for the stored vehicle id and
 * that day. On success it puts the reply's distance, fuel and average into three text views. Each
 * branch of onViewClicked first changes mDay and then calls loadData again. Because loadData reads
 * mDay each time, the date shown and the date queried come from the same state.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.ralbedor.cheyoutianxia.MyApplication;
import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.cheyoutianxia.data.bean.CarDataBean;
import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.net.NetUICallBack;
import com.ralbedor.cheyoutianxia.net.PackagePostData;
import com.ralbedor.cheyoutianxia.util.StringUtils;
import com.ralbedor.selfdriving.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 车辆数据: one day's distance, fuel and average fuel of the user's car.
 */
public class CarDataActivity extends BaseActivity {
    TextView mDate;
    TextView mTvTotalDistance;
    TextView mTvTotalDistanceUnit;
    TextView mTvOilConsumption;
    TextView mTvOilConsumptionUnit;
    TextView mTvScore;
    TextView mTvAvageOilUnit;
    BarChart mChartMiliage;
    BarChart mChartOil;
    LineChart mMonthChart;
    TextView mTvTo;
    TextView mTvEndDate;
    ImageView mImgLeft;
    ImageView mImgRight;
    LinearLayout mLlOil;
    LinearLayout mLlOilMillage;
    LinearLayout mLlMillage;
    /**
     * The one day being viewed. It starts at the moment the activity object is created. Every
     * navigation path changes this instance in place and never replaces it.
     */
    private Calendar mDay = Calendar.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_data;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        appBar.setNavigationTitle("车辆数据");
    }

    @Override
    public void loadData() {
        // Month and day are zero-padded to two digits. The same string is both shown and sent, so
        // the label and the queried day cannot differ.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(mDay.getTime());
        mDate.setText(day);
        String post = PackagePostData.queryCarData(MyApplication.getPref().vehicleId, day);
        addRequest(new NetBuilder.Builder<CarDataBean>()
                .param(post)
                .clazz(CarDataBean.class)
                .callback(new NetUICallBack<CarDataBean>(this) {
                    @Override
                    public void uiSuccess(CarDataBean obj) {
                        // All three values go through the same StringUtils.formateTriping call and
                        // come from the reply's detail object.
                        mTvTotalDistance.setText(StringUtils.formateTriping(obj.detail.distance));
                        mTvOilConsumption.setText(StringUtils.formateTriping(obj.detail.fuel));
                        mTvScore.setText(StringUtils.formateTriping(obj.detail.average));
                    }
                })
                .build());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_date_left:
                // Calendar.add carries across month and year ends. Stepping back from the first of
                // a month lands on the last day of the month before it.
                mDay.add(Calendar.DAY_OF_MONTH, -1);
                loadData();
                break;
            case R.id.img_date_right:
                // No upper bound is checked, so days after today can be requested too.
                mDay.add(Calendar.DAY_OF_MONTH, 1);
                loadData();
                break;
            case R.id.ll_time_pick:
                // The picker opens on mDay's current year, month and day.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so they pass to
                        // set unchanged. set leaves mDay's time-of-day fields as they were.
                        mDay.set(year, month, dayOfMonth);
                        loadData();
                    }
                }, mDay.get(Calendar.YEAR), mDay.get(Calendar.MONTH), mDay.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }
}
