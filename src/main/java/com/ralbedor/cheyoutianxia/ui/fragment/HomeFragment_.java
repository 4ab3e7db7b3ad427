/*
 * Shows the user's car position and trip readings on a map and refreshes them on a timer. When
 * onAfterLocation runs, queryMyCars fetches the user's cars. It saves the first car's plate,
 * device id and vehicle id to shared preferences, puts the plate in the app bar and starts a
 * TimerTask. That task calls getCarTrack at once and then every 30 seconds. Each position reply
 * fills the reading TextViews, then either redraws the car mark with addMark or slides it with
 * startAnim, choosing by comparison with mLastLat/mLastLng from the previous reply. onPause
 * cancels the task and onDestroyView cancels the Timer that loadData creates.
 */
package com.ralbedor.cheyoutianxia.ui.fragment;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.ralbedor.cheyoutianxia.MyApplication;
import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.cheyoutianxia.data.bean.MyCarsBean;
import com.ralbedor.cheyoutianxia.data.bean.QueryVehiclePositionBean;
import com.ralbedor.cheyoutianxia.maplib.BaseAmapFragment_;
import com.ralbedor.cheyoutianxia.maplib.data.Mark;
import com.ralbedor.cheyoutianxia.maplib.data.MarkLayer;
import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.net.NetUICallBack;
import com.ralbedor.cheyoutianxia.net.PackagePostData;
import com.ralbedor.cheyoutianxia.preference.UserPreference;
import com.ralbedor.cheyoutianxia.ui.activity.CarDataActivity;
import com.ralbedor.cheyoutianxia.ui.activity.CarDetailListActivity;
import com.ralbedor.cheyoutianxia.ui.activity.CarPathActivity;
import com.ralbedor.cheyoutianxia.ui.activity.DetectionActivity;
import com.ralbedor.cheyoutianxia.util.ActivityUtils;
import com.ralbedor.cheyoutianxia.util.Logs;
import com.ralbedor.cheyoutianxia.util.StringUtils;
import com.ralbedor.cheyoutianxia.util.ToastUtils;
import com.ralbedor.selfdriving.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.OnClick;

public class HomeFragment_ extends BaseAmapFragment_ {
    /**
     * True until the first addMark, which uses defaultMapZoom; later marks keep whatever zoom the
     * map has then.
     */
    private boolean isFirst = true;
    /**
     * Lets the no-position fallback (camera to the user's own location plus a toast) happen once
     * per fragment instance, however many replies arrive with a zero coordinate.
     */
    private boolean isMyLocation = true;
    TextView mTvSpeed;
    TextView mTvEngineRotateSpeed;
    TextView mTvTotalDistance;
    TextView mTvOilConsumption;
    TextView mTvAvageOilUnit;
    TextView mTvTotalDistanceUnit;
    TextView mTvOilConsumptionUnit;
    TextView mTvSpeedUnit;
    TextView mTvEngineRotateSpeedUnit;
    TextView mTvTiem;
    TextView mTvScore;
    /**
     * The 12 and 10 dip spans style the caption and unit parts of each label in initViews; the
     * same span instances are set on every label.
     */
    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(20, true);//第二个参数boolean dip
    AbsoluteSizeSpan normalSizeSpan = new AbsoluteSizeSpan(12, true);//第二个参数boolean dip
    AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(10, true);//第二个参数boolean dip

    /**
     * Polling period in milliseconds: 1000 * 30 = 30,000, so one position query every 30 seconds.
     */
    private static final int Task_Time = 1000 * 30;
    private Timer mTimer;
    private TimerTask mTask;
    private double mLat;
    private double mLng;
    /**
     * Coordinates from the last reply that had a non-zero position; 0 means none yet, which makes
     * the next fix go through addMark rather than an animation.
     */
    private double mLastLat;
    private double mLastLng;
    /**
     * Marker title, built as the GPS time, a newline, then "lat,lng".
     */
    private String mTitle;
    /**
     * Travel status from the reply; "0" selects the icon without the img_zuan overlay, any other
     * value shows it.
     */
    private String mTravelStatus;
    /**
     * Heading string from the reply, rounded to whole degrees in addMark.
     */
    private String deOri;
    /**
     * Key under which the car's mark is stored in markLayer and looked up again by startAnim.
     */
    private String mVehicleId;
    private int mDirection;
    private MarkLayer markLayer;

    public static HomeFragment_ getInstance() {
        return new HomeFragment_();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_real_time;
    }

    @Override
    protected int getMapFragmentId() {
        return R.id.mapFragment;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        markLayer = new MarkLayer();
    }

    @Override
    protected void onAfterLocation() {
        super.onAfterLocation();
        Logs.d("HomeFragment", "method onAfterLocation()");
        // The car list is fetched only after this callback, and the polling timer is started only
        // from that list's reply.
        queryMyCars();
    }

    @Override
    public void initViews() {
        // Each label is one string with a newline in it. The first span covers the caption before
        // the newline at 12 dip, and the second covers the newline and unit at 10 dip. For
        // "车速\n(KM/H)", indices 0–1 get 12 dip and index 2 to the end gets 10 dip. Each split
        // index must match its caption's length if the text changes.
        String carSpeed = "车速\n(KM/H)";
        SpannableStringBuilder carSpeedBuilder = new SpannableStringBuilder(carSpeed);
        carSpeedBuilder.setSpan(normalSizeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        carSpeedBuilder.setSpan(smallSizeSpan, 2, carSpeedBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvSpeedUnit.setText(carSpeedBuilder);

        String engineRotateSpeed = "发动机转速\n(RPM)";
        SpannableStringBuilder engineRotateSpeedBuilder = new SpannableStringBuilder(engineRotateSpeed);
        // 5 is the length of the five-character caption, so the unit part starts at the newline.
        engineRotateSpeedBuilder.setSpan(normalSizeSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        engineRotateSpeedBuilder.setSpan(smallSizeSpan, 5, engineRotateSpeedBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvEngineRotateSpeedUnit.setText(engineRotateSpeedBuilder);

        String totalDistance = "仪表盘里程\n(KM)";
        SpannableStringBuilder totalDistanceBuilder = new SpannableStringBuilder(totalDistance);
        totalDistanceBuilder.setSpan(normalSizeSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        totalDistanceBuilder.setSpan(smallSizeSpan, 5, totalDistanceBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvTotalDistanceUnit.setText(totalDistanceBuilder);

        String oilConsumption = "总油耗\n(L)";
        SpannableStringBuilder oilConsumptionBuilder = new SpannableStringBuilder(oilConsumption);
        oilConsumptionBuilder.setSpan(normalSizeSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        oilConsumptionBuilder.setSpan(smallSizeSpan, 3, oilConsumptionBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvOilConsumptionUnit.setText(oilConsumptionBuilder);


        String avageOil = "平均油耗\n(L/100KM)";
        SpannableStringBuilder avageOilBuilder = new SpannableStringBuilder(avageOil);
        avageOilBuilder.setSpan(normalSizeSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        avageOilBuilder.setSpan(smallSizeSpan, 4, avageOilBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvAvageOilUnit.setText(avageOilBuilder);

    }

    @Override
    public void loadData() {
        // Daemon timer, so its thread does not keep the process alive; startTask schedules on it,
        // so it has to exist by the time the car list reply arrives.
        mTimer = new Timer(true);
    }

    @OnClick({R.id.img_path, R.id.img_large, R.id.img_small, R.id.img_location, R.id.img_car_detail, R.id.img_data, R.id.img_trouble})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_path:
                ActivityUtils.openActivity(getActivity(), CarPathActivity.class);
                break;
            case R.id.img_large:
                changeCamera(true);
                break;
            case R.id.img_small:
                changeCamera(false);
                break;
            case R.id.img_location:
                // Recentres on the user's own location while keeping the current zoom.
                changeMyCamera(getAMap().getCameraPosition().zoom);
                break;
            case R.id.img_car_detail:
                ActivityUtils.openActivity(getActivity(), CarDetailListActivity.class);
                break;
            case R.id.img_data:
                ActivityUtils.openActivity(getActivity(), CarDataActivity.class);
                break;
            case R.id.img_trouble:
                ActivityUtils.openActivity(getActivity(), DetectionActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        rcLocation();
    }

    // 开启任务
    private void startTask() {
        // Cancels the previous task so that a second car list reply replaces the polling loop
        // instead of running two at once.
        if (mTimer != null && mTask != null) {
            mTask.cancel();
        }

        mTask = new TimerTask() {
            @Override
            public void run() {
                getCarTrack();
            }
        };
        if (mTask != null)
            mTimer.schedule(mTask, 0, Task_Time);
    }

    private void getCarTrack() {

        // The request is built from vehicleId and lpno in the application's UserPreference, not
        // from the car list reply directly.
        UserPreference prefs = MyApplication.getPref();
        String post = PackagePostData.queryVehiclePosition(prefs.vehicleId, prefs.lpno);
        addRequest(new NetBuilder.Builder<QueryVehiclePositionBean>()
                .param(post)
                .clazz(QueryVehiclePositionBean.class)
                .callback(new NetUICallBack<QueryVehiclePositionBean>(getActivity()) {
                    @Override
                    public void uiSuccess(QueryVehiclePositionBean obj) {
                        // The reply can arrive after the fragment has left its activity; returning
                        // here keeps the views and getActivity() from being used then.
                        if (HomeFragment_.this.getActivity() == null || HomeFragment_.this.getActivity().isFinishing()
                                || !HomeFragment_.this.isAdded()) {
                            return;
                        }
                        try {
                            QueryVehiclePositionBean.DetailBean bean = obj.detail;
                            String posSpeed = StringUtils.formateTriping(bean.posSpeed);
                            String mileage = StringUtils.formateTriping(bean.mileage);
                            String sumFuels = StringUtils.formateTriping(bean.sumFuels);
                            String engineSpeed = StringUtils.formateTriping(bean.engineSpeed);
                            String gpsTime = StringUtils.formateTriping(bean.gpsTime);
                            String averageFuel = bean.averageFuel;
                            mLat = bean.latitude;
                            mLng = bean.longitude;
                            mTitle = gpsTime;
                            mTitle += "\n" + mLat + "," + mLng;

                            mTravelStatus = bean.travelStatus;
                            deOri = bean.posForward;

                            mVehicleId = bean.vehicleId;
                            mTvSpeed.setText(posSpeed);
                            mTvEngineRotateSpeed.setText(engineSpeed);
                            mTvTotalDistance.setText(mileage);
                            mTvOilConsumption.setText(sumFuels);
                            mTvTiem.setText(gpsTime);
                            mTvScore.setText(TextUtils.isEmpty(averageFuel) ? "0" : averageFuel);
                            // A zero latitude or longitude counts as no position. Only the first
                            // time does the camera move to the user's own location, with a toast.
                            // Returning here also leaves mLastLat/mLastLng at the last valid fix.
                            if (mLat == 0 || mLng == 0) {
                                if (isMyLocation) {
                                    isMyLocation = false;
                                    changeMyCamera(defaultMapZoom);
                                    ToastUtils.showLongToast(HomeFragment_.this.getActivity(), "当前车辆没有位置");
                                }
                                return;
                            }
                            // With no previous fix, or an unchanged position, addMark redraws in
                            // place. A move under 500 m slides the existing marker with startAnim,
                            // and 500 m or more redraws it at the new spot. For example, going
                            // from (30.000, 120.000) to (30.001, 120.000) is about 111 m, so the
                            // marker animates.
                            if (mLastLat != 0 && mLastLng != 0) {
                                if (mLastLat == mLat && mLastLng == mLng) {//没有移动就不用移动
                                    addMark();
                                } else {
                                    float between = AMapUtils.calculateLineDistance(new LatLng(mLat, mLng), new LatLng(mLastLat, mLastLng));
                                    if (between < 500) {
                                        startAnim(mLastLat, mLastLng, mLat, mLng);
                                    } else {
                                        addMark();
                                    }
                                }

                            } else {
                                //初始加载
                                addMark();
                            }
                            // Saved only after the mark is placed, so the next reply is compared
                            // against this fix.
                            mLastLat = mLat;
                            mLastLng = mLng;

                        } catch (Exception e) {
                            // Any exception while reading the reply, such as a missing detail,
                            // puts "--" in the score view. Views set before the failure keep their
                            // new text, and the last position is not updated.
                            mTvScore.setText("--");
                        }
                    }
                }.hide())
                .build());
    }

    public void queryMyCars() {
        String post = PackagePostData.queryMyCars();
        addRequest(new NetBuilder.Builder<MyCarsBean>()
                .param(post)
                .clazz(MyCarsBean.class)
                .callback(new NetUICallBack<MyCarsBean>(getActivity()) {
                    @Override
                    public void uiSuccess(MyCarsBean obj) {
                        if (HomeFragment_.this.getActivity() == null || HomeFragment_.this.getActivity().isFinishing()
                                || !HomeFragment_.this.isAdded()) {
                            return;
                        }
                        // Only the first car in the list is used; a null or empty list saves
                        // nothing and starts no polling.
                        List<MyCarsBean.DetailBean.DataList> dataList = obj.detail.dataList;
                        if (dataList != null && dataList.size() > 0) {
                            MyCarsBean.DetailBean.DataList data = dataList.get(0);

                            SharedPreferences.Editor edit = UserPreference.getSharedPreferences(HomeFragment_.this.getActivity()).edit();
                            edit.putString("lpno", data.lpno);
                            edit.putString("deviceId", data.deviceId);
                            edit.putString("vehicleId", data.vehicleId);
                            // commit writes the values synchronously, before polling starts.
                            edit.commit();

                            ((BaseActivity) HomeFragment_.this.getActivity()).appBar.setNavigationTitle(data.lpno);
                            startTask();
                        }
                    }
                }.hide())
                .build());
    }

    /**
     * 生成车Bitmap
     */
    protected Bitmap getMark(boolean star) {
        // The star flag decides whether img_zuan is shown, and getViewBitmap turns the inflated
        // layout into the icon.
        View view = getActivity().getLayoutInflater().inflate(R.layout.main_mark, null);


        ImageView imgZuan = view.findViewById(R.id.img_zuan);

        if (star) {
            imgZuan.setVisibility(View.VISIBLE);
        } else {
            imgZuan.setVisibility(View.GONE);
        }

        return getViewBitmap(view);
    }


    /**
     * 添加坐标
     */
    private void addMark() {
        // The layer is cleared before the new mark is added under mVehicleId.
        if (markLayer != null) {
            clear(markLayer);
        }
        Mark mark = null;
        if (mTravelStatus.equals("0")) {
            mark = Mark.create(getMark(false), mLat, mLng);
        } else {
            mark = Mark.create(getMark(true), mLat, mLng);
        }
        mark.setTitle(mTitle);
        int direction = 0;
        try {
            // The heading is parsed as a double and rounded: "87.6" gives 88. An empty or
            // unparsable value leaves 0.
            if (!TextUtils.isEmpty(deOri))
                direction = (int) Math.round(Double.valueOf(deOri));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mark.setDirect(direction);
        // Stored under mVehicleId; startAnim finds the marker by the same key.
        markLayer.addPoi(mVehicleId, mark);
        printMarkLayer(markLayer);

        float mapZoom = 0f;
        // The first mark uses defaultMapZoom; later ones keep the current zoom so the user's zoom
        // survives each refresh.
        if (isFirst) {
            mapZoom = defaultMapZoom;
            isFirst = false;
        } else {
            mapZoom = getAMap().getCameraPosition().zoom;
        }
        changeCamera(mLat, mLng, mapZoom);

    }

    /**
     * 开始动画
     *
     * @param begLat 以前
     * @param begLon 以前
     * @param secLat 新的位置
     * @param secLon 新的位置
     */
    public void startAnim(double begLat, double begLon, final double secLat, final double secLon) {
        // Needs the mark from an earlier addMark and its map Marker holder; without either, the
        // move is skipped and the old mark stays where it was.
        Mark mark = markLayer.getMap().get(mVehicleId);
        if (mark == null || mark.getHolder() == null) return;
        Marker marker = (Marker) mark.getHolder();

        Bitmap carBitmap = null;
        if (mTravelStatus.equals("0")) {
            carBitmap = getMark(false);
        } else {
            carBitmap = getMark(true);
        }
        // Marker rotation is 360 minus the angle from getRotate plus the camera bearing. Moving
        // due east, from (0, 0) to (0, 1), gives 90, so the angle set is 270 + bearing.
        float rotate = getRotate(new LatLng(begLat, begLon), new LatLng(secLat, secLon));
        mark.getDirection();

        marker.setRotateAngle(360 - rotate + getAMap().getCameraPosition().bearing);
        // The icon is rebuilt on each move so the star overlay follows the latest travel status.
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(carBitmap,
                0,
                0,
                carBitmap.getWidth(), carBitmap.getHeight())));

        LatLng endLatlng = new LatLng(secLat, secLon);

        TranslateAnimation translateAnimation = new TranslateAnimation(endLatlng);
        translateAnimation.setInterpolator(new LinearInterpolator());
        // The slide lasts 1.5 s, far shorter than the 30 s poll period.
        translateAnimation.setDuration(1500);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                // After the slide, the camera recentres on the new position at the zoom in use at
                // that moment.
                getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(secLat, secLon), getAMap().getCameraPosition().zoom));
            }
        });
        marker.setAnimation(translateAnimation);
        marker.startAnimation();
    }

    /**
     * 根据两点算取图标转的角度
     */

    private float getRotate(LatLng start, LatLng end) {
        // Latitude is used as x and longitude as y, so atan2(dLng, dLat) gives degrees from north
        // turning toward east, between -180 and 180: north 0, east 90, west -90. Degrees of
        // longitude are not scaled by latitude.
        double x1 = start.latitude;
        double y1 = start.longitude;
        double x2 = end.latitude;
        double y2 = end.longitude;
        return (float) (Math.atan2(y2 - y1, x2 - x1) / Math.PI * 180);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the task is cancelled; the Timer stays usable, and polling restarts only when
        // startTask runs again.
        if (mTimer != null && mTask != null) {
            mTask.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loadData makes a new Timer with each view, so this view's timer thread ends here.
        mTimer.cancel();
    }
}
