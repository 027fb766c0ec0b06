/*
 * Turns a list of device sleep segments into the data bean of a sleep state area view, then
 * redraws the view. Each segment becomes an entry: its type is remapped, its color and row
 * position follow from that type, and its duration and start time are copied. The bean then gets
 * fixed day-edge labels, a 1 dp divider width and clickable parts. A callback set on the view
 * builds the text shown for a selected part from that entry's start time and duration. Null or
 * empty input only logs an error and leaves the view unchanged.
 */
package com.draletix.tech.app.views.viewUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.utils.ResourcesUtils;
import com.draletix.tech.app.bleMoudle.sleep.DevMinuteSleepBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

import npwidget.nopointer.sleepView.NpSleepEntry;
import npwidget.nopointer.sleepView.sleepStateAreaView.NpSleepStateAreaBean;
import npwidget.nopointer.sleepView.sleepStateAreaView.NpSleepStateAreaView;

public class NpSleepViewDataFillHelper {

    private NpSleepViewDataFillHelper() {
    }

    /**
     * Ends by invalidating the view, so call it on the UI thread. It reads colors and dp sizes
     * through the application instance.
     */
    public static void filData(NpSleepStateAreaView npSleepStateLineView, List<DevMinuteSleepBean> devMinuteSleepBeanList) {
        if (devMinuteSleepBeanList == null || devMinuteSleepBeanList.size() < 1) {
            LogUtil.e("没有睡眠碎片数据！！！");
            return;
        }
        Context mainApplication = MainApplication.getMainApplication();
        NpSleepStateAreaBean npSleepStateAreaBean = new NpSleepStateAreaBean();
        npSleepStateAreaBean.setStateAreaType(NpSleepStateAreaBean.StateAreaType.SPLIT_HEIGHT);
        npSleepStateAreaBean.setSelectPartRectColor(0xffE5E5E5);
        List<NpSleepEntry> npSleepEntryList = new ArrayList<>();
        for (DevMinuteSleepBean devMinuteSleepBean : devMinuteSleepBeanList) {
            NpSleepEntry npSleepEntry = new NpSleepEntry();
            // device sleep types are stored in reverse order of the view's types
            npSleepEntry.setSleepType(3 - devMinuteSleepBean.getSleepType());
            // For example, device type 3 becomes 0 (awake, row 0) and 2 becomes 1 (light, row 1).
            // Any other result, including -1 from an out-of-range 4, falls into the deep branch at
            // row 2.
            if (npSleepEntry.getSleepType() == 0) {
                npSleepEntry.setColor(mainApplication.getResources().getColor(R.color.awake_sleep));
                npSleepEntry.setPosition(0);
            } else if (npSleepEntry.getSleepType() == 1) {
                npSleepEntry.setColor(mainApplication.getResources().getColor(R.color.light_sleep));
                npSleepEntry.setPosition(1);
            } else {
                npSleepEntry.setPosition(2);
                npSleepEntry.setColor(mainApplication.getResources().getColor(R.color.deep_sleep));
            }
            npSleepEntry.setDuration(devMinuteSleepBean.getDuration());
            npSleepEntry.setStartTime(devMinuteSleepBean.getDate());
            npSleepEntryList.add(npSleepEntry);
        }

        npSleepStateAreaBean.setDataList(npSleepEntryList);
        npSleepStateAreaBean.setLeftText("00:00");
        npSleepStateAreaBean.setLeftTextColor(Color.BLACK);
        npSleepStateAreaBean.setRightText("23:59");
        npSleepStateAreaBean.setRightTextColor(Color.BLACK);
        npSleepStateAreaBean.setClipLineWidth(QMUIDisplayHelper
                .dp2px(MainApplication.getMainApplication(), 1));
        npSleepStateAreaBean.setEnableClickPart(true);
        npSleepStateLineView.setPartSelectCallback(new NpSleepStateAreaView.PartSelectCallback() {


            @Override
            public String drawText(NpSleepEntry npSleepEntry) {
                long startTime = npSleepEntry.getStartTime();
                // Start time is in seconds and duration in minutes: a start of 1000 with a
                // duration of 30 ends at 1000 + 1800 = 2800 seconds. Both values are then
                // multiplied by 1000 for the millisecond-based formatter.
                long endTime = npSleepEntry.getDuration() * 60 + startTime;
                // The formatter uses the device's default time zone, so the labels show local
                // clock times.
                String startTimeSDF = new SimpleDateFormat("HH:mm").format(Long.valueOf(startTime * 1000));
                String endTimeSDF = new SimpleDateFormat("HH:mm").format(Long.valueOf(endTime * 1000));
                String nowTimeStr = startTimeSDF + " ~ " + endTimeSDF;
                Log.e("npSleepEntry", npSleepEntry.toString());
                // Switches on the remapped view type, so 2 is deep, 1 is light and 0 is awake. A
                // -1 from an out-of-range device value gets an empty label.
                switch (npSleepEntry.getSleepType()) {
                    case 2:
                        return ResourcesUtils.getText(R.string.deep_sleep) + ":" + nowTimeStr;
                    case 1:
                        return ResourcesUtils.getText(R.string.light_sleep) + ":" + nowTimeStr;
                    case 0:
                        return ResourcesUtils.getText(R.string.wide_awake) + ":" + nowTimeStr;
                    default:
                        return "";
                }
            }

            @Override
            public void onSelect(int index, NpSleepEntry npSleepEntry) {

            }
        });
        // The size is passed as a raw number, not converted from dp like the divider width.
        npSleepStateAreaBean.setLeftRightTextSize(30);
        // The view gets the bean only after it is fully filled, and invalidate then requests a
        // redraw with the new data.
        npSleepStateLineView.setNpStateBean(npSleepStateAreaBean);
        npSleepStateLineView.invalidate();
    }


}
