package com.brabevel.clock.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Eager singleton for habits, looked up by their title. The DAO stays null until initDbHelp
 * runs. searchOne then returns null; the rest throw.
 */
public class HabitBeanSqlUtil {

    private HabitBeanDao mHabitBeanDao;

    private static final HabitBeanSqlUtil ourInstance = new HabitBeanSqlUtil();

    public static HabitBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private HabitBeanSqlUtil() {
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
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "HabitBean_db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        mHabitBeanDao = daoSession.getHabitBeanDao();
    }

    public void add(HabitBean info) {
        // Replaces any existing row with the same primary key instead of failing. A bean without
        // an id gets a new row.
        mHabitBeanDao.insertOrReplace(info);
    }

    // 根据标题删除记录
    public void delByID(String title) {
        // Deletes every row whose Title matches, not only the first.
        List<HabitBean> beans = mHabitBeanDao.queryBuilder()
                .where(HabitBeanDao.Properties.Title.eq(title)).list();
        if (beans.size() > 0) {
            mHabitBeanDao.deleteInTx(beans);
        }
    }

    /**
     * 功能描述：根据标题查询第一条数据
     * 输入参数： title 标题
     * 返回类型： HabitBean
     */
    public HabitBean searchOne(String title) {
        List<HabitBean> beans = new ArrayList<HabitBean>();
        try {
            beans = mHabitBeanDao
                    .queryBuilder()
                    .where(HabitBeanDao.Properties.Title.eq(title))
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
     * 返回类型： List<HabitBean>
     */
    public List<HabitBean> searchAll() {
        // Not guarded, so a failure propagates to the caller.
        List<HabitBean> beanList =mHabitBeanDao.queryBuilder()
                .build().list();
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        return beanList;
    }
}
