/*
 * Screen that only supplies its layout resource to the TitleActivity base class.
 */
package com.draletix.tech.app.activity.home.mine;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;

public class AppletsSettingActivity extends TitleActivity {

    @Override
    protected int loadLayout() {
        return R.layout.activity_appletsetting;
    }
}
