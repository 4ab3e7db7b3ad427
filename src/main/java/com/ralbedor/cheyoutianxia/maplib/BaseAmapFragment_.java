/*
 * A base fragment that drives an AMap map view. onViewCreated takes the first child of the
 * container named by getMapFragmentId as a TextureMapView and passes the fragment's create,
 * resume, pause and destroy-view calls on to it. Subclasses move the camera, locate the device
 * through LocationHelper and draw MarkLayers. Each drawn Marker is kept in its Mark, so clear can
 * remove it later. getAMap works only after onViewCreated has set mapView.
 */
package com.ralbedor.cheyoutianxia.maplib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ralbedor.cheyoutianxia.MyApplication;
import com.ralbedor.cheyoutianxia.base.BaseFragment;
import com.ralbedor.cheyoutianxia.maplib.data.Mark;
import com.ralbedor.cheyoutianxia.maplib.data.MarkLayer;
import com.ralbedor.cheyoutianxia.view.LocationHelper;

/**
 * A fragment drawing on the map held in the container getMapFragmentId() names (its first child).
 */
public abstract class BaseAmapFragment_ extends BaseFragment {
    protected float defaultMapZoom = 15;
    private TextureMapView mapView;

    protected abstract int getMapFragmentId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Child 0 of the container must be the TextureMapView; any other view there throws
        // ClassCastException.
        mapView = (TextureMapView) ((ViewGroup) view.findViewById(getMapFragmentId())).getChildAt(0);
        // The map view needs onCreate with the saved state before its map can be used.
        mapView.onCreate(savedInstanceState);
    }

    public AMap getAMap() {
        return mapView.getMap();
    }

    // 定位设备，找到位置后调用 onAfterLocation
    protected void rcLocation() {
        // onAfterLocation runs only when locate returns true; subclasses then read the position
        // from MyApplication.LAT and LNG.
        if (LocationHelper.locate(mContext)) {
            onAfterLocation();
        }
    }

    protected void onAfterLocation() {
    }

    protected void changeCamera(boolean zoomIn) {
        getAMap().animateCamera(zoomIn ? CameraUpdateFactory.zoomIn() : CameraUpdateFactory.zoomOut());
    }

    protected void changeCamera(double lat, double lng, float zoom) {
        getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
    }

    // 镜头移到设备位置
    protected void changeMyCamera(float zoom) {
        changeCamera(MyApplication.LAT, MyApplication.LNG, zoom);
    }

    protected void clear(MarkLayer layer) {
        // Each drawn Marker is removed from the map before the layer is emptied; marks never drawn
        // have a null holder and are skipped.
        for (Mark mark : layer.getMap().values()) {
            if (mark.getHolder() != null) {
                ((Marker) mark.getHolder()).remove();
            }
        }
        layer.getMap().clear();
    }

    // 画出图层的每个点，Marker 存为点的 holder；地图的角度逆时针，方向顺时针
    protected void printMarkLayer(MarkLayer layer) {
        for (Mark mark : layer.getMap().values()) {
            // Example: direction 90 (east) gives rotateAngle 270, which turns the icon the same
            // way on the map; direction 0 gives 360, a full turn.
            mark.setHolder(getAMap().addMarker(new MarkerOptions()
                    .position(new LatLng(mark.getLat(), mark.getLng()))
                    .icon(BitmapDescriptorFactory.fromBitmap(mark.getBitmap()))
                    .title(mark.getTitle())
                    .rotateAngle(360 - mark.getDirection())));
        }
    }

    protected Bitmap getViewBitmap(View view) {
        // UNSPECIFIED lets the view take its preferred size; without measure and layout, a view
        // that was never attached has zero size, and createBitmap rejects that.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed before the base class cancels requests and unbinds views.
        mapView.onDestroy();
        super.onDestroyView();
    }
}
