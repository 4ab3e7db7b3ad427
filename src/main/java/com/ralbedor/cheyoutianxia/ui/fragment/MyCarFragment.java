package com.ralbedor.cheyoutianxia.ui.fragment;

import com.amap.api.maps.TextureMapView;

/**
 * 爱车: the car's live page in MainActivity, bound by MyCarFragment_ViewBinding.
 */
public class MyCarFragment extends HomeFragment_ {
    TextureMapView mMapView;

    /**
     * 镜头移到设备位置 (the page may not be made yet when its tab is chosen)
     */
    public void setMyLocation() {
        if (mMapView != null) {
            changeMyCamera(defaultMapZoom);
        }
    }
}
