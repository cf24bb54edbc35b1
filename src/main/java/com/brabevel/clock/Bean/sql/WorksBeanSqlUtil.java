/*
 * Keeps one shared data-access object for WorksBean records and wraps inserts, deletes, updates
 * and queries on it, most of them matched on the StartTime column. initDbHelp must run once with a
 * Context before any other method, because every method goes through mWorksBeanDao, which stays
 * null until then. All callers share the single instance's DAO. Delete and query methods print and
 * swallow errors, except delByID and searchAll, which let them propagate.
 */
package com.brabevel.clock.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class WorksBeanSqlUtil {

    /**
     * Null until initDbHelp runs, so earlier calls throw NullPointerException.
     */
    private WorksBeanDao mWorksBeanDao;

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final WorksBeanSqlUtil ourInstance = new WorksBeanSqlUtil();

    public static WorksBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private WorksBeanSqlUtil() {
    }

    /**
     *
     * @param context <br/>
     *                功能描述： 传入上下文，初始化数据库
     *                返回类型： void
     */
    public void initDbHelp(Context context){
        // Opens or creates the database named "WorksBean_db". Calling this again builds a new
        // helper and session and replaces the DAO.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "WorksBean_db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        mWorksBeanDao = daoSession.getWorksBeanDao();
    }

    public void add(WorksBean info) {
        // A row with the same key is overwritten instead of duplicated.
        mWorksBeanDao.insertOrReplace(info);
    }

    public void addList(List<WorksBean> lists) {
        // Writes the whole list in one transaction.
        mWorksBeanDao.insertOrReplaceInTx(lists);
    }

    // 根据开始时间删除记录
    public void delByID(String startTime) {
        List<WorksBean> beans = mWorksBeanDao.queryBuilder()
                .where(WorksBeanDao.Properties.StartTime.eq(startTime)).list();
        // Skips the delete when no row has this start time. Every matching row is removed, not
        // just one.
        if (beans.size() > 0) {
            mWorksBeanDao.deleteInTx(beans);
        }
    }

    public void update(WorksBean info) {
        mWorksBeanDao.update(info);
    }

    /**
     * 功能描述： 删除所有记录
     * 返回类型： void
     */
    public void delAll() {
        // Failures are only printed, so the caller cannot tell whether anything was deleted.
        try {
            List<WorksBean> beanList = mWorksBeanDao.queryBuilder()
                    .build().list();
            mWorksBeanDao.deleteInTx(beanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能描述：根据开始时间查询第一条数据
     * 输入参数： startTime 开始时间
     * 返回类型： WorksBean
     */
    public WorksBean searchOne(String startTime) {
        List<WorksBean> beans = new ArrayList<WorksBean>();
        try {
            beans = mWorksBeanDao
                    .queryBuilder()
                    .where(WorksBeanDao.Properties.StartTime.eq(startTime))
                    .list();
            // When several rows share a start time, only the first in query order is returned.
            // Null means either no match or a failed query.
            if (beans != null && beans.size() > 0) {
                return beans.get(0);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 功能描述： 根据开始时间查询
     * 输入参数：
     * @param startTime
     * @return 返回类型： List<WorksBean>
     */
    public List<WorksBean> searchList(String startTime) {
        List<WorksBean> beanList =new ArrayList<>();
        try {
            beanList = mWorksBeanDao.queryBuilder()
                    .where(WorksBeanDao.Properties.StartTime.eq(startTime))
                    .list();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Makes sure the caller never gets null, even when the query failed.
            if (beanList == null) {
                beanList = new ArrayList<>();
            }
        }
        return beanList;
    }

    /**
     * 功能描述： 根据开始时间模糊查询
     * 输入参数：
     * @param startTime
     * @return 返回类型： List<WorksBean>
     */
    public List<WorksBean> searchListByLike(String startTime) {
        List<WorksBean> beanList =new ArrayList<>();
        try {
            // For example "ab" becomes "%ab%", which matches any start time containing "ab". A "%"
            // or "_" inside the argument also acts as a LIKE wildcard.
            beanList = mWorksBeanDao.queryBuilder()
                    .where(WorksBeanDao.Properties.StartTime.like("%" + startTime + "%"))
                    .list();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (beanList == null) {
                beanList = new ArrayList<>();
            }
        }
        return beanList;
    }


    /**
     * <br/>
     * 功能描述：返回所有记录
     * 返回类型： List<WorksBean>
     */
    public List<WorksBean> searchAll() {
        // Unlike the other queries, this has no try block, so a database error reaches the caller.
        List<WorksBean> beanList =mWorksBeanDao.queryBuilder()
                .build().list();
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        return beanList;
    }
}
