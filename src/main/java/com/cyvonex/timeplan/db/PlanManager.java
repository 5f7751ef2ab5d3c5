/*
 * Wraps the PlanBean DAO in one lazily created instance, so callers can insert, list, update and
 * delete plans without handling the DAO session themselves.
 */
package com.cyvonex.timeplan.db;

import com.cyvonex.timeplan.MyApplication;
import com.cyvonex.timeplan.bean.PlanBean;
import com.cyvonex.timeplan.bean.PlanBeanDao;
import com.blankj.utilcode.util.Utils;

import java.util.List;

public class PlanManager {
    private static PlanManager manager;
    /**
     * Resolved when the instance is built, so Utils.getApp() must already return the MyApplication
     * that owns the DAO session.
     */
    private PlanBeanDao mDao = ((MyApplication) Utils.getApp()).getDaoSeesion().getPlanBeanDao();

    private PlanManager() {
    }

    public static PlanManager getInstance() {
        if (null == manager) {
            manager = new PlanManager();
        }
        return manager;
    }

    public void insert(PlanBean planBean) {
        mDao.insert(planBean);
    }

    public List<PlanBean> queryAll() {
        return mDao.queryBuilder().build().list();
    }

    public void delete(PlanBean planBean) {
        mDao.delete(planBean);
    }

    public void update(PlanBean planBean) {
        mDao.update(planBean);
    }
}
