package com.cyvonex.timeplan.db;

import android.content.Context;

import com.cyvonex.timeplan.bean.DaoMaster;

/**
 * greenDAO's DevOpenHelper drops and recreates all tables on a schema version upgrade, so stored
 * data is lost then.
 */
public class MyDaoHelper extends DaoMaster.DevOpenHelper {

    public MyDaoHelper(Context context, String name) {
        super(context, name);
    }
}
