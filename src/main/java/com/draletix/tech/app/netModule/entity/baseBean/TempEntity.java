package com.draletix.tech.app.netModule.entity.baseBean;

import java.util.List;

/**
 * The forecast answer (data/2.5/onecall): hourly and daily entries, each with its weather conditions.
 */
public class TempEntity {
    private List<HourlyBean> hourly;
    private List<DailyBean> daily;

    public List<HourlyBean> getHourly() {
        return hourly;
    }

    public List<DailyBean> getDaily() {
        return daily;
    }

    public static class HourlyBean {
        private double temp;
        private int pressure;
        private double uvi;
        private List<WeatherBean> weather;

        public double getTemp() {
            return temp;
        }

        public int getPressure() {
            return pressure;
        }

        public double getUvi() {
            return uvi;
        }

        public List<WeatherBean> getWeather() {
            return weather;
        }
    }

    public static class DailyBean {
        private TempBean temp;
        private List<WeatherBean> weather;

        public TempBean getTemp() {
            return temp;
        }

        public List<WeatherBean> getWeather() {
            return weather;
        }
    }

    public static class TempBean {
        private double day;
        private double min;
        private double max;

        public double getDay() {
            return day;
        }

        public double getMin() {
            return min;
        }

        public double getMax() {
            return max;
        }
    }

    /**
     * One weather condition: the provider's condition id and text. getWeatherByYaHoo() works out the watch's
     * weather code (0-13, also the icon index) from the id and returns the text.
     */
    public static class WeatherBean {
        private int id;
        private String main;
        private String description;
        private String weatherCode;

        public String getWeatherByYaHoo() {
            weatherCode = String.valueOf(WeatherEntity.watchCode(id));
            return description != null ? description : main;
        }

        public String getWeatherCode() {
            if (weatherCode == null) getWeatherByYaHoo();
            return weatherCode;
        }
    }
}
