/*
 * Base activity for screens with a title bar: once ButterKnife has bound titleBar, initView makes
 * the left button finish the activity, applies the app-wide title style and sets the back arrow
 * icon.
 */
package com.draletix.tech.app.base;

import android.view.View;

import butterknife.BindView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.utils.TitleBarUtils;

import torroTo.BaseCommon.widget.TitleBar;

/**
 * 当前类注释:带有标题栏的BaseActivity/继承和使用此类
 */
public abstract class TitleActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    protected TitleBar titleBar;

    @Override
    protected void initView() {
        titleBar.setLeftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TitleBarUtils.setTitleInThisApp(titleBar);
        titleBar.setLeftImage(R.mipmap.ico_back_black);
    }
}
