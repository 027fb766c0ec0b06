/*
 * Hosts the blood sugar history screen. Four chart views, one per period, share one container, and
 * only the one for the chosen period is visible. The period callback picks which view is shown.
 * The day, week, month and year callbacks load that view's chart, refresh the highest, lowest and
 * average figures for the same range, and clear the selected-point readout. Tapping a point fills
 * the readout through onSelectLine, which every chart view calls back.
 */
package com.draletix.tech.app.activity.history.sugar;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity;
import com.draletix.tech.app.database.bloodSugar.BloodSugarServiceImpl;
import com.draletix.tech.app.database.countMaxAvgMin.MaxAvgMinByIntBean;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceCalibration;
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

public class SugarHistoryActivity extends BaseHistoryActivity implements NpChartLineView.OnLineSelectListener {
    /**
     * Indexed 0 day, 1 week, 2 month, 3 year; onSelect and updateShow both depend on this order.
     */
    private SugarDayWeekMonthYearView[] itemViews = new SugarDayWeekMonthYearView[4];
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;
    @BindView(R.id.highest_sugar_text)
    TextView highest_sugar_text;
    @BindView(R.id.lowest_sugar_text)
    TextView lowest_sugar_text;
    @BindView(R.id.average_sugar_text)
    TextView average_sugar_text;

    @BindView(R.id.select_time_tv)
    TextView select_time_tv;
    @BindView(R.id.select_value_tv)
    TextView select_value_tv;
    @BindView(R.id.select_value_unit_tv)
    TextView select_value_unit_tv;

    private SugarDayWeekMonthYearView sugarDayView;
    private SugarDayWeekMonthYearView sugarWeekView;
    private SugarDayWeekMonthYearView sugarMonthView;
    private SugarDayWeekMonthYearView sugarYearView;

    @BindView(R.id.measure_hr_btn)
    TextView measure_hr_btn;
    @BindView(R.id.measure_hr_btn_more)
    TextView measureHrBtnMore;
    @BindView(R.id.sugar_first_tip)
    TextView sugarFirstTip;

    @Override
    protected int loadLayout() {
        return R.layout.activity_hisroty_sugar_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.blood_sugar_trends);
        // The views are created here, so the per-period callbacks skip loading while these fields
        // are still null.
        sugarDayView = new SugarDayWeekMonthYearView(this);
        itemViews[0] = sugarDayView;
        sugarWeekView = new SugarDayWeekMonthYearView(this);
        itemViews[1] = sugarWeekView;
        sugarMonthView = new SugarDayWeekMonthYearView(this);
        itemViews[2] = sugarMonthView;
        sugarYearView = new SugarDayWeekMonthYearView(this);
        itemViews[3] = sugarYearView;
        for (SugarDayWeekMonthYearView sugarDayWeekMonthYearView : itemViews) {
            // Every view reports selections back to this activity, and all four sit stacked in
            // content_layout, where visibility decides which one is seen.
            sugarDayWeekMonthYearView.setOnLineSelectListener(this::onSelectLine);
            content_layout.addView(sugarDayWeekMonthYearView);
        }
        // The screen starts on the day view with the selection cleared.
        updateShow(0);

        measure_hr_btn.setOnClickListener(v -> startActivity(new Intent(this, BloodGlucoseCalibrationActivity.class)));
        measureHrBtnMore.setOnClickListener(v -> startActivity(new Intent(this, BloodDatabaseActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume keeps the current period chart and clears the selection.
        resetView();

        // The tip shows only while no calibration is stored, and it hides on the next resume after
        // one has been saved.
        if (SharedPrefereceCalibration.read() == null) {
            sugarFirstTip.setVisibility(View.VISIBLE);
        }else{
            sugarFirstTip.setVisibility(View.GONE);
        }
    }

    /**
     * The unit is set to INVISIBLE rather than GONE, so its row keeps its space while empty.
     */
    private void resetView() {
        select_time_tv.setText("");
        select_value_tv.setText("");
        select_value_unit_tv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSelect(NpDateType npDateType) {
        super.onSelect(npDateType);
        // Here only visibility changes; chart data is loaded by the per-period callbacks below.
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
                break;
        }
    }


    @Override
    protected void onDaySelect(NpDateBean npDateBean) {
        super.onDaySelect(npDateBean);
        // Loads the day chart and the summary for the same range, then clears any selection left
        // from the previous range. Week, month and year follow the same three steps, each with its
        // own view.
        if (sugarDayView != null) {
            sugarDayView.DayData(npDateBean);
        }
        updateSugarCount(npDateBean);
        resetView();
    }

    @Override
    protected void onWeekSelect(NpDateBean npDateBean) {
        super.onWeekSelect(npDateBean);
        if (sugarWeekView != null) {
            sugarWeekView.WeekData(npDateBean);
        }
        updateSugarCount(npDateBean);
        resetView();
    }

    @Override
    protected void onMonthSelect(NpDateBean npDateBean) {
        super.onMonthSelect(npDateBean);
        if (sugarMonthView != null) {
            sugarMonthView.MonthData(npDateBean);
        }
        updateSugarCount(npDateBean);
        resetView();
    }

    @Override
    protected void onYearSelect(NpDateBean npDateBean) {
        super.onYearSelect(npDateBean);
        if (sugarYearView != null) {
            sugarYearView.YearData(npDateBean);
        }
        updateSugarCount(npDateBean);
        resetView();
    }

    /**
     * Hides all four views and then shows the one at index, which must be 0 to 3.
     */
    private void updateShow(int index) {
        for (SugarDayWeekMonthYearView sugarDayWeekMonthYearView : itemViews) {
            sugarDayWeekMonthYearView.setVisibility(View.GONE);
        }
        itemViews[index].setVisibility(View.VISIBLE);

        resetView();
    }


    private void updateSugarCount(NpDateBean npDateBean) {
        String startData = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endData = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

        // Both dates go in as yyyy-MM-dd, the same strings the chart loaders query with.
        MaxAvgMinByIntBean maxMinAvg = BloodSugarServiceImpl.getInstance().getMaxMinAvg(UserUtil.getUid(), startData, endData);
        if (maxMinAvg != null) {
            // Each figure is divided by 10 before display, so a max of 123 shows as 12.3 and 120
            // shows as 12.0, since float concatenation keeps one decimal. A null result shows --
            // in all three fields.
            highest_sugar_text.setText(maxMinAvg.getMax_f()/10f + "");
            lowest_sugar_text.setText(maxMinAvg.getMin_f()/10f + "");
            average_sugar_text.setText(maxMinAvg.getAvg_f()/10f + "");
        } else {
            highest_sugar_text.setText("--");
            lowest_sugar_text.setText("--");
            average_sugar_text.setText("--");
        }

    }

    @Override
    public void onSelectLine(List<NpChartLineDataBean> npChartLineDataBeans, int position) {

        // Posting through runOnUiThread keeps the text updates on the UI thread, whichever thread
        // reports the selection. Only the first series is read, and position must be a valid index
        // into its entries.
        runOnUiThread(() -> {
            NpLog.logAndSave("fuck onSelectLine" + new Gson().toJson(npChartLineDataBeans));
            if (npChartLineDataBeans != null && npChartLineDataBeans.size() > 0) {
                NpLineEntry line = npChartLineDataBeans.get(0).getNpLineEntryList().get(position);
                // The tag is a String in every chart here: HH:mm for day, MM-dd for week and
                // month, and yyyy-MM for year.
                select_time_tv.setText((String) line.getTag());
                // 格式化数据
                String format = new DecimalFormat("#.##").format(line.getValue()/10f);
                // The value is divided by 10 and shown with at most two decimals and no trailing
                // zeros, so an entry of 65 reads 6.5 and 70 reads 7.
                select_value_tv.setText(format);
                select_value_unit_tv.setVisibility(View.VISIBLE);
            }

        });
    }
}
