/*
 * Builds preconfigured pickerview dialogs and supplies the string lists they display. Each public
 * get...PickerView method takes a builder from one of the two private base methods, which apply
 * the shared button text, colors and sizes. It then adds a title, unit label and starting
 * selection, builds the view, and only after that gives it its data with setPicker. The list
 * methods produce fixed ranges as strings, so a selected index maps back to a value by its
 * position, and the starting selection passed in is such an index, not the value itself. Two list
 * methods read strings through the application context rather than a passed Context.
 */
package com.draletix.tech.app.utils;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.R;
import com.draletix.tech.app.observerModule.UnitChangeHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import torroTo.BaseCommon.util.common.DateTimeUtils;

import npLog.nopointer.core.NpLog;

public class PickerBuilderUtils {

    /**
     * 获取温度选择数据列表
     */
    public static OptionsPickerView getTemperaturePickerView(Context argContext, String argTitle, int argSelectedItem, OnOptionsSelectListener argOnOptionsSelectListener) {
        // argSelectedItem is a position in the -40..50 list from getTemperatureValues, so index 40
        // preselects "0" and index 0 preselects "-40".
        OptionsPickerBuilder builder = getBaseOptionPickerBuilder(argContext, argOnOptionsSelectListener);
        builder.setTitleText(argTitle);
        builder.setLabels("℃", "", "");
        builder.setSelectOptions(argSelectedItem);
        OptionsPickerView pickerView = builder.build();
        // Data goes on the built view, not on the builder; the select listener later reports
        // indexes into this same list.
        pickerView.setPicker(getTemperatureValues());
        return pickerView;
    }


    /**
     * 久坐选择数据列表
     */
    public static OptionsPickerView getSedentaryTimePickerView(Context argContext, OnOptionsSelectListener argListener, String argTitle, String unit, int argSelectedItem) {
        // Same steps as the temperature picker, with the caller's unit as the label; the five
        // entries run 20..60, so index 2 preselects "40".
        OptionsPickerBuilder builder = getBaseOptionPickerBuilder(argContext, argListener);
        builder.setLabels(unit, "", "");
        builder.setTitleText(argTitle);
        builder.setSelectOptions(argSelectedItem);
        OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(getSedentaryDataArrayList());
        return pickerView;
    }


    /**
     * HR数据列表
     */
    public static OptionsPickerView getHrTimePickerView(Context argContext, OnOptionsSelectListener argListener, String argTitle, String unit, int argSelectedItem) {
        // Offers 10..60 in steps of 10, so index 5 selects "60", the last entry.
        OptionsPickerBuilder builder = getBaseOptionPickerBuilder(argContext, argListener);
        builder.setLabels(unit, "", "");
        builder.setTitleText(argTitle);
        builder.setSelectOptions(argSelectedItem);
        OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(getHrDataArrayList());
        return pickerView;
    }


    /**
     * 获取日/华氏度 选择数据列表
     */
    public static OptionsPickerView getTempUnitPickerView(Context argContext, OnOptionsSelectListener argListener, String argTitle, String unit, int argSelectedItem) {
        // The list is read through the application context, so argContext only styles the dialog;
        // index 0 is Celsius and 1 Fahrenheit, matching the 0 and 1 from getTempUnitDataArrayList.
        OptionsPickerBuilder builder = getBaseOptionPickerBuilder(argContext, argListener);
        builder.setLabels(unit, "", "");
        builder.setTitleText(argTitle);
        builder.setSelectOptions(argSelectedItem);
        OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(getTempUnitTextArrayList());
        return pickerView;
    }


    /**
     * 获取公制/英制 选择数据列表
     */
    public static OptionsPickerView getDlhUnitPickerView(Context argContext, OnOptionsSelectListener argListener, String argTitle, String unit, int argSelectedItem) {
        // Index 0 is the metric string and 1 the other unit; as with the temperature-unit picker,
        // the strings come from the application context.
        OptionsPickerBuilder builder = getBaseOptionPickerBuilder(argContext, argListener);
        builder.setLabels(unit, "", "");
        builder.setTitleText(argTitle);
        builder.setSelectOptions(argSelectedItem);
        OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(getUnitLengthDataArrayList());
        return pickerView;
    }


    /**
     * 喝水选择数据列表
     */
    public static OptionsPickerView getDrinkTimePickerView(Context argContext, OnOptionsSelectListener argListener, String argTitle, String unit, int argSelectedItem) {
        // Offers 24 entries from 5 to 120 in steps of 5, so index 11 preselects "60".
        OptionsPickerBuilder builder = getBaseOptionPickerBuilder(argContext, argListener);
        builder.setLabels(unit, "", "");
        builder.setTitleText(argTitle);
        builder.setSelectOptions(argSelectedItem);
        OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(getDrinkDataArrayList());
        return pickerView;
    }


    /**
     * 生日选择控件
     */
    public static TimePickerView getBirtydayPickerView(Context argContext, OnTimeSelectListener argListener, Calendar curDate, String title) {
        // Shows only the year, month and day columns and ends the range at the current moment, so
        // no future birthday can be chosen; the start of the range is left null.
        TimePickerBuilder builder = getBaseTimePickerBuilder(argContext, argListener);
        builder.setRangDate(null, Calendar.getInstance());
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setLabel("", "", "", "", "", "");
        builder.setTitleText(title);
        TimePickerView pickerView = builder.build();
        // With no curDate the picker keeps the library's own starting date; otherwise the given
        // date is logged and preselected.
        if (curDate != null) {
            NpLog.log("选择的日期:" + DateTimeUtils.getDateByMillisecond(curDate.getTime().getTime()));
            pickerView.setDate(curDate);
        }
        return pickerView;
    }


    /**
     * 获得时间选择View
     */
    public static OptionsPickerView getOptionTimePickerView(Context argContext, OnOptionsSelectListener argListener, String argTitle, int argSelectedItem1, int argSelectedItem2) {
        // Two columns, hours then minutes, each preselected by index; (8, 30) shows 08 and 30
        // because the entries are zero-padded strings starting at 00.
        OptionsPickerBuilder builder = getBaseOptionPickerBuilder(argContext, argListener);
        builder.setTitleText(argTitle);
        builder.setSelectOptions(argSelectedItem1, argSelectedItem2);
        // The third label is null because only two columns are supplied.
        builder.setLabels(argContext.getResources().getString(R.string.simple_hour_text), argContext.getResources().getString(R.string.simple_minute_text), null);
        OptionsPickerView pickerView = builder.build();
        // The minute data is one list per hour, because the second column of a linked picker needs
        // a child list for each first-column entry.
        pickerView.setPicker(getTimeDataArrayList(), getTimeDataArrayListOpt2());
        return pickerView;
    }


    /**
     * 通用的pickerView
     */
    public static OptionsPickerView getDefaultPickerView(Context argContext, OnOptionsSelectListener argOnOptionsSelectListener, String argTitle, String argLabel, int argDefualtValue, ArrayList argData) {
        // Generic variant for any list the caller supplies; argDefualtValue is an index into
        // argData, not a value in it.
        OptionsPickerBuilder builder = getBaseOptionPickerBuilder(argContext, argOnOptionsSelectListener);
        builder.setTitleText(argTitle);
        // setLabels is called only for a non-empty label, so a null or empty argLabel leaves the
        // labels unset.
        if (argLabel != null && !argLabel.isEmpty()) {
            builder.setLabels(argLabel, "", "");
        }

        builder.setSelectOptions(argDefualtValue);
        OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(argData);
        return pickerView;
    }


    /**
     * Time-picker styling puts white button text over a colorPrimary title bar, the reverse of the
     * option builder's colored buttons on a white bar; callers then add the range, columns and
     * title.
     */
    private static TimePickerBuilder getBaseTimePickerBuilder(Context argContext, OnTimeSelectListener argListener) {
        TimePickerBuilder builder = new TimePickerBuilder(argContext, argListener);

        builder.setSubmitText(argContext.getString(R.string.confirm));
        builder.setCancelText(argContext.getString(R.string.cancel));
        builder.setSubmitColor(Color.WHITE);
        builder.setCancelColor(Color.WHITE);
        //设置选中项的颜色
        builder.setTextColorCenter(argContext.getResources().getColor(R.color.colorPrimary));
        //设置确定取消按钮的字号
        builder.setSubCalSize(16);
        //标题文字颜色及标题栏背景颜色
        builder.setTitleColor(Color.WHITE);
        builder.setTitleBgColor(argContext.getResources().getColor(R.color.colorPrimary));
        //设置标题栏文字 的大小
        builder.setTitleSize(16);
        //设置整个控件的背景颜色
        builder.setBgColor(Color.WHITE);
        builder.isCenterLabel(true);
        return builder;
    }


    /**
     * Styling shared by every options method here: buttons in one fixed parsed color, a gray title
     * on a white bar, colorPrimary for the centred item, and size 16 for button and title text.
     */
    private static OptionsPickerBuilder getBaseOptionPickerBuilder(Context argContext, OnOptionsSelectListener argOnOptionsSelectListener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(argContext, argOnOptionsSelectListener);

        builder.setSubmitText(argContext.getString(R.string.confirm));
        builder.setCancelText(argContext.getString(R.string.cancel));
        builder.setSubmitColor(Color.parseColor("#FC6932"));
        builder.setCancelColor(Color.parseColor("#FC6932"));
        //设置选中项的颜色
        builder.setTextColorCenter(argContext.getResources().getColor(R.color.colorPrimary));
        //设置确定取消按钮的字号
        builder.setSubCalSize(16);
        //标题文字颜色及标题栏背景颜色
        builder.setTitleColor(Color.GRAY);
        builder.setTitleBgColor(argContext.getResources().getColor(R.color.white));
        //设置标题栏文字 的大小
        builder.setTitleSize(16);
        //设置整个控件的背景颜色
        builder.setBgColor(Color.WHITE);
        builder.isCenterLabel(true);
        return builder;
    }


    /**
     * 获取温度数据
     */
    public static List<String> getTemperatureValues() {
        // Builds 91 strings, one for each whole degree from -40 to 50 inclusive.
        List<String> valueList = new ArrayList<String>();

        for (int i = -40; i <= 50; i++) {
            valueList.add(i + "");
        }
        return valueList;
    }


    /**
     * 获取性别选择数据列表
     */
    public static ArrayList<String> getSexDataArrayList(Context argContext) {
        // Index 0 is the sex_m string and index 1 is sex_g, so a chosen index maps back to a sex
        // by this order.
        ArrayList<String> sexTextArrayList = new ArrayList<>();

        sexTextArrayList.add(argContext.getResources().getString(R.string.sex_m));
        sexTextArrayList.add(argContext.getResources().getString(R.string.sex_g));

        return sexTextArrayList;

    }


    /**
     * 获取公制、英制数据列表
     */
    public static ArrayList<String> getUnitLengthDataArrayList() {
        ArrayList<String> items = new ArrayList<>();

        // Uses the application context rather than a parameter, so no caller Context is needed.
        Context context = MainApplication.getMainApplication();
        items.add(context.getResources().getString(R.string.unit_metric));
        items.add(context.getResources().getString(R.string.unit_expressed));
        return items;
    }

    /**
     * 运动目标--时间列表
     */
    public static ArrayList<String> getSportTargetTypeTimeArrayList(Context argContext) {
        ArrayList<String> items = new ArrayList<>();
        // 2..48 times 5 gives 47 entries from 10 to 240.
        for (int i = 2; i <= 48; i++) {
            items.add((i * 5) + "");
        }
        return items;

    }

    /**
     * 运动目标--卡路里列表
     */
    public static ArrayList<String> getSportTargetTypeKcalArrayList(Context argContext) {
        ArrayList<String> items = new ArrayList<>();
        // 20 entries, 100 to 2000 in steps of 100.
        for (int i = 1; i <= 20; i++) {
            items.add((i * 100) + "");
        }
        return items;

    }

    /**
     * 运动目标--距离列表
     */
    public static ArrayList<String> getSportTargetTypeDistanceArrayList(Context argContext) {
        ArrayList<String> items = new ArrayList<>();
        // 100 entries, 1 to 100.
        for (int i = 1; i <= 100; i++) {
            items.add(i + "");
        }
        return items;

    }


    /**
     * 获取摄氏度、华氏度数据列表
     */
    public static ArrayList<String> getUnitTempDataArrayList(Context argContext) {
        // Index 0 is Celsius and 1 Fahrenheit, read from the given context, unlike
        // getTempUnitTextArrayList, which uses the application context.
        ArrayList<String> sexTextArrayList = new ArrayList<>();

        sexTextArrayList.add(argContext.getResources().getString(R.string.unit_temp_c_with_name));
        sexTextArrayList.add(argContext.getResources().getString(R.string.unit_temp_f_with_name));

        return sexTextArrayList;

    }


    /**
     * 获取身高选择数据列表
     */
    public static ArrayList<String> getHeightArrayList() {
        ArrayList<String> items = new ArrayList<>();

        // 156 entries from 100 to 255; index 75 is "175".
        for (int i = 100; i <= 255; i++) {
            items.add(i + "");
        }

        return items;
    }


    /**
     * 获取身高选择数据列表（英制时换算为英尺）
     */
    public static ArrayList<String> getHeightArrayListForSelect(boolean isUsUnit) {
        ArrayList<String> items = new ArrayList<>();

        // Loops over the same 100..255 range as getHeightArrayList, so positions line up and an
        // index chosen in one unit points to the same height in the other.
        for (int i = 100; i <= 255; i++) {

            if (isUsUnit) {
                // Divides the helper's result by 12 and keeps two decimals; String.format uses the
                // default locale, so the decimal separator can be a comma.
                items.add(String.format("%.2f", UnitChangeHelper.cm2InValue(i) / 12f));
            } else {
                items.add(i + "");
            }
        }

        return items;
    }


    /**
     * 获取体重选择数据列表
     */
    public static ArrayList<String> getWeightArrayList() {
        ArrayList<String> items = new ArrayList<>();

        // 271 entries from 30 to 300; index 30 is "60".
        for (int i = 30; i <= 300; i++) {
            items.add(i + "");
        }

        return items;
    }


    /**
     * 获取体重选择数据列表
     */
    public static ArrayList<String> getWeightArrayListForSelect(boolean isUsUnit) {
        ArrayList<String> items = new ArrayList<>();

        // Uses the same 30..300 range as getWeightArrayList, so the indexes match across units and
        // only the text shown changes.
        for (int i = 30; i <= 300; i++) {

            if (isUsUnit) {
                // One decimal place, also formatted with the default locale.
                items.add(String.format("%.1f", UnitChangeHelper.kg2Lb(i)));
            } else {
                items.add(i + "");
            }
        }

        return items;
    }


    /**
     * 获取步幅选择数据列表
     */
    public static ArrayList<String> getStepArrayList() {
        ArrayList<String> items = new ArrayList<>();

        // 171 entries from 30 to 200.
        for (int i = 30; i <= 200; i++) {
            items.add(i + "");
        }

        return items;
    }


    /**
     * 获取年龄列表
     */
    public static ArrayList<String> getAgeArrayList() {
        ArrayList<String> items = new ArrayList<>();

        // 98 entries from 3 to 100.
        for (int i = 3; i <= 100; i++) {
            items.add(i + "");
        }

        return items;
    }


    /**
     * 获取出生年份列表
     */
    public static ArrayList<String> getBirthYearList() {
        ArrayList<String> items = new ArrayList<>();
        // The current year comes from formatting now as "yyyy" and parsing that text back to an
        // int.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date d = new Date();
        String curYearString = sdf.format(d);
        int curYearInt = Integer.valueOf(curYearString);

        // Gives 123 years ending at the current one: with current year Y, i=0 gives Y-122 and
        // i=122 gives Y, so the last index is this year.
        for (int i = 0; i <= 122; i++) {
            items.add((curYearInt + i - 122) + "");
        }

        return items;
    }


    /**
     * 获取时间-小时列表
     */
    public static ArrayList<String> getTimeDataArrayList() {
        ArrayList<String> items = new ArrayList<>();

        // Hours below 10 get a leading zero, giving "00" through "23".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                items.add("0" + i);
            } else {
                items.add(i + "");
            }
        }

        return items;
    }


    /**
     * 获取时间-分钟二级级列表
     */
    public static List<List<String>> getTimeDataArrayListOpt2() {
        List<List<String>> itemsOpt2 = new ArrayList<>();

        // Builds 24 identical lists of "00".."59", one per hour, each a separate ArrayList.
        for (int i = 0; i < 24; i++) {
            List<String> items = new ArrayList<>();
            for (int j = 0; j < 60; j++) {


                if (j < 10) {
                    items.add("0" + j);
                } else {
                    items.add(j + "");
                }

            }
            itemsOpt2.add(items);
        }

        return itemsOpt2;
    }

    /**
     * 久坐数据列表
     */
    public static ArrayList<String> getSedentaryDataArrayList() {
        // Five fixed values, 20 to 60 in steps of 10.
        ArrayList<String> items = new ArrayList<>();
        items.add("20");
        items.add("30");
        items.add("40");
        items.add("50");
        items.add("60");

        return items;
    }

    /**
     * HR数据列表
     */
    public static ArrayList<String> getHrDataArrayList() {
        ArrayList<String> items = new ArrayList<>();
        // i from 1 to 6 times 10 gives 10, 20, ..., 60.
        for (int i = 1; i <= 6; i++) {

            items.add((i * 10) + "");
        }
        return items;
    }

    /**
     * 日/华氏度 列表
     */
    public static ArrayList<String> getTempUnitTextArrayList() {
        ArrayList<String> items = new ArrayList<>();
        items.add(MainApplication.getMainApplication().getResources().getString(R.string.Celsius));
        items.add(MainApplication.getMainApplication().getResources().getString(R.string.Fahrenheit));
        return items;
    }

    /**
     * 日/华氏度 列表
     */
    public static ArrayList<Integer> getTempUnitDataArrayList() {
        // Numeric codes that run parallel to getTempUnitTextArrayList: 0 for its first, Celsius
        // entry and 1 for the second.
        ArrayList<Integer> items = new ArrayList<>();
        items.add(0);
        items.add(1);
        return items;

    }

    /**
     * 喝水数据列表
     */
    public static ArrayList<String> getDrinkDataArrayList() {
        ArrayList<String> items = new ArrayList<>();
        // 24 entries, 5 to 120 in steps of 5.
        for (int i = 1; i <= 24; i++) {
            items.add((i * 5) + "");
        }
        return items;
    }

    /**
     * 获取月经持续日数列表
     */
    public static ArrayList<String> getMenstrualDaysArrayList() {
        ArrayList<String> items = new ArrayList<>();
        // Six entries, 3 to 8.
        for (int i = 3; i <= 8; i++) {
            items.add(i + "");
        }

        return items;

    }

    /**
     * 获取月经间隔列表
     */
    public static ArrayList<String> getMenstrualIntervalArrayList() {
        ArrayList<String> items = new ArrayList<>();
        // 68 entries, 23 to 90.
        for (int i = 23; i <= 90; i++) {
            items.add(i + "");
        }

        return items;
    }


    /**
     * Eight state labels in a fixed order, with random at index 0 and fasting at 1, then the meal
     * and sleep labels; a picker index maps back to a state by this order.
     */
    public static ArrayList<String> getCurrentStateArrayList(Context argContext) {
        ArrayList<String> items = new ArrayList<>();
        items.add(argContext.getResources().getString(R.string.random));
        items.add(argContext.getResources().getString(R.string.fasting));
        items.add(argContext.getString(R.string.after_breakfast));
        items.add(argContext.getString(R.string.before_lunch));
        items.add(argContext.getString(R.string.after_lunch));
        items.add(argContext.getString(R.string.before_dinner));
        items.add(argContext.getString(R.string.after_dinner));
        items.add(argContext.getString(R.string.before_sleep));
        return items;
    }
}
