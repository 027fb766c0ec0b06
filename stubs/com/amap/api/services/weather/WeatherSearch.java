// Part of the stand-in for AMap's search SDK (see core.ServiceSettings): a city's weather now (live) or for the
// coming days (forecast), as the cloud holds it for that city. None held: the search fails as when offline.
package com.amap.api.services.weather;

import android.content.Context;

import com.amap.api.services.core.AMapCloud;
import com.amap.api.services.core.AMapException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class WeatherSearch {
    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    public WeatherSearch(Context context) throws AMapException {
        AMapCloud.requireConsent();
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        boolean live = query.type == WeatherSearchQuery.WEATHER_TYPE_LIVE;
        AMapCloud.ask("/weather", (data, code) -> {
            if (listener == null) {
                return;
            }
            JSONObject held = data instanceof JSONObject ? (JSONObject) data : null;
            if (live) {
                listener.onWeatherLiveSearched(held == null ? null : new LocalWeatherLiveResult(new LocalWeatherLive(
                        held.optString("city"), held.optString("weather"), held.optString("temperature"))), code);
                return;
            }
            LocalWeatherForecastResult forecast = null;
            if (held != null) {
                List<LocalDayWeatherForecast> days = new ArrayList<>();
                JSONArray list = held.optJSONArray("days");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject day = list.optJSONObject(i);
                    days.add(new LocalDayWeatherForecast(day.optString("dayWeather"), day.optString("dayTemp"), day.optString("nightTemp")));
                }
                forecast = new LocalWeatherForecastResult(new LocalWeatherForecast(days));
            }
            listener.onWeatherForecastSearched(forecast, code);
        }, "city", query.city, "type", live ? "live" : "forecast");
    }
}
