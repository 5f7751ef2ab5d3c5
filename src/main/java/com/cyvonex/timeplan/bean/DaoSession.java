/*
 * Sets up the greenDAO session for the single PlanBean table. The constructor copies PlanBeanDao's
 * shared config, gives the copy its own identity cache, then builds and registers the DAO, and
 * clear() empties that cache.
 */
package com.cyvonex.timeplan.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final PlanBeanDao planBeanDao;

    private final DaoConfig planBeanDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<?
            extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions. The map must
        // contain PlanBeanDao.class, or get returns null.
        planBeanDaoConfig = daoConfigMap.get(PlanBeanDao.class).clone();
        planBeanDaoConfig.initIdentityScope(type);

        planBeanDao = new PlanBeanDao(planBeanDaoConfig, this);

        registerDao(PlanBean.class, planBeanDao);
    }

    public void clear() {
        planBeanDaoConfig.clearIdentityScope();
    }

    public PlanBeanDao getPlanBeanDao() {
        return planBeanDao;
    }

}
