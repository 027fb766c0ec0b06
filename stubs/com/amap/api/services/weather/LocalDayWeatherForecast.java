// Part of the stand-in for AMap's search SDK (see core.ServiceSettings): one day of a forecast (temperatures in °C).
package com.amap.api.services.weather;

public class LocalDayWeatherForecast {
    private final String dayWeather;
    private final String dayTemp;
    private final String nightTemp;

    LocalDayWeatherForecast(String dayWeather, String dayTemp, String nightTemp) {
        this.dayWeather = dayWeather;
        this.dayTemp = dayTemp;
        this.nightTemp = nightTemp;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public String getDayTemp() {
        return dayTemp;
    }

    public String getNightTemp() {
        return nightTemp;
    }
}
