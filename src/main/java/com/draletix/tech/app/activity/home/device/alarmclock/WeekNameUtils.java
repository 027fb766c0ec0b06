/*
 * Turns weekday selections into display text. The instance methods read an int bit mask, where bit
 * values 1 to 64 stand for week_1 to week_7. The static getWeekRepeatModeName reads a
 * seven-element boolean array instead and is what AlarmClockSettingActivity uses. Both give one
 * group label in place of the day list when the days form a known group. The instance also maps
 * hours to am and pm slot names.
 */
package com.draletix.tech.app.activity.home.device.alarmclock;

import android.content.Context;

import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WeekNameUtils {

    /**
     * Single-day names keyed by bit value; LinkedHashMap keeps insertion order, so lists come out
     * from week_1 to week_7.
     */
    private Map<Integer, String> weekNameMap = new LinkedHashMap<>();
    /**
     * Labels for whole masks: 0 is none, 31 = 1|2|4|8|16 (week_1 to week_5), 96 = 32|64 (week_6
     * and week_7), and 127 is all seven.
     */
    private Map<Integer, String> groupWeekNameMap = new LinkedHashMap<>();
    private Context context;
    /**
     * Loaded once, when the class is initialised, from the application's resources rather than
     * from any Context passed in.
     */
    private static String[] arrWeekRepeat = MainApplication.getMainApplication().getResources().getStringArray(R.array.week_arr);
    private static WeekNameUtils instance;

    private WeekNameUtils(Context argContext) {
        super();
        context = argContext;
        initGroupWeekNameMap();
        initWeekNameMap();
    }

    /**
     * Only the first call's Context is kept; once the instance exists, later arguments are
     * ignored.
     */
    public static WeekNameUtils getInstance(Context argContext) {
        if (instance == null) {
            instance = new WeekNameUtils(argContext);
        }

        return instance;
    }

    private void initGroupWeekNameMap() {
        groupWeekNameMap.put(0, context.getString(R.string.clock_norepeat));
        groupWeekNameMap.put(31, context.getString(R.string.work_day));
        groupWeekNameMap.put(96, context.getString(R.string.week_name_free));
        groupWeekNameMap.put(127, context.getString(R.string.week_name_everyday));
    }

    private void initWeekNameMap() {
        weekNameMap.put(1, context.getString(R.string.week_1));
        weekNameMap.put(2, context.getString(R.string.week_2));
        weekNameMap.put(4, context.getString(R.string.week_3));
        weekNameMap.put(8, context.getString(R.string.week_4));
        weekNameMap.put(16, context.getString(R.string.week_5));
        weekNameMap.put(32, context.getString(R.string.week_6));
        weekNameMap.put(64, context.getString(R.string.week_7));
    }

    public List<WeekBean> getWeekBeanByValue(int argValue) {
        List<WeekBean> result = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : weekNameMap.entrySet()) {
            Integer key = entry.getKey();
            if (key == 0) {
                continue;
            }

            // A day is included when its bit is set in argValue; e.g. 5 & 4 == 4 includes week_3,
            // while 5 & 2 == 0 skips week_2.
            Integer val = argValue & key;
            if (val.intValue() == key.intValue()) {
                WeekBean weekBean = new WeekBean();
                weekBean.setValue(key);
                weekBean.setWeekName(entry.getValue());
                weekBean.setSelected(true);
                result.add(weekBean);
            }
        }

        return result;
    }

    public String getWeekName(int argValue) {
        List<WeekBean> list = getWeekBeanByValue(argValue);
        Integer allValue = 0;
        for (int i = 0; i < list.size(); i++) {
            Integer itemValue = list.get(i).getValue();
            // OR-ing the matched bits gives argValue with every bit above 64 dropped.
            allValue = allValue | itemValue;
        }
        // Example: 5 has no group label, so the loop below joins the week_1 and week_3 names with
        // a comma; 96 returns the week_name_free label instead.
        String result = groupWeekNameMap.get(allValue);
        if (result == null || result.isEmpty()) {
            result = "";
            for (int i = 0; i < list.size(); i++) {
                if (result.isEmpty()) {
                    result = list.get(i).getWeekName();
                } else {
                    result += "," + list.get(i).getWeekName();
                }
            }
        }
        return result;
    }

    public String getSlotName(String argHour) {
        Integer hour = Integer.valueOf(
                Integer.parseInt(argHour)
        );
        // Hours from 12 up get the pm slot name and 0 to 11 get the am one; argHour must parse as
        // an int.
        if (hour >= 12) {
            return context.getString(R.string.clock_picker_slot_pm);
        } else {
            return context.getString(R.string.clock_picker_slot_am);
        }
    }

    public int getSlotValue(String argSlotName) {
        // Returns 1 only for the exact pm slot text; anything else, null included, gives 0.
        if (context.getString(R.string.clock_picker_slot_pm).equals(argSlotName)) {
            return 1;
        }

        return 0;
    }


    /**
     * 解析重复模式
     */
    public static String getWeekRepeatModeName(boolean[] cycle) {
        // cycle needs at least seven entries. Index i is named by week_arr[i].
        StringBuilder repeatModeStr = new StringBuilder();
        boolean isEveryday = true;
        boolean isWorkDay = true;
        for (int i = 0; i < 7; i++) {
            if (cycle[i]) {
                repeatModeStr.append(arrWeekRepeat[i]).append(",");
            } else {
                // Only indices 0 to 4 clear isWorkDay here. Indices 5 and 6 are checked where the
                // work-day label is chosen.
                if (i < 5) {
                    isWorkDay = false;
                }
                isEveryday = false;
            }
        }
        if (isWorkDay && isEveryday) { //是否全部状态选中，即每天
            repeatModeStr.delete(0, repeatModeStr.length());
            repeatModeStr.append(MainApplication.getMainApplication().getResources().getString(R.string.week_name_everyday));
        } else if (isWorkDay && !cycle[5] && !cycle[6]) {//是否是工作日
            repeatModeStr.delete(0, repeatModeStr.length());
            repeatModeStr.append(MainApplication.getMainApplication().getResources().getString(R.string.work_day));
        } else if (repeatModeStr.length() > 1) {
            repeatModeStr.deleteCharAt(repeatModeStr.length() - 1);
        }
        return repeatModeStr.toString();
    }
}
