/*
 * Application subclass whose setup hook stores the instance for static access and initializes the
 * database config and a shared-preferences store named cfg_local_prefer_xml. It records privacy as
 * shown and agreed through MapsInitializer and ServiceSettings. It turns off jl_rcsp and jl_bt_ota
 * logging while routing OTA log output into JL_Log, and constructs three database managers.
 */
package com.draletix.tech.app;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.jieli.jl_rcsp.util.JL_Log;
import com.draletix.tech.app.activity.history.relatives.Lite.DatabaseHRVManager;
import com.draletix.tech.app.activity.history.relatives.Lite.DatabaseLonLatManager;
import com.draletix.tech.app.activity.history.relatives.Lite.DatabasePPGManager;
import com.draletix.tech.app.database.DbCfgUtil;

import torroTo.BaseCommon.base.application.TorroToApplication;
import torroTo.BaseCommon.util.log.LogUtil;
import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class MainApplication extends TorroToApplication {

    /**
     * Null until initCfgAfterCreate runs, so getMainApplication returns null to any caller that
     * runs before setup.
     */
    private static MainApplication mainApplication;

    @Override
    protected void initCfgAfterCreate() {
        mainApplication = this;
        LogUtil.e("isDev===false");
        DbCfgUtil.getDbCfgUtil().init(this);
        SaveObjectUtils.init(this,"cfg_local_prefer_xml");
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        //杰理log
        JL_Log.configureLog(this,false, false);
        com.jieli.jl_bt_ota.util.JL_Log.setLog(false);
        //OTA库log重定向到JL_Rcsp
        com.jieli.jl_bt_ota.util.JL_Log.setLogOutput(JL_Log::addLogOutput);

        //数据库
        DatabaseLonLatManager databaseLonLatManager = new DatabaseLonLatManager();
        DatabasePPGManager databasePPGManager = new DatabasePPGManager();
        DatabaseHRVManager databaseHRVManager = new DatabaseHRVManager();
    }


    public static MainApplication getMainApplication() {
        return mainApplication;
    }



}
