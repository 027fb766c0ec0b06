package com.draletix.tech.app.netModule.entity.baseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Weather of one day (SharedPrefereceWeather): condition id and text, temperatures as text, and the next days in
 * recentData. getWeatherByYaHoo() works out the watch's weather code (0-13, also the icon index) and returns the text.
 */
public class WeatherEntity implements Serializable {
    private int conditionId;
    private String text;
    private String weatherCode;
    private String temperature;
    private String minTemperature;
    private String maxTemperature;
    private List<WeatherEntity> recentData;

    /** The weather now as a place's live report gives it: text and temperature, no condition id. */
    public WeatherEntity(String text, String temperature) {
        this.text = text;
        this.temperature = temperature;
    }

    /**
     * The watch's weather code for a condition id (2xx thunder, 3xx drizzle, 5xx rain, 6xx snow, 7xx atmosphere,
     * 800 clear, 80x clouds): 1 clear, 2 partly cloudy, 3 overcast, 4 drizzle, 5 rain, 6 heavy rain, 7 thunder,
     * 8 snow, 9 heavy snow, 10 fog, 11 haze, 12 sleet, 13 wind; 0 anything else.
     */
    static int watchCode(int id) {
        if (id >= 200 && id < 300) return 7;
        if (id >= 300 && id < 400) return 4;
        if (id == 500 || id == 501 || id == 520) return 5;
        if (id >= 502 && id < 600) return 6;
        if (id >= 611 && id <= 616) return 12;
        if (id == 600 || id == 601 || id == 620) return 8;
        if (id >= 602 && id < 700) return 9;
        if (id == 701 || id == 741) return 10;
        if (id == 771 || id == 781) return 13;
        if (id >= 700 && id < 800) return 11;
        if (id == 800) return 1;
        if (id == 801 || id == 802) return 2;
        if (id == 803 || id == 804) return 3;
        return 0;
    }

    public String getWeatherByYaHoo() {
        weatherCode = String.valueOf(watchCode(conditionId));
        return text;
    }

    public String getWeatherCode() {
        if (weatherCode == null) getWeatherByYaHoo();
        return weatherCode;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getMinTemperature() {
        return minTemperature;
    }

    public String getMaxTemperature() {
        return maxTemperature;
    }

    public List<WeatherEntity> getRecentData() {
        return recentData;
    }
}
