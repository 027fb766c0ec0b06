/*
 * Holds a three-day weather snapshot: today's weather code with current, low and high
 * temperatures, plus the weather code, low and high for each of the next two days. Every
 * temperature is split into a separate sign field and magnitude field, so a caller must read or
 * write both to get a signed value. The getters and setters copy fields straight through with no
 * conversion or range checks. Implementing Serializable lets a whole instance be passed through
 * Java serialization.
 */
package com.draletix.tech.app.netModule.entity.baseBean;

import java.io.Serializable;

/**
 * 高德天气温度信息
 */
public class TempGaodeEntity implements Serializable {
    /**
     * Today's condition is named weather, while the later days use *WeatherType; all three are
     * plain int codes, and an instance that was never filled reports 0.
     */
    private int weather;//天气状况
    /**
     * Holds only the sign of the current temperature as an int code. The magnitude lives in
     * TemperatureValue, and the two must be combined to get a signed reading.
     */
    private int positiveNegative;//实时温度 正负
    /**
     * The only double field, so the current reading can carry a fraction while every daily low and
     * high is a whole number.
     */
    private double TemperatureValue;//实时温度
    private int dayMinPositiveNegative;//当天 最低温度 正负
    /**
     * The capitalised name differs from its setter parameter only in case, which lets the setter
     * assign without this.
     */
    private int MinTemperatureValue;//当天 最低温度数值
    private int dayHighPositiveNegative;//当天 最高温度 正负
    private int highTemperatureValue;//当天 最高温度数值
    private int nextDayWeatherType;//第二天 天气状况
    private int nextDayMinPositiveNegative;//第二天 最低温度 正负
    private int nextDayMinTemperatureValue;//第二天 最低温度 数值
    private int nextDayHighPositiveNegative;//第二天 最高温度 正负
    private int nextDayHighTemperatureValue;//第二天 最高温度 数值
    private int thirdDayWeatherType;//第三天 天气状况
    private int thirdDayMinPositiveNegative;//第三天 最低温度 正负
    private int thirdDayMinTemperatureValue;//第三天 最低温度 数值
    private int thirdDayHighPositiveNegative;//第三天 最高温度 正负
    private int thirdDayHighTemperatureValue;//第三天 最高温度 数值

    /**
     * Every getter and setter below maps one-to-one onto a field of the same name, so adding a
     * field means adding its pair and a toString entry.
     */
    public int getWeather() {
        return weather;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }

    public int getPositiveNegative() {
        return positiveNegative;
    }

    public void setPositiveNegative(int positiveNegative) {
        this.positiveNegative = positiveNegative;
    }

    public double getTemperatureValue() {
        return TemperatureValue;
    }

    /**
     * The field starts with a capital T, so the bare assignment targets the field and not the
     * parameter. Renaming the field to temperatureValue without adding this. would turn this line
     * into a self-assignment.
     */
    public void setTemperatureValue(double temperatureValue) {
        TemperatureValue = temperatureValue;
    }

    public int getDayMinPositiveNegative() {
        return dayMinPositiveNegative;
    }

    public void setDayMinPositiveNegative(int dayMinPositiveNegative) {
        this.dayMinPositiveNegative = dayMinPositiveNegative;
    }

    /**
     * The getter name lowercases the field's leading letter, so property-based tools see
     * minTemperatureValue, not MinTemperatureValue.
     */
    public int getMinTemperatureValue() {
        return MinTemperatureValue;
    }

    /**
     * Same case-only difference as setTemperatureValue: the field is MinTemperatureValue and the
     * parameter is minTemperatureValue, so no this. qualifier is needed.
     */
    public void setMinTemperatureValue(int minTemperatureValue) {
        MinTemperatureValue = minTemperatureValue;
    }

    public int getDayHighPositiveNegative() {
        return dayHighPositiveNegative;
    }

    public void setDayHighPositiveNegative(int dayHighPositiveNegative) {
        this.dayHighPositiveNegative = dayHighPositiveNegative;
    }

    public int getHighTemperatureValue() {
        return highTemperatureValue;
    }

    public void setHighTemperatureValue(int highTemperatureValue) {
        this.highTemperatureValue = highTemperatureValue;
    }

    /**
     * For the next day, the weather code is exposed as getNextDayWeatherType, not under a name
     * parallel to getWeather.
     */
    public int getNextDayWeatherType() {
        return nextDayWeatherType;
    }

    public void setNextDayWeatherType(int nextDayWeatherType) {
        this.nextDayWeatherType = nextDayWeatherType;
    }

    public int getNextDayMinPositiveNegative() {
        return nextDayMinPositiveNegative;
    }

    public void setNextDayMinPositiveNegative(int nextDayMinPositiveNegative) {
        this.nextDayMinPositiveNegative = nextDayMinPositiveNegative;
    }

    public int getNextDayMinTemperatureValue() {
        return nextDayMinTemperatureValue;
    }

    public void setNextDayMinTemperatureValue(int nextDayMinTemperatureValue) {
        this.nextDayMinTemperatureValue = nextDayMinTemperatureValue;
    }

    public int getNextDayHighPositiveNegative() {
        return nextDayHighPositiveNegative;
    }

    public void setNextDayHighPositiveNegative(int nextDayHighPositiveNegative) {
        this.nextDayHighPositiveNegative = nextDayHighPositiveNegative;
    }

    public int getNextDayHighTemperatureValue() {
        return nextDayHighTemperatureValue;
    }

    public void setNextDayHighTemperatureValue(int nextDayHighTemperatureValue) {
        this.nextDayHighTemperatureValue = nextDayHighTemperatureValue;
    }

    public int getThirdDayWeatherType() {
        return thirdDayWeatherType;
    }

    public void setThirdDayWeatherType(int thirdDayWeatherType) {
        this.thirdDayWeatherType = thirdDayWeatherType;
    }

    public int getThirdDayMinPositiveNegative() {
        return thirdDayMinPositiveNegative;
    }

    public void setThirdDayMinPositiveNegative(int thirdDayMinPositiveNegative) {
        this.thirdDayMinPositiveNegative = thirdDayMinPositiveNegative;
    }

    public int getThirdDayMinTemperatureValue() {
        return thirdDayMinTemperatureValue;
    }

    public void setThirdDayMinTemperatureValue(int thirdDayMinTemperatureValue) {
        this.thirdDayMinTemperatureValue = thirdDayMinTemperatureValue;
    }

    public int getThirdDayHighPositiveNegative() {
        return thirdDayHighPositiveNegative;
    }

    public void setThirdDayHighPositiveNegative(int thirdDayHighPositiveNegative) {
        this.thirdDayHighPositiveNegative = thirdDayHighPositiveNegative;
    }

    public int getThirdDayHighTemperatureValue() {
        return thirdDayHighTemperatureValue;
    }

    public void setThirdDayHighTemperatureValue(int thirdDayHighTemperatureValue) {
        this.thirdDayHighTemperatureValue = thirdDayHighTemperatureValue;
    }

    /**
     * Prints all seventeen fields in declaration order as raw sign codes and magnitudes, not as
     * combined signed temperatures. Unset fields show as 0 or 0.0, so an empty instance cannot be
     * told apart from one holding zero readings.
     */
    @Override
    public String toString() {
        return "TempGaodeEntity{" +
                "weather=" + weather +
                ", positiveNegative=" + positiveNegative +
                ", TemperatureValue=" + TemperatureValue +
                ", dayMinPositiveNegative=" + dayMinPositiveNegative +
                ", MinTemperatureValue=" + MinTemperatureValue +
                ", dayHighPositiveNegative=" + dayHighPositiveNegative +
                ", highTemperatureValue=" + highTemperatureValue +
                ", nextDayWeatherType=" + nextDayWeatherType +
                ", nextDayMinPositiveNegative=" + nextDayMinPositiveNegative +
                ", nextDayMinTemperatureValue=" + nextDayMinTemperatureValue +
                ", nextDayHighPositiveNegative=" + nextDayHighPositiveNegative +
                ", nextDayHighTemperatureValue=" + nextDayHighTemperatureValue +
                ", thirdDayWeatherType=" + thirdDayWeatherType +
                ", thirdDayMinPositiveNegative=" + thirdDayMinPositiveNegative +
                ", thirdDayMinTemperatureValue=" + thirdDayMinTemperatureValue +
                ", thirdDayHighPositiveNegative=" + thirdDayHighPositiveNegative +
                ", thirdDayHighTemperatureValue=" + thirdDayHighTemperatureValue +
                '}';
    }
}
