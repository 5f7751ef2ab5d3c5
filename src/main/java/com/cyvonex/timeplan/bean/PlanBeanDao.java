/*
 * Maps PlanBean objects to the PLAN_BEAN SQLite table through greenDAO. createTable and dropTable
 * manage the schema, the bindValues overloads write an entity's four fields into statements, and
 * the read methods rebuild entities from cursor columns. Column position is the shared contract:
 * Properties ordinals, the CREATE TABLE column order, bind index minus one and cursor offset all
 * run from 0 for id to 3 for passTime. Adding or reordering a column means changing all of them
 * together.
 */
package com.cyvonex.timeplan.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PlanBeanDao extends AbstractDao<PlanBean, Long> {

    public static final String TABLENAME = "PLAN_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        public final static Property PassTime = new Property(3, String.class, "passTime", false, "PASS_TIME");
    };

    public PlanBeanDao(DaoConfig config) {
        super(config);
    }

    public PlanBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAN_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"PASS_TIME\" TEXT);"); // 3: passTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlanBean entity) {
        // Clearing first matters because statements are reused: a null field is skipped, and it
        // would otherwise keep the previous entity's value instead of binding NULL. For id null,
        // title "Gym", createTime null and passTime "done", only parameters 2 and 4 get bound.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id unbound, so on insert SQLite assigns the next AUTOINCREMENT key,
        // which updateKeyAfterInsert then copies back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }

        String passTime = entity.getPassTime();
        if (passTime != null) {
            stmt.bindString(4, passTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlanBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }

        String passTime = entity.getPassTime();
        if (passTime != null) {
            stmt.bindString(4, passTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so rows whose columns follow
        // other columns can be read too. isNull is checked because getLong would turn NULL into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PlanBean readEntity(Cursor cursor, int offset) {
        PlanBean entity = new PlanBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // passTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PlanBean entity, int offset) {
        // Refills an existing entity in place, reading the same columns in the same order as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPassTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(PlanBean entity, long rowId) {
        // Writes the SQLite row id into the entity, so later updates and deletes through this DAO
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlanBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlanBean entity) {
        // greenDAO's save uses this to choose between insert (no id) and update (id present).
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates and refreshes on existing rows of this entity.
        return true;
    }

}
