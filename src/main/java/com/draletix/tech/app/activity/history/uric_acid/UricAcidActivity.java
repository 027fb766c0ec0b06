/*
 * Shows uric acid history as four period charts (day, week, month, year) stacked in one layout,
 * with only one visible at a time, alongside highest, lowest and average figures and a readout of
 * the tapped chart point. The base history activity drives it. Its date-type selection calls
 * onSelect, which picks the visible chart. Its per-period date callbacks reload that chart, query
 * the stored summary for the range and clear the readout. Chart taps come back through
 * onSelectLine, which fills the readout, and a button opens the calibration screen.
 */
package com.draletix.tech.app.activity.history.uric_acid;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity;
import com.draletix.tech.app.database.UricAcid.UricAcidServiceImpl;
import com.draletix.tech.app.database.countMaxAvgMin.MaxAvgMinByIntBean;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUricAcidCalibration;
import com.draletix.tech.app.utils.UserUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import npLog.nopointer.core.NpLog;

import npwidget.nopointer.chart.npChartLineView.NpChartLineDataBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineView;
import npwidget.nopointer.chart.npChartLineView.NpLineEntry;
import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

public class UricAcidActivity extends BaseHistoryActivity implements NpChartLineView.OnLineSelectListener {
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;
    @BindView(R.id.highest_uric_acid_text)
    TextView highest_uric_acid_text;
    @BindView(R.id.lowest_uric_acid_text)
    TextView lowest_uric_acid_text;
    @BindView(R.id.average_uric_acid_text)
    TextView average_uric_acid_text;
    @BindView(R.id.select_time_tv)
    TextView select_time_tv;
    @BindView(R.id.select_value_tv)
    TextView select_value_tv;
    @BindView(R.id.select_value_unit_tv)
    TextView select_value_unit_tv;
    @BindView(R.id.measure_uric_acid_btn)
    TextView measure_hr_btn;
    @BindView(R.id.uric_acid_first_tip)
    TextView uricAcidFirstTip;
    /**
     * Each period view is kept in its own field so the matching on*Select callback can load it;
     * those callbacks skip the chart load while the field is still null, that is before initView
     * has created it.
     */
    private UricAcidDayWeekMonthYearView uricAcidDayView;
    private UricAcidDayWeekMonthYearView uricAcidWeekView;
    private UricAcidDayWeekMonthYearView uricAcidMonthView;
    private UricAcidDayWeekMonthYearView uricAcidYearView;
    /**
     * Index order is day 0, week 1, month 2, year 3; onSelect and updateShow both rely on this
     * mapping.
     */
    private UricAcidDayWeekMonthYearView[] itemViews = new UricAcidDayWeekMonthYearView[4];

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.Uric_acid_trend);

        // All four slots must be filled before the loop and updateShow(0) below, since both walk
        // or index the array and an empty slot would throw.
        uricAcidDayView = new UricAcidDayWeekMonthYearView(this);
        itemViews[0] = uricAcidDayView;
        uricAcidWeekView = new UricAcidDayWeekMonthYearView(this);
        itemViews[1] = uricAcidWeekView;
        uricAcidMonthView = new UricAcidDayWeekMonthYearView(this);
        itemViews[2] = uricAcidMonthView;
        uricAcidYearView = new UricAcidDayWeekMonthYearView(this);
        itemViews[3] = uricAcidYearView;

        for (UricAcidDayWeekMonthYearView uricAcidDayWeekMonthYearView : itemViews) {
            // Every period view reports taps to the same handler, so the readout does not depend
            // on which chart produced it.
            uricAcidDayWeekMonthYearView.setOnLineSelectListener(this::onSelectLine);
            content_layout.addView(uricAcidDayWeekMonthYearView);
        }
        // Opens on the day chart.
        updateShow(0);
        measure_hr_btn.setOnClickListener(v -> {
            Intent intent = new Intent(UricAcidActivity.this, UricAcidCalibrationActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Both ends are formatted as yyyy-MM-dd, so the time of day is dropped and a range that starts
     * and ends on the same day yields the same string twice. The service returns max, min and
     * average for the current user over that range; a null result shows "--" in all three fields.
     */
    private void updateUricAcidCount(NpDateBean npDateBean) {
        String startDate = new SimpleDateFormat("yyyy-MM-dd")
                .format(npDateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd")
                .format(npDateBean.getEndDate());

        MaxAvgMinByIntBean maxMinAvg = UricAcidServiceImpl.getInstance().getMaxMinAvg(UserUtil.getUid(), startDate, endDate);
        if (maxMinAvg != null) {
            // The float getters are concatenated into a String, giving Java's default float text,
            // for example 356.0 rather than 356.
            highest_uric_acid_text.setText("" + maxMinAvg.getMax_f());
            lowest_uric_acid_text.setText("" + maxMinAvg.getMin_f());
            average_uric_acid_text.setText("" + maxMinAvg.getAvg_f());
        } else {
            highest_uric_acid_text.setText("--");
            lowest_uric_acid_text.setText("--");
            average_uric_acid_text.setText("--");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume keeps the current period view and clears the selection readout.
        resetView();

        // TextUtils.isEmpty treats a null and an empty stored value alike, so the first-use tip
        // shows until a calibration value has been saved.
        String read = SharedPrefereceUricAcidCalibration.read();
        if (TextUtils.isEmpty(read)) {
            uricAcidFirstTip.setVisibility(View.VISIBLE);
        } else {
            uricAcidFirstTip.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE keeps the unit label's space in the layout, unlike GONE; onSelectLine makes it
     * visible again once a point is picked.
     */
    private void resetView() {
        select_time_tv.setText("");
        select_value_tv.setText("");
        select_value_unit_tv.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_hisroty_uric_acic_layout;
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
            default:
                break;
        }
    }

    @Override
    protected void onDaySelect(NpDateBean npDateBean) {
        super.onDaySelect(npDateBean);
        if (uricAcidDayView != null) {
            uricAcidDayView.DayData(npDateBean);
        }
        updateUricAcidCount(npDateBean);
        resetView();
    }

    @Override
    protected void onWeekSelect(NpDateBean npDateBean) {
        super.onWeekSelect(npDateBean);
        if (uricAcidWeekView != null) {
            uricAcidWeekView.WeekData(npDateBean);
        }
        updateUricAcidCount(npDateBean);
        resetView();
    }

    @Override
    protected void onMonthSelect(NpDateBean npDateBean) {
        super.onMonthSelect(npDateBean);
        if (uricAcidMonthView != null) {
            uricAcidMonthView.MonthData(npDateBean);
        }
        updateUricAcidCount(npDateBean);
        resetView();
    }

    @Override
    protected void onYearSelect(NpDateBean npDateBean) {
        super.onYearSelect(npDateBean);
        if (uricAcidYearView != null) {
            uricAcidYearView.YearData(npDateBean);
        }
        updateUricAcidCount(npDateBean);
        resetView();
    }

    /**
     * Hides every chart, then shows one, so exactly one is visible afterwards; pos must be 0 to 3
     * or the array access throws.
     */
    private void updateShow(int pos) {
        for (UricAcidDayWeekMonthYearView itemView : itemViews) {
            itemView.setVisibility(View.GONE);
        }
        itemViews[pos].setVisibility(View.VISIBLE);
        resetView();
    }


    @Override
    public void onSelectLine(final List<NpChartLineDataBean> selectList, final int pointPos) {
        runOnUiThread(() -> {
            NpLog.logAndSave("fuck onSelectLine" + new Gson().toJson(selectList));

            if (selectList != null && selectList.size() > 0) {
                // Only the first data line is read, and pointPos must be a valid index into its
                // entries. The entry's tag is cast to String and shown as the time label.
                NpLineEntry npLineEntry = selectList.get(0).getNpLineEntryList().get(pointPos);
                select_time_tv.setText((String) npLineEntry.getTag());

                // "#.##" keeps at most two decimals and drops trailing zeros, so 356.456 shows as
                // 356.46 and 356.0 as 356.
                String format = new DecimalFormat("#.##").format(npLineEntry.getValue());
                select_value_tv.setText(format);
                select_value_unit_tv.setVisibility(View.VISIBLE);
            }
        });
    }
}
