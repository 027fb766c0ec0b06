/*
 * Shows the user's stored temperature history as one of four stacked charts, plus the max and min
 * for the chosen range. initView builds a day, week, month and year TempDayWeekMonthYearView
 * inside content_layout and shows the day one. onSelect switches the visible chart when the period
 * type changes. The four on...Select overrides each reload the matching chart, clear the
 * selected-point text and refresh the max and min from TempServiceImpl.getMaxMinAvg. A picked
 * chart point reaches onSelectLine, which shows that point's tag and value, converted from Celsius
 * to Fahrenheit when the device setting asks for it.
 */
package com.draletix.tech.app.activity.history.temp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity;
import com.draletix.tech.app.database.countMaxAvgMin.MaxAvgMinByFloatBean;
import com.draletix.tech.app.database.temp.TempServiceImpl;
import com.draletix.tech.app.observerModule.UnitChangeHelper;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOtherInfo;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;
import com.draletix.tech.app.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import npLog.nopointer.core.NpLog;

import npwidget.nopointer.chart.npChartLineView.NpChartLineDataBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineView;
import npwidget.nopointer.chart.npChartLineView.NpLineEntry;
import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

public class TempHistoryActivity extends BaseHistoryActivity implements NpChartLineView.OnLineSelectListener {


    @BindView(R.id.content_layout)
    RelativeLayout content_layout;

    /**
     * The index order 0 day, 1 week, 2 month, 3 year is what onSelect passes to updateShow. The
     * four named fields below point at the same objects.
     */
    private TempDayWeekMonthYearView[] itemViews = new TempDayWeekMonthYearView[4];
    private TempDayWeekMonthYearView tempDayView;
    private TempDayWeekMonthYearView tempWeekView;
    private TempDayWeekMonthYearView tempMonthView;
    private TempDayWeekMonthYearView tempYearView;

    @BindView(R.id.hr_count_max_value_txtView)
    TextView hr_count_max_value_txtView;//最大值
    @BindView(R.id.hr_count_min_value_txtView)
    TextView hr_count_min_value_txtView;//最小值
    @BindView(R.id.select_time_tv)
    TextView select_time_tv;
    @BindView(R.id.select_value_tv)
    TextView select_value_tv;
    @BindView(R.id.select_value_unit_tv)
    TextView select_value_unit_tv;
    /**
     * Read once in initView. A fresh DeviceOtherInfoEntity replaces a null read, so later
     * getTempIndex calls have an object.
     */
    private DeviceOtherInfoEntity deviceOtherInfoEntity = null;


    @Override
    protected void initView() {
        super.initView();

        titleBar.setTitle(R.string.temp_count);
        tempDayView = new TempDayWeekMonthYearView(this);
        itemViews[0] = tempDayView;
        tempWeekView = new TempDayWeekMonthYearView(this);
        itemViews[1] = tempWeekView;
        tempMonthView = new TempDayWeekMonthYearView(this);
        itemViews[2] = tempMonthView;
        tempYearView = new TempDayWeekMonthYearView(this);
        itemViews[3] = tempYearView;
        deviceOtherInfoEntity = SharedPrefereceDeviceOtherInfo.read();
        if (deviceOtherInfoEntity == null) {
            deviceOtherInfoEntity = new DeviceOtherInfoEntity();
        }
        // All four views get this activity's onSelectLine as their listener and are added to
        // content_layout before updateShow(0) runs, since updateShow touches every entry of
        // itemViews.
        for (TempDayWeekMonthYearView view : itemViews) {
            view.setOnLineSelectListener(this::onSelectLine);
            content_layout.addView(view);

        }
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
        // The field check skips the chart reload if initView has not yet created the views;
        // resetView and updateHrCount still run.
        if (tempDayView != null) tempDayView.DayData(npDateBean);
        // Clearing after the reload drops the selected time and value, which referred to a point
        // of the previous range.
        resetView();
        updateHrCount(npDateBean);
    }

    @Override
    protected void onWeekSelect(NpDateBean npDateBean) {
        super.onWeekSelect(npDateBean);
        if (tempWeekView != null) tempWeekView.WeekData(npDateBean);
        resetView();
        updateHrCount(npDateBean);
    }

    @Override
    protected void onMonthSelect(NpDateBean npDateBean) {
        super.onMonthSelect(npDateBean);
        if (tempMonthView != null) tempMonthView.MonthData(npDateBean);
        resetView();
        updateHrCount(npDateBean);
    }

    @Override
    protected void onYearSelect(NpDateBean npDateBean) {
        super.onYearSelect(npDateBean);
        if (tempYearView != null) tempYearView.YearData(npDateBean);
        resetView();
        updateHrCount(npDateBean);
    }

    /**
     * Hides all four charts and shows only itemViews[position], so position must be 0 to 3. The
     * selection text is cleared because the point it showed belongs to the chart now hidden.
     */
    private void updateShow(int position) {
        for (TempDayWeekMonthYearView view : itemViews) {
            view.setVisibility(View.GONE);

        }
        itemViews[position].setVisibility(View.VISIBLE);
        resetView();
    }

    private void resetView() {
        select_time_tv.setText("");
        select_value_tv.setText("");
        // INVISIBLE rather than GONE keeps the unit's space in the layout; onSelectLine makes it
        // visible again.
        select_value_unit_tv.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_hisroty_temp_layout;
    }

    private void updateHrCount(NpDateBean npDateBean) {
        // Locale.US keeps the range strings and the two-decimal values in ASCII digits whatever
        // the device locale.
        String startStr = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(npDateBean.getStartDate());
        String endStr = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(npDateBean.getEndDate());
        MaxAvgMinByFloatBean avgMinValue = TempServiceImpl.getInstance().getMaxMinAvg(UserUtil.getUid(), startStr, endStr);
        if (avgMinValue != null) {
            // Celsius figures are written first. With getTempIndex() 1 both are rewritten in
            // Fahrenheit, and there a 0 is shown as -- instead of being converted, while the
            // Celsius path prints 0 as 0.00.
            hr_count_max_value_txtView.setText(String.format(Locale.US, "%.2f", avgMinValue.getMax()));
            hr_count_min_value_txtView.setText(String.format(Locale.US, "%.2f", avgMinValue.getMin()));
            if (deviceOtherInfoEntity.getTempIndex() == 1) {
                if (avgMinValue.getMax() != 0)
                    hr_count_max_value_txtView.setText(String.format(Locale.US, "%.2f", UnitChangeHelper.temperatureC2F(avgMinValue.getMax())));
                else hr_count_max_value_txtView.setText("--");
                if (avgMinValue.getMin() != 0)
                    hr_count_min_value_txtView.setText(String.format(Locale.US, "%.2f", UnitChangeHelper.temperatureC2F(avgMinValue.getMin())));
                else hr_count_min_value_txtView.setText("--");
            }
        } else {
            hr_count_max_value_txtView.setText("--");
            hr_count_min_value_txtView.setText("--");
        }
    }

    @Override
    public void onSelectLine(List<NpChartLineDataBean> shouldLegalNpChartLineDataBeans, int index) {
        // The update is posted with runOnUiThread, so the text views are changed on the UI thread
        // whichever thread the chart calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NpLog.logAndSave("fuck onSelectLine" + new Gson().toJson(shouldLegalNpChartLineDataBeans));

                if (shouldLegalNpChartLineDataBeans != null && shouldLegalNpChartLineDataBeans.size() > 0) {
                    // Only the first series is read, and index must lie inside its entry list. The
                    // tag is HH:mm, MM-dd or yyyy-MM depending on which load built the chart.
                    NpLineEntry npLineEntry = shouldLegalNpChartLineDataBeans.get(0).getNpLineEntryList().get(index);

                    select_time_tv.setText((String) npLineEntry.getTag());
                    select_value_unit_tv.setVisibility(View.VISIBLE);
                    // Only index 0 shows the raw value with the Celsius unit and any other index
                    // converts, whereas updateHrCount converts only for exactly 1.
                    if (deviceOtherInfoEntity.getTempIndex() == 0) {
                        select_value_unit_tv.setText(R.string.unit_temp_c);
                        select_value_tv.setText(String.format(Locale.US, "%.2f", npLineEntry.getValue()));

                    } else {
                        select_value_unit_tv.setText(R.string.unit_temp_f);
                        select_value_tv.setText(String.format(Locale.US, "%.2f", UnitChangeHelper.temperatureC2F(npLineEntry.getValue())));

                    }
                }

            }
        });
    }


}
