package torroTo.BaseCommon.base.application;

import android.app.Application;

/**
 * Base of the app's Application: the subclass sets up its settings store, database and SDKs in
 * initCfgAfterCreate, which runs once per process right after the Application is created.
 */
public abstract class TorroToApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initCfgAfterCreate();
    }

    /**
     * 创建之后初始化配置
     */
    protected abstract void initCfgAfterCreate();
}
