// Stand-in for the navigation engine of AMap's navi-3dmap jar, whose engine needs a native library that can't run
// here; this class and AMapNaviView, built into the app's classes, load ahead of the jar's. It plans a plain route without a road map: from
// the start along the start's parallel to the end's longitude, then along that meridian to the end (a leg of no
// length is left out), each leg named after its heading. startNavi then moves along the route on the main looper, a
// second per step, at the travel mode's speed, and tells the listeners the current and next road, the distance left
// to the next turn and to the end, the turn to take and the speed (km/h); at the end it reports the arrival and stops.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.enums.IconType;
import com.amap.api.navi.enums.PathPlanningErrCode;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static final double WALK_SPEED = 5, RIDE_SPEED = 15, DRIVE_SPEED = 40; // km/h
    private static AMapNavi instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final List<String> roads = new ArrayList<>();
    private final List<Double> lengths = new ArrayList<>(); // metres of each leg
    private final List<Integer> turns = new ArrayList<>(); // the turn at the end of each leg
    private double speed; // km/h of the planned travel mode
    private double travelled; // metres along the route
    private final Runnable step = this::step;

    private AMapNavi(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) {
            instance = new AMapNavi(context);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.stopNavi();
            instance.listeners.clear();
            instance = null;
        }
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** No speech output here: the guidance reaches the listeners only. */
    public void setUseInnerVoice(boolean useInnerVoice) {
    }

    /** Bits of the stand-in's own: avoid congestion 1, avoid highways 2, avoid tolls 4, prefer highways 8, several routes 16. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost, boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0) | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public boolean calculateWalkRoute(NaviLatLng end) {
        return calculateWalkRoute(null, end);
    }

    public boolean calculateWalkRoute(NaviLatLng start, NaviLatLng end) {
        return plan(start, end, WALK_SPEED);
    }

    public boolean calculateRideRoute(NaviLatLng end) {
        return calculateRideRoute(null, end);
    }

    public boolean calculateRideRoute(NaviLatLng start, NaviLatLng end) {
        return plan(start, end, RIDE_SPEED);
    }

    /** The strategy only picks among routes; the stand-in plans one. */
    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        return calculateDriveRoute(null, to, wayPoints, strategy);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        NaviLatLng start = from == null || from.isEmpty() ? null : from.get(0);
        return plan(start, to == null || to.isEmpty() ? null : to.get(to.size() - 1), DRIVE_SPEED);
    }

    /** A missing start is the phone's last known position; a start at the end has no route. */
    private boolean plan(NaviLatLng start, NaviLatLng end, double speed) {
        if (start == null) {
            Location here = null;
            try {
                here = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
            } catch (SecurityException noPermission) {
                // no position to start from
            }
            start = here == null ? null : new NaviLatLng(here.getLatitude(), here.getLongitude());
        }
        stopNavi();
        roads.clear();
        lengths.clear();
        turns.clear();
        this.speed = speed;
        AMapCalcRouteResult result = new AMapCalcRouteResult();
        if (start == null || end == null) {
            result.setErrorCode(start == null ? PathPlanningErrCode.ERROR_STARTPOINT : PathPlanningErrCode.ERROR_ENDPOINT);
        } else {
            int east = Double.compare(end.getLongitude(), start.getLongitude());
            int north = Double.compare(end.getLatitude(), start.getLatitude());
            float[] metres = new float[1];
            if (east != 0) {
                Location.distanceBetween(start.getLatitude(), start.getLongitude(), start.getLatitude(), end.getLongitude(), metres);
                roads.add(east > 0 ? "East road" : "West road");
                lengths.add((double) metres[0]);
                // heading east, a turn north is a left turn; heading west, a right turn
                turns.add(north == 0 ? IconType.ARRIVED_DESTINATION : (east > 0) == (north > 0) ? IconType.LEFT : IconType.RIGHT);
            }
            if (north != 0) {
                Location.distanceBetween(start.getLatitude(), end.getLongitude(), end.getLatitude(), end.getLongitude(), metres);
                roads.add(north > 0 ? "North road" : "South road");
                lengths.add((double) metres[0]);
                turns.add(IconType.ARRIVED_DESTINATION);
            }
            result.setErrorCode(roads.isEmpty() ? PathPlanningErrCode.ERROR_DISTANCE : 0);
            result.setRouteid(new int[]{1});
        }
        boolean planned = !roads.isEmpty();
        handler.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                if (!planned) {
                    l.onCalculateRouteFailure(result);
                } else {
                    l.onCalculateRouteSuccess(result);
                }
            }
        });
        return true;
    }

    /** Starts along the last planned route; false when there is none. */
    public boolean startNavi(int naviType) {
        if (roads.isEmpty()) {
            return false;
        }
        stopNavi();
        travelled = 0;
        for (AMapNaviListener l : new ArrayList<>(listeners)) l.onStartNavi(naviType);
        handler.postDelayed(step, 1000);
        return true;
    }

    public void stopNavi() {
        handler.removeCallbacks(step);
    }

    private void step() {
        travelled += speed / 3.6;
        double total = 0, legEnd = 0;
        int leg = -1;
        for (int i = 0; i < lengths.size(); i++) {
            total += lengths.get(i);
            if (leg < 0 && travelled < total) {
                leg = i;
                legEnd = total;
            }
        }
        if (leg < 0) {
            for (AMapNaviListener l : new ArrayList<>(listeners)) l.onArriveDestination();
            return;
        }
        NaviInfo info = new NaviInfo();
        info.setCurrentRoadName(roads.get(leg));
        info.setNextRoadName(leg + 1 < roads.size() ? roads.get(leg + 1) : "Destination");
        info.setIconType(turns.get(leg));
        info.setCurStepRetainDistance((int) Math.round(legEnd - travelled));
        info.setPathRetainDistance((int) Math.round(total - travelled));
        info.setCurrentSpeed((int) speed);
        for (AMapNaviListener l : new ArrayList<>(listeners)) l.onNaviInfoUpdate(info);
        handler.postDelayed(step, 1000);
    }
}
