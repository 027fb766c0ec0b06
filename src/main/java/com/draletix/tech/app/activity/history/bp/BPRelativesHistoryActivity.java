/*
 * Shows blood pressure history for one relative, chosen by the PAGE_NUM_BP extra, using four
 * stacked chart views of which one is visible at a time. The base activity drives it. A tab choice
 * calls onSelect, which switches the visible view. A date choice calls one of the per-period
 * hooks, which loads that period's chart and fills the max, min and average readouts from the
 * relatives database. Tapping a chart point calls onSelectLine, which shows that point's time and
 * value pair until resetView clears it on the next tab or date change.
 */
package com.draletix.tech.app.activity.history.bp;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity;
import com.draletix.tech.app.database.blood.BloodServiceRelativesImpl;
import com.draletix.tech.app.database.countMaxAvgMin.BLoodMaxAvgMinBean;

import java.text.SimpleDateFormat;
import java.util.List;

import npLog.nopointer.core.NpLog;

import npwidget.nopointer.chart.npChartLineView.NpChartLineDataBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineView;
import npwidget.nopointer.chart.npChartLineView.NpLineEntry;
import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

public class BPRelativesHistoryActivity extends BaseHistoryActivity implements NpChartLineView.OnLineSelectListener {
    private final static String TAG = "BPHistoryActivity";

    @BindView(R.id.content_layout)
    RelativeLayout content_layout;

    @BindView(R.id.bp_count_max_value_txtView)
    TextView bp_count_max_value_txtView;
    @BindView(R.id.bp_count_min_value_txtView)
    TextView bp_count_min_value_txtView;
    @BindView(R.id.bp_count_avg_value_txtView)
    TextView bp_count_avg_value_txtView;

    private BPRelativesDayWeekMonthYearView bpRelativesDayView = null;
    private BPRelativesDayWeekMonthYearView bpRelativesWeekView = null;
    private BPRelativesDayWeekMonthYearView bpRelativesMonthView = null;
    private BPRelativesDayWeekMonthYearView bpRelativesYearView = null;

    /**
     * Slots 0 to 3 hold day, week, month and year, and updateShow and onSelect rely on these
     * indexes.
     */
    private BPRelativesDayWeekMonthYearView[] itemViewsRelatives = new BPRelativesDayWeekMonthYearView[4];
    /**
     * Relative key, passed as a string to every query; it stays 0 when the activity starts without
     * extras.
     */
    private int pageNum;

    @BindView(R.id.select_time_tv)
    TextView select_time_tv;
    @BindView(R.id.select_value_tv)
    TextView select_value_tv;
    @BindView(R.id.select_value_unit_tv)
    TextView select_value_unit_tv;

    @Override
    protected int loadLayout() {
        return R.layout.activity_hisroty_bp_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.bp_count);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageNum = bundle.getInt("PAGE_NUM_BP");
        }

        bpRelativesDayView = new BPRelativesDayWeekMonthYearView(this);
        itemViewsRelatives[0] = bpRelativesDayView;

        bpRelativesWeekView = new BPRelativesDayWeekMonthYearView(this);
        itemViewsRelatives[1] = bpRelativesWeekView;

        bpRelativesMonthView = new BPRelativesDayWeekMonthYearView(this);
        itemViewsRelatives[2] = bpRelativesMonthView;

        bpRelativesYearView = new BPRelativesDayWeekMonthYearView(this);
        itemViewsRelatives[3] = bpRelativesYearView;

        // Every view uses this activity as its line listener and goes into the same
        // RelativeLayout, so the views overlap and updateShow decides which one shows.
        for (BPRelativesDayWeekMonthYearView itemView : itemViewsRelatives) {
            itemView.setOnLineSelectListener(this);
            content_layout.addView(itemView);
        }
        // Starts on the day view; the array must be fully filled first because updateShow touches
        // every slot.
        updateShow(0);
    }

    @Override
    public void onSelect(NpDateType dateType) {
        super.onSelect(dateType);

        // Any date type other than these four leaves the current view as it is.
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
        if (bpRelativesDayView != null) {
            // Reloads the chart for the chosen range, clears any earlier point selection since it
            // referred to the old data, then recomputes the summary readouts.
            bpRelativesDayView.DayData(npDateBean, pageNum + "");
        }
        resetView();
        updateBPCount(npDateBean);
    }

    @Override
    protected void onWeekSelect(NpDateBean npDateBean) {
        super.onWeekSelect(npDateBean);
        if (bpRelativesWeekView != null) {
            bpRelativesWeekView.WeekData(npDateBean, pageNum + "");
        }
        resetView();
        updateBPCount(npDateBean);
    }

    @Override
    protected void onMonthSelect(NpDateBean npDateBean) {
        super.onMonthSelect(npDateBean);
        if (bpRelativesMonthView != null) {
            bpRelativesMonthView.MonthData(npDateBean, pageNum + "");
        }
        resetView();
        updateBPCount(npDateBean);
    }

    @Override
    protected void onYearSelect(NpDateBean npDateBean) {
        super.onYearSelect(npDateBean);
        if (bpRelativesYearView != null) {
            bpRelativesYearView.YearData(npDateBean, pageNum + "");
        }
        resetView();
        updateBPCount(npDateBean);
    }

    /**
     * Hides all four views, then shows the one at index, which must be 0 to 3; the point readout
     * is cleared because the selection belonged to the hidden chart.
     */
    private void updateShow(int index) {
        for (BPRelativesDayWeekMonthYearView itemView : itemViewsRelatives) {
            itemView.setVisibility(View.GONE);
        }
        itemViewsRelatives[index].setVisibility(View.VISIBLE);
        resetView();
    }

    private void resetView() {
        select_time_tv.setText("");
        select_value_tv.setText("");
        // INVISIBLE rather than GONE keeps the unit's layout space.
        select_value_unit_tv.setVisibility(View.INVISIBLE);
    }

    private void updateBPCount(NpDateBean npDateBean) {
        // The range ends become day strings, so a week bean yields two yyyy-MM-dd values and the
        // time of day is dropped before the query.
        String start = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String end = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        BLoodMaxAvgMinBean info = BloodServiceRelativesImpl.getInstance().getMaxMinAvg(pageNum + "", start, end);
        // A null result shows --/-- in all three readouts; otherwise each readout shows its H and
        // L pair joined by a slash, e.g. 120/80.
        if (info != null) {
            bp_count_max_value_txtView.setText(info.getMaxH() + "/" + info.getMaxL());
            bp_count_min_value_txtView.setText(info.getMinH() + "/" + info.getMinL());
            bp_count_avg_value_txtView.setText(info.getAvgH() + "/" + info.getAvgL());
        }else{
            bp_count_max_value_txtView.setText("--/--");
            bp_count_min_value_txtView.setText("--/--");
            bp_count_avg_value_txtView.setText("--/--");
        }

    }

    @Override
    public void onSelectLine(List<NpChartLineDataBean> lineDataBeans, int index) {
        // Posts the updates to the UI thread, since the text views may only be touched there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NpLog.logAndSave("fuck onSelectLine" + new Gson().toJson(lineDataBeans));
                // Takes the entry at the tapped index from the first two lines and shows their
                // values cast to int and joined by a slash, so 121.6 and 79.2 give 121/79; the
                // first entry's tag is shown as the time and must be a String.
                if (lineDataBeans != null && lineDataBeans.size() > 0) {
                    NpChartLineDataBean bean1 = lineDataBeans.get(0);
                    NpChartLineDataBean bean2 = lineDataBeans.get(1);
                    NpLineEntry entry1 = bean1.getNpLineEntryList().get(index);
                    NpLineEntry entry2 = bean2.getNpLineEntryList().get(index);

                    String value = (int) entry1.getValue() + "/" + (int) entry2.getValue();

                    select_time_tv.setText((String) entry1.getTag());
                    select_value_tv.setText(value);
                    select_value_unit_tv.setVisibility(View.VISIBLE);
                }
            }
        });

    }

}
