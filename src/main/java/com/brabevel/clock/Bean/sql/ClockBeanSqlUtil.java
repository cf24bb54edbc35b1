package com.brabevel.clock.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Eager singleton for alarm clocks, looked up by their time string. The DAO stays null until
 * initDbHelp runs. searchOne then returns null; add and searchAll throw.
 */
public class ClockBeanSqlUtil {

    private ClockBeanDao mClockBeanDao;

    private static final ClockBeanSqlUtil ourInstance = new ClockBeanSqlUtil();

    public static ClockBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ClockBeanSqlUtil() {
    }

    /**
     *
     * @param context <br/>
     *                功能描述： 传入上下文，初始化数据库
     *                返回类型： void
     */
    public void initDbHelp(Context context){
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored records are lost on upgrade.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "ClockBean_db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        mClockBeanDao = daoSession.getClockBeanDao();
    }

    public void add(ClockBean info) {
        // Replaces any existing row with the same primary key instead of failing. A bean without
        // an id gets a new row.
        mClockBeanDao.insertOrReplace(info);
    }

    /**
     * 功能描述：根据闹钟时间查询第一条数据
     * 输入参数： time 闹钟时间
     * 返回类型： ClockBean
     */
    public ClockBean searchOne(String time) {
        List<ClockBean> beans = new ArrayList<ClockBean>();
        try {
            beans = mClockBeanDao
                    .queryBuilder()
                    .where(ClockBeanDao.Properties.Time.eq(time))
                    .list();
            if (beans != null && beans.size() > 0) {
                return beans.get(0);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null means either no match or a failed query.
        return null;
    }

    /**
     * <br/>
     * 功能描述：返回所有记录
     * 返回类型： List<ClockBean>
     */
    public List<ClockBean> searchAll() {
        // Not guarded, so a failure propagates to the caller.
        List<ClockBean> beanList =mClockBeanDao.queryBuilder()
                .build().list();
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        return beanList;
    }
}
