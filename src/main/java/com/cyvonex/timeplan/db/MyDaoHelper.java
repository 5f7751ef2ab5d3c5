package com.cyvonex.timeplan.db;

import android.content.Context;

import com.cyvonex.timeplan.bean.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Unlike greenDAO's DevOpenHelper, a schema version upgrade keeps the stored plans: it only
 * creates the tables that are missing.
 */
public class MyDaoHelper extends DaoMaster.DevOpenHelper {

    public MyDaoHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
