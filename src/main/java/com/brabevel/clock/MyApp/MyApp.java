package com.brabevel.clock.MyApp;

import android.app.Application;
import android.content.Context;

import com.brabevel.clock.AD.ADSDK;
import com.brabevel.clock.Bean.sql.ClockBeanSqlUtil;
import com.brabevel.clock.Bean.sql.EventBeanSqlUtil;
import com.brabevel.clock.Bean.sql.HabitBeanSqlUtil;
import com.brabevel.clock.Bean.sql.HabitDetailBeanSqlUtil;
import com.brabevel.clock.Bean.sql.WorksBeanSqlUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * Application. onCreate only keeps the context and prepares the UI library (toasts are needed by
 * the consent dialog). Databases and ads are set up in init(), which SplashActivity calls after
 * consent.
 */
public class MyApp extends Application {

    private static MyApp mMyApp;
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApp = this;
        mContext = getApplicationContext();
        YYSDK.init(this);
    }

    public static MyApp getInstance() {
        return mMyApp;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 同意隐私政策后初始化：数据库和广告
     */
    public void init() {
        ClockBeanSqlUtil.getInstance().initDbHelp(this);
        EventBeanSqlUtil.getInstance().initDbHelp(this);
        HabitBeanSqlUtil.getInstance().initDbHelp(this);
        HabitDetailBeanSqlUtil.getInstance().initDbHelp(this);
        WorksBeanSqlUtil.getInstance().initDbHelp(this);
        ADSDK.getInstance().init(this);
    }
}
