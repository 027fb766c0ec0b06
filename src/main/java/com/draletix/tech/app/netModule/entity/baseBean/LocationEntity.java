/*
 * Serializable holder that pairs a latitude and longitude with the place names and weather found
 * there. Every field is public and is also reached through a plain getter and setter with no
 * checks.
 */
package com.draletix.tech.app.netModule.entity.baseBean;

import java.io.Serializable;

/**
 * The phone's last location and the weather found there (SharedPrefereceLocation).
 */
public class LocationEntity implements Serializable {
    /**
     * lat and lon are doubles that read 0.0 when never set, so an unset entity looks like the
     * point 0,0 rather than like a missing location.
     */
    public double lat;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double lon;

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * The place and weather texts read null until set, so callers must handle null before showing
     * them.
     */
    public String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String cityCode;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String province;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String country;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String weather;

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    /**
     * weatherCode is held as text, in the same form the weather code mapping produces with
     * String.valueOf.
     */
    public String weatherCode;

    public String getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
    }

    /**
     * hourly is a double whose meaning the code here does not fix; it reads 0.0 when unset.
     */
    public double hourly;

    public double getHourly() {
        return hourly;
    }

    public void setHourly(double hourly) {
        this.hourly = hourly;
    }
}
