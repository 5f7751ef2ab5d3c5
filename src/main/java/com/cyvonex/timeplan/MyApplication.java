package com.cyvonex.timeplan;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.cyvonex.timeplan.bean.DaoMaster;
import com.cyvonex.timeplan.bean.DaoSession;
import com.cyvonex.timeplan.db.MyDaoHelper;
import com.cyvonex.timeplan.db.PlanManager;
import com.cyvonex.timeplan.util.DateUtils;
import com.cyvonex.timeplan.util.LocalDataUtils;

import timber.log.Timber;

/**
 * Sets up utilcode, logging and the plan database, and stores the default plans on first install.
 */
public class MyApplication extends Application {

    private static final String DB_NAME = "time_plan.db";

    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Timber.plant(new Timber.DebugTree());
        initDatabase();
        initDefaultPlans();
    }

    private void initDatabase() {
        MyDaoHelper helper = new MyDaoHelper(this, DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * The year-end plan goes first: MainActivity reads the first stored plan as the year's
     * countdown.
     */
    private void initDefaultPlans() {
        if (LocalDataUtils.isFirstInstall()) {
            PlanManager.getInstance().insert(DateUtils.getFirstDefPlan());
            PlanManager.getInstance().insert(DateUtils.getSecondDefPlan());
            PlanManager.getInstance().insert(DateUtils.getThirdDefPlan());
            SPUtils.getInstance().put(LocalDataUtils.KEY_IS_NO_FIRST_INSTALL, true);
        }
    }

    public DaoSession getDaoSeesion() {
        return mDaoSession;
    }
}
