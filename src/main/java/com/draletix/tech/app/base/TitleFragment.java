/*
 * Base fragment for screens with a title bar; initView applies the shared style from TitleBarUtils
 * to the bound titleBar and calls setLeftImage with -1 before and after it.
 */
package com.draletix.tech.app.base;

import butterknife.BindView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.utils.TitleBarUtils;

import torroTo.BaseCommon.widget.TitleBar;

/**
 * 当前类注释:带有标题栏的BaseFragment/继承和使用此类/如果本界面没有标题栏/请使用BaseFragment
 */
public abstract class TitleFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    protected TitleBar titleBar;

    @Override
    protected void initView() {
        titleBar.setLeftImage(-1);
        TitleBarUtils.setTitleInThisApp(titleBar);
        titleBar.setLeftImage(-1);
    }
}
