package com.draletix.tech.app.activity.home.mine.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import butterknife.OnClick;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * Background-running guide: each row opens the system settings page it names, so the user can let
 * the app run in the background (app details), ignore battery optimisation, and start on its own.
 */
public class BackRunSettingActivity extends TitleActivity {

    @Override
    protected int loadLayout() {
        return R.layout.activity_back_run;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.back_run_title);
    }

    @OnClick({R.id.rl_auto_start, R.id.back_run_battery, R.id.back_run_background})
    void click(View view) {
        Uri packageUri = Uri.parse("package:" + getPackageName());
        switch (view.getId()) {
            case R.id.back_run_background://后台运行: 应用详情
            case R.id.rl_auto_start://自启动: 应用详情
                openSettings(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri));
                break;
            case R.id.back_run_battery://电池优化
                openSettings(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                break;
        }
    }

    private void openSettings(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e("BackRunSettingActivity 无此设置页面=>" + intent.getAction());
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
