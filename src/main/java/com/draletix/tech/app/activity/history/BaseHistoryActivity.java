/*
 * Abstract base for history screens that pairs a day/week/month/year selector with a date chooser.
 * initView sets the back icon, registers this activity with the selector and the inner callback
 * with the chooser, and loads the selector labels. afterInitView then puts the chooser in DAY
 * mode. onSelect passes each picked type to the chooser. Each date the chooser reports goes by its
 * type to one of four protected hooks, which only log unless a subclass overrides them.
 */
package com.draletix.tech.app.activity.history;

import butterknife.BindView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;

import torroTo.BaseCommon.util.log.LogUtil;

import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDataChooseCallback;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateChooseView;
import npwidget.nopointer.combinationControl.date.dateType.NpDateTypeSelectCallback;
import npwidget.nopointer.combinationControl.date.dateType.NpDateTypeSelectView;

public abstract class BaseHistoryActivity extends TitleActivity implements NpDateTypeSelectCallback {

    /**
     * Assigned by BaseHistoryActivity_ViewBinding; initView uses both views without null checks,
     * so binding must happen first.
     */
    @BindView(R.id.npDateTypeSelectView)
    NpDateTypeSelectView npDateTypeSelectView;

    @BindView(R.id.npDateChooseView)
    NpDateChooseView npDateChooseView;

    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftImage(R.mipmap.ico_back_black);
        npDateTypeSelectView.setDateTypeSelectCallback(this);
        npDateChooseView.setNpDataChooseCallback(npDataChooseCallback);
        npDateTypeSelectView.setDayWeekMonthYearText(getResources().getStringArray(R.array.date_type_array));
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        npDateChooseView.setDateType(NpDateType.DAY);
    }

    @Override
    public void onSelect(NpDateType npDateType) {
        npDateChooseView.setDateType(npDateType);
    }


    protected void onDaySelect(NpDateBean npDateBean) {
        LogUtil.e("天选择:" + npDateBean.toString());
    }

    protected void onWeekSelect(NpDateBean npDateBean) {
        LogUtil.e("周选择:" + npDateBean.toString());
    }

    protected void onMonthSelect(NpDateBean npDateBean) {
        LogUtil.e("月选择:" + npDateBean.toString());
    }

    protected void onYearSelect(NpDateBean npDateBean) {
        LogUtil.e("年选择:" + npDateBean.toString());
    }

    /**
     * Set during construction, so it already exists when initView registers it with the chooser.
     */
    private NpDataChooseCallback npDataChooseCallback = new NpDataChooseCallback() {
        @Override
        public void onSelectDate(NpDateBean npDateBean) {
            // Types outside the four cases are ignored, and a null date type throws
            // NullPointerException at the switch.
            switch (npDateBean.getDateType()) {
                case DAY:
                    onDaySelect(npDateBean);
                    break;
                case WEEK:
                    onWeekSelect(npDateBean);
                    break;
                case MONTH:
                    onMonthSelect(npDateBean);
                    break;
                case YEAR:
                    onYearSelect(npDateBean);
                    break;
            }
        }
    };
}
