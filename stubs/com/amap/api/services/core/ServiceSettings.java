// Stand-in for AMap's search SDK (com.amap.api:search, com.amap.api.services), whose cloud (reverse geocoding, weather,
// place tips) can't be reached here. GeocodeSearch, WeatherSearch and Inputtips do their work on the replacement
// server of this machine (port of the system property netcfg.port, paths /amap/...; see AMapCloud), which holds a
// small table of places and the weather set for a city. As the SDK does, they refuse until the app has shown the
// privacy terms and the user agreed (updatePrivacyShow, updatePrivacyAgree).
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    private static boolean shown;
    private static boolean agreed;

    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        shown = isContains && isShow;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        agreed = isAgree;
    }

    static synchronized boolean consented() {
        return shown && agreed;
    }
}
