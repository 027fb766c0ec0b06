/*
 * Shows step history as four stacked panels (day, week, month, year) inside content_layout, and
 * only the panel for the selected date type is visible. Date selections reach the base class
 * handlers, which pass them to the matching panel along with pageNum. pageNum is read once from
 * the launching intent. The activity also registers with ObjObserver, so a REFRESH_STEP_HOUR_DATA
 * event reloads the day panel for the last chosen day, and it unregisters in onDestroy. Both the
 * title bar back button and the hardware back key open CaringModeNewActivity and finish this
 * activity.
 */
package com.draletix.tech.app.activity.history.step;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity;
import com.draletix.tech.app.activity.home.mine.activity.CaringModeNewActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;

import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

public class StepRelativesHistoryActivity extends BaseHistoryActivity implements ObjObserver.ObjCallback {
    private final static String TAG = "StepHistoryActivity";
    private StepRelativesDayView stepDayView;
    private StepRelativesWeekMonthYearView stepWeekView;
    private StepRelativesWeekMonthYearView stepMonthView;
    private StepRelativesWeekMonthYearView stepYearView;

    /**
     * The index order is what updateShow relies on: 0 is day, 1 week, 2 month and 3 year, matching
     * the onSelect switch.
     */
    private View[] itemViews = new View[4];

    /**
     * Holds the last day picked in onDaySelect and stays null until then, so onObserver skips the
     * refresh before any day has been chosen.
     */
    private NpDateBean dayDateBean = null;
    /**
     * Stays 0 when the intent has no extras or no PAGE_NUM_STEP key, because Bundle.getInt returns
     * 0 for a missing key.
     */
    private int pageNum;

    @BindView(R.id.content_layout)
    RelativeLayout content_layout;

    @Override
    protected int loadLayout() {
        return R.layout.activity_hisroty_step_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.step_count);
        titleBar.setLeftViewOnClickListener(v -> {
            startActivity(CaringModeNewActivity.class);
            finish();
        });
        // Registration happens before the panels are built and is undone in onDestroy, so every
        // registration has a matching removal.
        ObjObserver.getInstance().registerCallback(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageNum = bundle.getInt("PAGE_NUM_STEP");
        }

        stepDayView = new StepRelativesDayView(this);
        itemViews[0] = stepDayView;

        stepWeekView = new StepRelativesWeekMonthYearView(this, NpDateType.WEEK);
        itemViews[1] = stepWeekView;

        stepMonthView = new StepRelativesWeekMonthYearView(this, NpDateType.MONTH);
        itemViews[2] = stepMonthView;

        stepYearView = new StepRelativesWeekMonthYearView(this, NpDateType.YEAR);
        itemViews[3] = stepYearView;


        // All four panels are added first, then updateShow(0) hides all but the day panel, so day
        // is the initial view.
        for (View itemView : itemViews) {
            content_layout.addView(itemView);
        }
        updateShow(0);

        // Sends the request built by createHistorySportData(0) through NpBleManager once, during
        // view setup.
        NpBleManager.getInstance().writeData(DevDataBaleUtils.createHistorySportData(0));

        // Only the day and week panels get pageNum here, while the month and year panels receive
        // it with each query from their select handlers.
        stepDayView.setPageNum(pageNum);
        stepWeekView.setPageNum(pageNum);
    }


    @Override
    public void onSelect(NpDateType npDateType) {
        super.onSelect(npDateType);
        // There is no default branch, so any other date type leaves the current panel visible.
        switch (npDateType) {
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
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(CaringModeNewActivity.class);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDaySelect(NpDateBean dateBean) {
        super.onDaySelect(dateBean);
        dayDateBean = dateBean;
        // The day query takes pageNum as a string, so 3 is passed as "3", whereas the week, month
        // and year panels take the int.
        if (stepDayView != null) {
            stepDayView.queryDayCountData(dateBean, pageNum + "");
        }
    }

    @Override
    protected void onWeekSelect(NpDateBean dateBean) {
        super.onWeekSelect(dateBean);
        if (stepWeekView != null) {
            stepWeekView.WeekData(dateBean, pageNum);
        }
    }

    @Override
    protected void onMonthSelect(NpDateBean dateBean) {
        super.onMonthSelect(dateBean);
        if (stepMonthView != null) {
            stepMonthView.MonthData(dateBean, pageNum);
        }
    }

    @Override
    protected void onYearSelect(NpDateBean dateBean) {
        super.onYearSelect(dateBean);
        if (stepYearView != null) {
            stepYearView.YearData(dateBean, pageNum);
        }
    }


    /**
     * Hides every panel, then shows the one at index, which must be 0 to 3 or the array access
     * throws.
     */
    private void updateShow(int index) {
        for (View itemView : itemViews) {
            itemView.setVisibility(View.GONE);
        }
        itemViews[index].setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ObjObserver.getInstance().unRegisterCallback(this);
    }

    @Override
    public void onObserver(ObjType objType, Object obj) {
        // Other event types are ignored, and the reload is posted with runOnUiThread so the day
        // panel query runs on the main thread whatever thread delivers the event.
        if (objType == ObjType.REFRESH_STEP_HOUR_DATA) {
            if (dayDateBean != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (stepDayView != null) {
                            stepDayView.queryDayCountData(dayDateBean, pageNum + "");
                        }
                    }
                });
            }
        }
    }
}
