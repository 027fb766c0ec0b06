/*
 * Lists the current user's device sport records for a chosen date range in a RecyclerView and
 * shows that range's total calories. DayData, WeekData and MonthData each take the range's start
 * and end, convert them to seconds, and query the sport service twice. The first query gets the
 * calorie sum and the second gets the records. The records replace the contents of the shared list
 * the adapter was built with.
 */
package com.draletix.tech.app.activity.history.deviceSport;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletix.tech.app.R;
import com.draletix.tech.app.database.deviceSport.DeviceSportServiceImpl;
import com.draletix.tech.app.database.deviceSport.DeviceSportTable;
import com.draletix.tech.app.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

public class DayWeekMonthView extends RelativeLayout {

    @BindView(R.id.deviceSportRecyclerView)
    RecyclerView deviceSportRecyclerView;
    @BindView(R.id.total_calorie_tv)
    TextView total_calorie_tv;

    private DeviceSportAdapter deviceSportAdapter = null;
    private List<DeviceSportTable> deviceSportTableList = new ArrayList<>();

    /**
     * Inflates and binds in init, so the fields are ready as soon as the constructor returns.
     */
    public DayWeekMonthView(Context context, NpDateType npDateType) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_device_sport_day_week_month, this, true);
        // Binding must follow inflation, because the views are looked up among the children just
        // added.
        ButterKnife.bind(this);

        deviceSportRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        deviceSportAdapter = new DeviceSportAdapter(context, deviceSportTableList);
        deviceSportRecyclerView.setAdapter(deviceSportAdapter);
    }

    /**
     * Day, week and month differ only in the range the bean carries; the same two queries run for
     * each.
     */
    public void DayData(NpDateBean npDateBean) {
        updateAvgAndTotal(npDateBean);

        // Clearing and refilling in place keeps the list instance given to the adapter in init, so
        // notifyDataSetChanged sees the new rows; a null result leaves the list empty.
        deviceSportTableList.clear();
        List<DeviceSportTable> deviceSportTables = DeviceSportServiceImpl.getInstance().findDataByRange(UserUtil.getUid(), npDateBean.getStartDate().getTime() / 1000, npDateBean.getEndDate().getTime() / 1000);
        if (deviceSportTables != null) {
            deviceSportTableList.addAll(deviceSportTables);
        }
        deviceSportAdapter.notifyDataSetChanged();
    }

    public void WeekData(NpDateBean npDateBean) {
        updateAvgAndTotal(npDateBean);

        deviceSportTableList.clear();
        List<DeviceSportTable> deviceSportTables = DeviceSportServiceImpl.getInstance().findDataByRange(UserUtil.getUid(), npDateBean.getStartDate().getTime() / 1000, npDateBean.getEndDate().getTime() / 1000);
        if (deviceSportTables != null) {
            deviceSportTableList.addAll(deviceSportTables);
        }
        deviceSportAdapter.notifyDataSetChanged();
    }

    public void MonthData(NpDateBean npDateBean) {
        updateAvgAndTotal(npDateBean);

        deviceSportTableList.clear();
        List<DeviceSportTable> deviceSportTables = DeviceSportServiceImpl.getInstance().findDataByRange(UserUtil.getUid(), npDateBean.getStartDate().getTime() / 1000, npDateBean.getEndDate().getTime() / 1000);
        if (deviceSportTables != null) {
            deviceSportTableList.addAll(deviceSportTables);
        }
        deviceSportAdapter.notifyDataSetChanged();
    }

    private void updateAvgAndTotal(NpDateBean npDateBean) {
        // Times are sent in seconds, e.g. a start of 1,700,000,000,000 ms becomes 1,700,000,000.
        int total_calorie = DeviceSportServiceImpl.getInstance().getTotalCalorie(UserUtil.getUid(), npDateBean.getStartDate().getTime() / 1000, npDateBean.getEndDate().getTime() / 1000);
        total_calorie_tv.setText(total_calorie + "");
    }
}
