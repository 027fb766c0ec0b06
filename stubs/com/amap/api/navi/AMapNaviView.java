// Stand-in for the navigation view of AMap's navi-3dmap jar (see AMapNavi), loaded ahead of the jar's: the jar's own
// map view (MapView, which runs here) filling the view, and the view options and navigation mode the app sets.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

public class AMapNaviView extends FrameLayout {
    private final MapView mapView;
    private AMapNaviViewOptions options = new AMapNaviViewOptions();
    private AMapNaviViewListener listener;
    private int naviMode;

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    public final void onResume() {
        mapView.onResume();
    }

    public final void onPause() {
        mapView.onPause();
    }

    public final void onDestroy() {
        mapView.onDestroy();
    }

    public AMap getMap() {
        return mapView.getMap();
    }

    public AMapNaviViewOptions getViewOptions() {
        return options;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        this.options = options;
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    /** 0: the car's heading up, 1: north up. */
    public void setNaviMode(int naviMode) {
        this.naviMode = naviMode;
    }
}
