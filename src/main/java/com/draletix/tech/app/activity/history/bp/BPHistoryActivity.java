/*
 * Hosts the blood-pressure history screen. Four BPDayWeekMonthYearView charts, one each for the
 * day, week, month and year range, are stacked in content_layout, and only the one matching the
 * chosen date type is visible. When the base class reports a selected range, the matching chart
 * gets the NpDateBean, the point readout is cleared, and the max, min and average texts are
 * refilled from BloodServiceImpl for UserUtil.getUid(). Picking a chart point calls onSelectLine,
 * which writes that point's time tag and its two values into the readout views.
 */
package com.draletix.tech.app.activity.history.bp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity;
import com.draletix.tech.app.database.blood.BloodServiceImpl;
import com.draletix.tech.app.database.countMaxAvgMin.BLoodMaxAvgMinBean;
import com.draletix.tech.app.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.List;

import npLog.nopointer.core.NpLog;

import npwidget.nopointer.chart.npChartLineView.NpChartLineDataBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineView;
import npwidget.nopointer.chart.npChartLineView.NpLineEntry;
import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

public class BPHistoryActivity extends BaseHistoryActivity implements NpChartLineView.OnLineSelectListener {
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;
    private BPDayWeekMonthYearView bpDayView, bpWeekView, bpMonthView, bpYearView;
    /**
     * Slots 0 to 3 hold the day, week, month and year views, and onSelect and initView rely on
     * this order when they call updateShow.
     */
    private BPDayWeekMonthYearView[] itemViews = new BPDayWeekMonthYearView[4];

    @BindView(R.id.bp_count_max_value_txtView)
    TextView bp_count_max_value_txtView;
    @BindView(R.id.bp_count_min_value_txtView)
    TextView bp_count_min_value_txtView;
    @BindView(R.id.bp_count_avg_value_txtView)
    TextView bp_count_avg_value_txtView;

    @BindView(R.id.select_time_tv)
    TextView select_time_tv;
    @BindView(R.id.select_value_tv)
    TextView select_value_tv;
    @BindView(R.id.select_value_unit_tv)
    TextView select_value_unit_tv;

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.bp_count);

        bpDayView = new BPDayWeekMonthYearView(this);
        itemViews[0] = bpDayView;

        bpWeekView = new BPDayWeekMonthYearView(this);
        itemViews[1] = bpWeekView;

        bpMonthView = new BPDayWeekMonthYearView(this);
        itemViews[2] = bpMonthView;

        bpYearView = new BPDayWeekMonthYearView(this);
        itemViews[3] = bpYearView;

        // Every chart gets this activity as its line-select listener and is added to
        // content_layout. The array must be filled first, because updateShow walks all four slots.
        for (BPDayWeekMonthYearView itemView : itemViews) {
            itemView.setOnLineSelectListener(this::onSelectLine);
            content_layout.addView(itemView);
        }

        // Starts on the day chart at index 0.
        updateShow(0);
    }

    @Override
    public void onSelect(NpDateType dateType) {
        super.onSelect(dateType);
        // Maps each date type to its slot in itemViews; for example, MONTH shows index 2 and hides
        // the other three. A value outside these four cases changes nothing here.
        switch (dateType) {
            case DAY :
                updateShow(0);
                break;
            case WEEK :
                updateShow(1);
                break;
            case MONTH :
                updateShow(2);
                break;
            case YEAR :
                updateShow(3);
                break;
        }
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_hisroty_bp_layout;
    }

    @Override
    protected void onDaySelect(NpDateBean npDateBean) {
        super.onDaySelect(npDateBean);
        // The null check skips the chart refresh if a selection arrives before initView has
        // created the views, but the readout reset and the totals still run.
        if (bpDayView != null)
            bpDayView.DayData(npDateBean);
        resetView();
        updateBPCount(npDateBean);
    }

    @Override
    protected void onWeekSelect(NpDateBean npDateBean) {
        super.onWeekSelect(npDateBean);
        if (bpWeekView != null)
            bpWeekView.WeekData(npDateBean);
        resetView();
        updateBPCount(npDateBean);
    }

    @Override
    protected void onMonthSelect(NpDateBean npDateBean) {
        super.onMonthSelect(npDateBean);
        if (bpMonthView != null)
            bpMonthView.MonthData(npDateBean);
        resetView();
        updateBPCount(npDateBean);
    }

    @Override
    protected void onYearSelect(NpDateBean npDateBean) {
        super.onYearSelect(npDateBean);
        if (bpYearView != null)
            bpYearView.YearData(npDateBean);
        resetView();
        updateBPCount(npDateBean);
    }

    /**
     * Hides all four charts and then shows the one at index, which must be 0 to 3 or itemViews
     * throws ArrayIndexOutOfBoundsException. The readout is cleared because any earlier selection
     * belonged to another chart.
     */
    private void updateShow(int index){
        for (BPDayWeekMonthYearView itemView : itemViews) {
            itemView.setVisibility(View.GONE);
        }
        itemViews[index].setVisibility(View.VISIBLE);
        resetView();
    }

    /**
     * Empties the selected time and value and hides the unit label; onSelectLine shows the label
     * again once a point is picked.
     */
    private void resetView(){
        select_time_tv.setText("");
        select_value_tv.setText("");
        select_value_unit_tv.setVisibility(View.INVISIBLE);
    }

    private void updateBPCount(NpDateBean dateBean){
        // Both ends are cut to yyyy-MM-dd, so the max, min and average query works on whole days.
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(dateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(dateBean.getEndDate());
        BLoodMaxAvgMinBean bLoodMaxAvgMinBean =  BloodServiceImpl.getInstance().getMaxMinAvg(UserUtil.getUid(),startDate ,endDate);
        if(bLoodMaxAvgMinBean != null){
            // Each text is the H value and the L value joined by a slash; for example, maxH 140
            // and maxL 90 give "140/90".
            bp_count_max_value_txtView.setText(bLoodMaxAvgMinBean.getMaxH() + "/" + bLoodMaxAvgMinBean.getMaxL());
            bp_count_min_value_txtView.setText(bLoodMaxAvgMinBean.getMinH() + "/" + bLoodMaxAvgMinBean.getMinL());
            bp_count_avg_value_txtView.setText(bLoodMaxAvgMinBean.getAvgH() + "/" + bLoodMaxAvgMinBean.getAvgL());
        }else{
            // A null result shows "--/--" in all three fields instead of leaving the previous
            // range's numbers.
            bp_count_max_value_txtView.setText("--/--");
            bp_count_min_value_txtView.setText("--/--");
            bp_count_avg_value_txtView.setText("--/--");
        }
    }

    @Override
    public void onSelectLine(List<NpChartLineDataBean> lineDataBeans, int index) {
        // The views are updated inside runOnUiThread, so the text views are only changed on the UI
        // thread, whatever thread calls this listener.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NpLog.logAndSave("fuck onSelectLine" + new Gson().toJson(lineDataBeans));
                if(lineDataBeans != null && lineDataBeans.size()>0){
                    NpChartLineDataBean npChartLineDataBean1 = lineDataBeans.get(0);
                    // The first line bean supplies the left number and the second the right, and
                    // index picks the same position in both entry lists.
                    NpChartLineDataBean npChartLineDataBean2 = lineDataBeans.get(1);
                    NpLineEntry npLineEntry1 = npChartLineDataBean1.getNpLineEntryList().get(index);
                    NpLineEntry npLineEntry2 = npChartLineDataBean2.getNpLineEntryList().get(index);
                    // intValue() truncates toward zero, so entries of 128.7 and 84.2 display as
                    // "128/84".
                    String value = Float.valueOf(npLineEntry1.getValue()).intValue() + "/" +  Float.valueOf(npLineEntry2.getValue()).intValue();
                    // The first entry's tag is cast to String and shown as the time; a tag of
                    // another type would throw ClassCastException.
                    select_time_tv.setText((String) npLineEntry1.getTag());
                    select_value_tv.setText(value);
                    select_value_unit_tv.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
