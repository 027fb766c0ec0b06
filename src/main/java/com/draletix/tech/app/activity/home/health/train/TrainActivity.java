/*
 * Lets the user pick a training duration in minutes on a ruler in a bottom sheet, then starts the
 * countdown screen. Ruler scrolling updates the instance value and the static trainMinute, the
 * sheet's OK button copies the value to the main screen, and the start button moves on only when
 * the value is not zero. The title bar's right icon opens the sport history.
 */
package com.draletix.tech.app.activity.home.health.train;

import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.sport.SportHistoryActivity;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.views.baseBottomView.BaseBottomView;
import com.draletix.tech.app.views.rulerview.RulerView;
import com.draletix.tech.app.views.viewUtils.AnimUtils;

public class TrainActivity extends TitleActivity {


    private RulerView rulerView;
    private TextView valueTxtView;
    private QMUIRoundButton startBtn;
    private QMUIRoundButton settingBtn;
    private TextView trainValueTxtView;
    private BaseBottomView bottomView;
    /**
     * Selected minutes; starts at 0 and is changed only by the ruler listener.
     */
    private int value;
    //训练总分钟数
    public static int trainMinute;

    @Override
    public int loadLayout() {
        return R.layout.activity_train_layout;
    }

    @Override
    public void initView() {
        super.initView();
        titleBar.setTitle(R.string.train);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setRightImage(R.mipmap.icon_count_);
        titleBar.setRightViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SportHistoryActivity.class);
            }
        });
        settingBtn = (QMUIRoundButton) this.findViewById(R.id.train_time_setting_btn);
        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomView != null) {
                    bottomView.show();
                }
            }
        });
        trainValueTxtView = (TextView) this.findViewById(R.id.train_time_value_txtView);

        bottomView = new BaseBottomView(this, R.layout.view_train_setting_layout);
        bottomView.setCancelable(false);
        bottomView.findViewById(R.id.tran_setting_view_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismiss();
                // The main screen label changes only on OK, so scrolling alone leaves it showing
                // the old value.
                trainValueTxtView.setText(value + "");
            }
        });

        rulerView = (RulerView) bottomView.findViewById(R.id.tran_setting_view_rulerView);
        // Ruler range is 0 to 360 minutes, up to six hours; it opens at the current value, which
        // is 0 on first display.
        rulerView.setMaxValue(360);
        rulerView.setMinValue(0);
        rulerView.setCurrentValue(value);
        rulerView.setScaleSpace(QMUIDisplayHelper.dp2px(this, 10));
        valueTxtView = (TextView) bottomView.findViewById(R.id.tran_setting_value_txtView);
        rulerView.setScrollingListener(new RulerView.OnRulerViewScrollListener() {
            @Override
            public void onChanged(RulerView rulerView, Object oldValue, Object newValue) {
                // newValue arrives as a String; parseInt throws if it is ever non-numeric.
                value = Integer.parseInt((String) newValue);
                // Static copy, readable from other classes without a reference to this activity.
                trainMinute = value;
                valueTxtView.setText((String) newValue);
            }

            @Override
            public void onScrollingStarted(RulerView rulerView) {

            }

            @Override
            public void onScrollingFinished(RulerView rulerView) {

            }
        });
        startBtn = (QMUIRoundButton) this.findViewById(R.id.train_start_btn);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero minutes is rejected, and the settings button shakes to point the user at
                // the duration picker.
                if (value==0) {
                    AnimUtils.playShake(settingBtn);
                }else {
                    // Launches the countdown screen; the chosen minutes remain reachable through
                    // trainMinute.
                    startActivityAndFinish(TrainTimeCountDownActivity.class);
                }

            }
        });
    }
}
