/*
 * Screen for tracking a menstrual cycle or, once switched, a pregnancy, driven by one
 * WomanMenstruationBean that is loaded from and saved to SharedPrefereceWoman. In cycle mode it
 * marks the displayed calendar month from the bean's days, interval and last start date. In
 * pregnancy mode it shows a day count and a trimester progress ring. Every picker edit and mode
 * switch goes through saveAndUpdate, which persists the bean, redraws the active mode, notifies
 * observers and, when a device is connected, sends the packed data over BLE. mYear and mMonth
 * follow the calendar's displayed month, so redraws mark the month the user is looking at.
 */
package com.draletix.tech.app.activity.home.health.woman;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.haibin.calendarview.CalendarView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.health.woman.bean.WomanMenstruationBean;
import com.draletix.tech.app.activity.home.health.woman.utils.WomanDataUtils;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceWoman;
import com.draletix.tech.app.utils.PickerBuilderUtils;
import com.draletix.tech.app.utils.ResouceUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import torroTo.BaseCommon.util.common.DateTimeUtils;

import npwidget.nopointer.countDown.extra.VBWomanCountDownView;

public class WomanActivity extends TitleActivity {

    @BindView(R.id.view_status_calender)
    View view_status_calender;
    @BindView(R.id.view_status_pregnancy)
    View view_status_pregnancy;
    @BindView(R.id.items)
    View items;
    @BindView(R.id.current_month_tv)
    TextView current_month_tv;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.menstrual_days_tv)
    TextView menstrual_days_tv;
    @BindView(R.id.menstrual_interval_tv)
    TextView menstrual_interval_tv;
    @BindView(R.id.menstrual_period_date_tv)
    TextView menstrual_period_date_tv;
    @BindView(R.id.vBWomanCountDownView)
    VBWomanCountDownView vBWomanCountDownView;
    @BindView(R.id.current_woman_value_tv)
    TextView current_woman_value_tv;
    /**
     * Year and month the calendar currently displays. initView sets them from the calendar, the
     * month-change listener updates them, and updateCalendar reads them.
     */
    private int mYear, mMonth;
    @BindView(R.id.current_date_tv)
    TextView current_date_tv;
    /**
     * Non-null after initView, since a default instance is built when nothing was saved.
     */
    private WomanMenstruationBean womanMenstruationBean = null;
    /**
     * Holds the last start date as a Calendar. It seeds the date picker's initial selection and is
     * updated when a saved bean is loaded or a date is picked.
     */
    private Calendar birthday = Calendar.getInstance();

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.menstrual_period);
        womanMenstruationBean = SharedPrefereceWoman.read();
        mYear = calendarView.getCurYear();
        mMonth = calendarView.getCurMonth();
        // With nothing saved, the defaults are 7 days, a 28-day interval and a start of now in
        // seconds. This branch leaves the text views and section visibility as the layout defines
        // them, and saves nothing until an edit.
        if (womanMenstruationBean == null) {
            womanMenstruationBean = new WomanMenstruationBean();
            womanMenstruationBean.setDays(7);
            womanMenstruationBean.setInterval(28);
            womanMenstruationBean.setLastStartDate(System.currentTimeMillis() / 1000);
        } else {
            menstrual_days_tv.setText("" + womanMenstruationBean.getDays());
            menstrual_interval_tv.setText("" + womanMenstruationBean.getInterval());
            // The start date is stored in seconds, so it is multiplied by 1000 to give the
            // milliseconds Date expects.
            birthday.setTime(new Date(womanMenstruationBean.getLastStartDate() * 1000L));
            menstrual_period_date_tv.setText(DateTimeUtils.getDateByMillisecond(birthday.getTime().getTime()));
            if (womanMenstruationBean.isPregnancy()) {
                items.setVisibility(View.GONE);
                view_status_calender.setVisibility(View.GONE);
                view_status_pregnancy.setVisibility(View.VISIBLE);
                updateProgress();
            } else {
                items.setVisibility(View.VISIBLE);
                view_status_calender.setVisibility(View.VISIBLE);
                view_status_pregnancy.setVisibility(View.GONE);
                updateCalendar();
            }
        }
        // %02d pads the month to two digits, so month 3 is shown as 03.
        String format1 = String.format("%d-%02d", calendarView.getCurYear(), calendarView.getCurMonth());
        current_month_tv.setText(format1);
        // The listener body runs on the UI thread. Tracking the new month here lets later edits
        // re-mark the month in view rather than the starting one.
        calendarView.setOnMonthChangeListener((year, month) -> runOnUiThread(() -> {
            String format = String.format("%d-%02d", year, month);
            current_month_tv.setText(format);
            mYear = year;
            mMonth = month;
            markDate(year, month);
        }));
        // Opaque ARGB colors for the pregnancy ring's track, progress and outer parts.
        vBWomanCountDownView.setCircleProgressBgColor(0xffe7e7e7);
        vBWomanCountDownView.setCircleProgressColor(0xfff86575);
        vBWomanCountDownView.setOutSideColor(0xffe7e7e7);
        vBWomanCountDownView.setProgressBarOutSideColor(0xfff86575);
        vBWomanCountDownView.setProgressBarColor(0xffffffff);
    }

    @OnClick({R.id.right_month_btn, R.id.left_month_btn, R.id.item_menstrual_days, R.id.item_menstrual_interval, R.id.item_menstrual_period_date, R.id.item_switch_statue})
    void click(View v) {
        switch (v.getId()) {
            case R.id.right_month_btn:
                calendarView.scrollToNext();
                break;
            case R.id.left_month_btn:
                calendarView.scrollToPre();
                break;
            case R.id.item_menstrual_days: //月经天数
                // The picker opens on the entry whose text equals the current day count. options1
                // indexes the same list, and the chosen text is parsed back to an int before
                // saving.
                PickerBuilderUtils.getDefaultPickerView(this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                String months = PickerBuilderUtils.getMenstrualDaysArrayList().get(options1);
                                menstrual_days_tv.setText(months);
                                womanMenstruationBean.setDays(Integer.valueOf(months));
                                saveAndUpdate();
                            }
                        }, ResouceUtils.getString(R.string.menstrual_days), "",
                        PickerBuilderUtils.getMenstrualDaysArrayList().indexOf("" + womanMenstruationBean.getDays()),
                        PickerBuilderUtils.getMenstrualDaysArrayList()).show();
                break;
            case R.id.item_menstrual_interval: //月经间隔
                PickerBuilderUtils.getDefaultPickerView(this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                String months = PickerBuilderUtils.getMenstrualIntervalArrayList().get(options1);
                                menstrual_interval_tv.setText(months);
                                womanMenstruationBean.setInterval(Integer.valueOf(months));
                                saveAndUpdate();
                            }
                        }, ResouceUtils.getString(R.string.menstrual_interval), "",
                        PickerBuilderUtils.getMenstrualIntervalArrayList().indexOf("" + womanMenstruationBean.getInterval()),
                        PickerBuilderUtils.getMenstrualIntervalArrayList()).show();
                break;
            case R.id.item_menstrual_period_date: //上一次月经开始时间
                // The picked date is stored in seconds, like the default start. birthday is
                // updated too, so reopening the picker starts on that date.
                PickerBuilderUtils.getBirtydayPickerView(this, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                Date nextDate = DateTimeUtils.getyyyyMMdd(date);
                                birthday.setTime(nextDate);
                                menstrual_period_date_tv.setText(DateTimeUtils.getDateByMillisecond(nextDate.getTime()));
                                womanMenstruationBean.setLastStartDate(nextDate.getTime() / 1000);
                                saveAndUpdate();
                            }
                        }, birthday, getResources().getString(R.string.menstrual_period_date))
                        .show();
                break;
            case R.id.item_switch_statue:
                // The current mode picks the dialog: cycle mode offers the switch to pregnancy,
                // and pregnancy mode offers the switch back.
                if (womanMenstruationBean == null || !womanMenstruationBean.isPregnancy()) {
                    showSwitchProgressView();
                } else {
                    showSwitchCalendarView();
                }
                break;
        }
    }

    //保存并刷新
    private void saveAndUpdate() {
        // Order matters: persist first, then redraw the active mode, then notify observers. The
        // device is tried last, so a missing connection skips only the device write.
        SharedPrefereceWoman.save(womanMenstruationBean);
        if (womanMenstruationBean.isPregnancy()) {
            updateProgress();
        } else {
            updateCalendar();
        }
        //通知界面更新
        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_WOMAN);
        //判断是否连接成功
        if (!isDeviceConn()) {
            return;
        }
        //通知设备
        NpBleManager.getInstance().writeData(DevDataBaleUtils.packWomanData(womanMenstruationBean));
    }

    //标记月经
    private void markDate(int year, int month) {
        // Skipped while no bean exists. Otherwise marks for the whole given month are computed
        // from the bean and handed to the calendar view.
        if (null != womanMenstruationBean) {
            Map<String, com.haibin.calendarview.Calendar> grayMap = WomanDataUtils.getMarkDates(year, month, womanMenstruationBean);
            calendarView.setSchemeDate(grayMap);
        }
    }

    /**
     * Re-marks the month currently in view, which may differ from today's month after scrolling.
     */
    private void updateCalendar() {
        markDate(mYear, mMonth);
    }

    /**
     * Counts whole days between the last start date and today. Math.abs makes the result
     * independent of the sign daysBetween returns.
     */
    private void updateProgress() {

        //上次开始时间和当前时间
        int days = DateTimeUtils.daysBetween(DateTimeUtils.getyyyyMMdd(womanMenstruationBean.getLastStartDate() * 1000L),
                DateTimeUtils.getCurrentYYYYMMDD());

        //正常情况下应该在280 以内，如超出则为0
        if (Math.abs(days) > 280) {
            current_woman_value_tv.setText("0");
        } else {
            // Days are counted from one: a start 10 days ago shows 11, and the start day itself
            // shows 1.
            current_woman_value_tv.setText("" + (Math.abs(days) + 1));
        }
        //显示当前日期
        current_date_tv.setText(DateTimeUtils.formatDate("MM-dd", new Date()));
        //总共280天，转成0~1
        float percent = Math.abs(days) / 280.0f;
        //分阶段
        int trimester = percent < 0.33 ? 1 : (percent < 0.66 ? 2 : 3);
        vBWomanCountDownView.startCountDown(trimester, percent);
    }


    //显示切换日历或孕期试图
    private void showSwitchProgressView() {
        // Only an action button can close this dialog. Cancel changes nothing. Confirm flips the
        // pregnancy flag, saves and redraws through saveAndUpdate, then swaps which sections are
        // visible.
        new QMUIDialog.MessageDialogBuilder(this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle(getString(R.string.switch_to_pregnancy))
                .setMessage(getString(R.string.switch_to_pregnancy_tips))
                .addAction(getString(R.string.cancel), (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(0, getString(R.string.confirm), 2, (dialog, index) -> {
                    dialog.dismiss();
                    womanMenstruationBean.setPregnancy(!womanMenstruationBean.isPregnancy());
                    saveAndUpdate();
                    if (womanMenstruationBean.isPregnancy()) {
                        items.setVisibility(View.GONE);
                        view_status_calender.setVisibility(View.GONE);
                        view_status_pregnancy.setVisibility(View.VISIBLE);
                    } else {
                        items.setVisibility(View.VISIBLE);
                        view_status_calender.setVisibility(View.VISIBLE);
                        view_status_pregnancy.setVisibility(View.GONE);
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * Same as showSwitchProgressView but without a message line. Its confirm action runs the same
     * toggle, save and visibility swap.
     */
    private void showSwitchCalendarView() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle(getString(R.string.switch_to_menstruation))
                .addAction(getString(R.string.cancel), (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(0, getString(R.string.confirm), 2, (dialog, index) -> {
                    dialog.dismiss();
                    womanMenstruationBean.setPregnancy(!womanMenstruationBean.isPregnancy());
                    saveAndUpdate();
                    if (womanMenstruationBean.isPregnancy()) {
                        items.setVisibility(View.GONE);
                        view_status_calender.setVisibility(View.GONE);
                        view_status_pregnancy.setVisibility(View.VISIBLE);
                    } else {
                        items.setVisibility(View.VISIBLE);
                        view_status_calender.setVisibility(View.VISIBLE);
                        view_status_pregnancy.setVisibility(View.GONE);
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_woman_layout;
    }
}
