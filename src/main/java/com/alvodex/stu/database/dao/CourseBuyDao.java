package com.alvodex.stu.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import app.model.CourseBuy;
import app.database.MainDaoSession;

/** 
 * DAO for table "COURSE_BUY".
*/
public class CourseBuyDao extends AbstractDao<CourseBuy, Long> {

    public static final String TABLENAME = "COURSE_BUY";

    /**
     * Properties of entity CourseBuy.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * 课程购买
     */
    public static class Properties {
        public final static Property InternalId = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Gold = new Property(2, Long.class, "gold", false, "GOLD");
        public final static Property Msg = new Property(3, String.class, "msg", false, "MSG");
        public final static Property Skipped_count = new Property(4, String.class, "skipped_count", false, "SKIPPED_COUNT");
        public final static Property CourseId = new Property(5, String.class, "courseid", false, "COURSEID");
    };


    public CourseBuyDao(DaoConfig config) {
        super(config);
    }
    
    public CourseBuyDao(DaoConfig config, MainDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'COURSE_BUY' (" + //
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "'ID' TEXT," + // 1: id
                "'GOLD' INTEGER," + // 2: gold
                "'MSG' TEXT," + // 3: msg
                "'SKIPPED_COUNT' TEXT," + // 4: skipped_count
                "'COURSEID' TEXT);"); // 5: courseid
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COURSE_BUY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, CourseBuy entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        Long gold = entity.getGold();
        if (gold != null) {
            stmt.bindLong(3, gold);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(4, msg);
        }
 
        String skipped_count = entity.getSkipped_count();
        if (skipped_count != null) {
            stmt.bindString(5, skipped_count);
        }
 
        String courseid = entity.getCourseid();
        if (courseid != null) {
            stmt.bindString(6, courseid);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CourseBuy readEntity(Cursor cursor, int offset) {
        CourseBuy entity = new CourseBuy( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // gold
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msg
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // skipped_count
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // courseid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseBuy entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGold(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMsg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSkipped_count(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCourseid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(CourseBuy entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CourseBuy entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
