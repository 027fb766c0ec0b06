// Part of the stand-in for AMap's search SDK (see core.ServiceSettings): a city's forecast, a day at a time from today.
package com.amap.api.services.weather;

import java.util.List;

public class LocalWeatherForecast {
    private final List<LocalDayWeatherForecast> days;

    LocalWeatherForecast(List<LocalDayWeatherForecast> days) {
        this.days = days;
    }

    public List<LocalDayWeatherForecast> getWeatherForecast() {
        return days;
    }
}
