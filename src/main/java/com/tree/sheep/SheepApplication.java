/*
 * Keeps a static handle to the running Application and, at process start, enables ARouter logging
 * and debug mode and then initialises it. It also starts TCAgent analytics with logging and
 * uncaught-exception reporting, and then initialises PropertiesUtil.
 */
package com.tree.sheep;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tendcloud.tenddata.TCAgent;
import com.tree.sheep.sh_utils.PropertiesUtil;

public class SheepApplication extends Application {

    private static SheepApplication INSTANCE;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;

        ARouter.openLog();
        ARouter.debuggable();
        // 尽可能早，推荐在Application中初始化
        ARouter.init(INSTANCE);

        //初始化TCAgent统计sdk
        TCAgent.LOG_ON = true;
        TCAgent.init(this);

        // TCAgent中预定义的异常捕获
        TCAgent.setReportUncaughtExceptions(true);
        //用户属性配置初始化
        PropertiesUtil.getInstance().init(INSTANCE);
    }

    public static SheepApplication getInstance() {
        // Null until onCreate has run, since only onCreate assigns it.
        return INSTANCE;
    }
}
