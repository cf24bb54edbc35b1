package com.brabevel.clock.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Eager singleton for habit check-in records. Each record belongs to a habit by its title and is
 * identified by its save time (TimeUtils.createID()). The DAO stays null until initDbHelp runs.
 * searchList then returns an empty list; the rest throw.
 */
public class HabitDetailBeanSqlUtil {

    private HabitDetailBeanDao mHabitDetailBeanDao;

    private static final HabitDetailBeanSqlUtil ourInstance = new HabitDetailBeanSqlUtil();

    public static HabitDetailBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private HabitDetailBeanSqlUtil() {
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
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "HabitDetailBean_db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        mHabitDetailBeanDao = daoSession.getHabitDetailBeanDao();
    }

    public void add(HabitDetailBean info) {
        // Replaces any existing row with the same primary key instead of failing. A bean without
        // an id gets a new row.
        mHabitDetailBeanDao.insertOrReplace(info);
    }

    // 根据打卡时间删除记录
    public void delByID(String saveTime) {
        // Deletes every row whose SaveTime matches, not only the first.
        List<HabitDetailBean> beans = mHabitDetailBeanDao.queryBuilder()
                .where(HabitDetailBeanDao.Properties.SaveTime.eq(saveTime)).list();
        if (beans.size() > 0) {
            mHabitDetailBeanDao.deleteInTx(beans);
        }
    }

    /**
     * 功能描述： 根据习惯标题查询打卡记录，按打卡时间从早到晚排列
     * 输入参数：
     * @param title
     * @return 返回类型： List<HabitDetailBean>
     */
    public List<HabitDetailBean> searchList(String title) {
        List<HabitDetailBean> beanList =new ArrayList<>();
        try {
            // Oldest first: callers read index 0 as the first check-in and the last index as the
            // newest. SaveTime is a fixed-width digit string, so text order is time order.
            beanList = mHabitDetailBeanDao.queryBuilder()
                    .where(HabitDetailBeanDao.Properties.Title.eq(title))
                    .orderAsc(HabitDetailBeanDao.Properties.SaveTime)
                    .list();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Callers never get null from this method, even after an exception.
            if (beanList == null) {
                beanList = new ArrayList<>();
            }
        }
        return beanList;
    }
}
