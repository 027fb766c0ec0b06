/*
 * Shows device sport history as three stacked panes, for day, week and month, inside
 * content_layout, with exactly one visible at a time. The base history screen reports a date-type
 * choice to onSelect, which switches panes, and a chosen date to onDaySelect, onWeekSelect or
 * onMonthSelect, each of which loads that date into its own pane. Every onResume writes a sync
 * command to the device over Bluetooth so new records can arrive.
 */
package com.draletix.tech.app.activity.history.deviceSport;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;

import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

/**
 * 运动历史记录
 */
public class DeviceSportHistoryActivity extends BaseHistoryActivity {
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;


    private DayWeekMonthView dayWeekMonthView;
    private DayWeekMonthView weekMonthView;
    private DayWeekMonthView monthView;


    /**
     * Index 0 holds the day pane, 1 the week pane and 2 the month pane; updateShow and onSelect
     * depend on this order.
     */
    private View[] itemViews = new View[3];


    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.device_sport);
        dayWeekMonthView = new DayWeekMonthView(this, NpDateType.DAY);
        itemViews[0] = dayWeekMonthView;
        weekMonthView = new DayWeekMonthView(this, NpDateType.WEEK);
        itemViews[1] = weekMonthView;
        monthView = new DayWeekMonthView(this, NpDateType.MONTH);
        itemViews[2] = monthView;
        for (View itemView : itemViews) {
            content_layout.addView(itemView);
        }
        // The day pane is visible when the screen opens.
        updateShow(0);
    }

    @Override
    public void onSelect(NpDateType dateType) {
        super.onSelect(dateType);
        switch (dateType) {
            case DAY:
                updateShow(0);
                break;
            case WEEK:
                updateShow(1);
                break;
            case MONTH:
                updateShow(2);
                break;
            case YEAR:
                updateShow(3);
                break;
        }
    }

    @Override
    protected void onDaySelect(NpDateBean npDateBean) {
        super.onDaySelect(npDateBean);
        // Skips the load if a date arrives before initView has created the pane.
        if (dayWeekMonthView != null) {
            dayWeekMonthView.DayData(npDateBean);
        }
    }

    @Override
    protected void onWeekSelect(NpDateBean npDateBean) {
        super.onWeekSelect(npDateBean);
        if (weekMonthView != null) {
            weekMonthView.WeekData(npDateBean);
        }
    }

    @Override
    protected void onMonthSelect(NpDateBean npDateBean) {
        super.onMonthSelect(npDateBean);
        if (monthView != null) {
            monthView.MonthData(npDateBean);
        }
    }

    /**
     * Hides all panes and then shows the one at index i, so i must lie in 0 to 2.
     */
    private void updateShow(int i) {
        for (View itemView : itemViews) {
            itemView.setVisibility(View.GONE);
        }
        itemViews[i].setVisibility(View.VISIBLE);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_hisroty_device_sport_layout;
    }


    /**
     * Sync runs on every resume, including returns from detail screens, not only on first open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //同步设备运动历史数据
        NpBleManager.getInstance().writeData(DevDataBaleUtils.syncDeviceSportHistory());
    }
}
