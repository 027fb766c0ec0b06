/*
 * Lets the user choose which weekdays an alarm repeats on. The cycle array of the DevClockEntity
 * passed in "data" is copied into a list of booleans that WeekRepeatAdapter shows. Leaving by the
 * title bar's left button or the system back key goes through setWeekData, which packs the first
 * seven entries back into the entity and returns it with RESULT_OK, so this screen has no cancel
 * path.
 */
package com.draletix.tech.app.activity.home.device.alarmclock;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.device.alarmclock.adapter.WeekRepeatAdapter;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.bean.DevClockEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

public class WeekActivity extends TitleActivity {
    @BindView(R.id.week_list_view)
    SwipeMenuRecyclerView swipeMenuRecyclerView;

    private DevClockEntity devClockEntity = null;

    private List<Boolean> weekDataList = new ArrayList<>();
    private WeekRepeatAdapter weekRepeatAdapter = null;

    @Override
    public int loadLayout() {
        return R.layout.activity_alarm_clock_week;
    }

    @Override
    public void initView() {
        super.initView();
        titleBar.setTitle(R.string.select_week);
        titleBar.setLeftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("闹钟:" + new Gson().toJson(weekDataList));
                setWeekData();
            }
        });
        // Cleared before refilling, so the list holds only the entity's cycle.
        weekDataList.clear();
        if ((devClockEntity = (DevClockEntity) getIntent().getSerializableExtra("data")) == null)
            devClockEntity = new DevClockEntity();
        // One list entry per cycle element, in the same order, so index i still means day i.
        for (boolean b : devClockEntity.getCycle()) {
            weekDataList.add(b);
        }
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        weekRepeatAdapter = new WeekRepeatAdapter(WeekActivity.this, weekDataList);
        swipeMenuRecyclerView.setAdapter(weekRepeatAdapter);
    }

    @Override
    public void onBackPressed() {
        LogUtil.e("闹钟:" + new Gson().toJson(weekDataList));
        setWeekData();
    }

    void setWeekData() {
        Intent intent = new Intent();
        // weekDataList needs at least seven entries, one per weekday; any extra entries are
        // dropped.
        boolean[] cycle = new boolean[7];
        for (int i = 0; i < 7; i++) {
            cycle[i] = weekDataList.get(i);
        }
        devClockEntity.setCycle(cycle);
        intent.putExtra("data", devClockEntity);
        setResult(RESULT_OK, intent);
        finish();
    }
}
