package com.alvodex.stu.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import app.model.CourseCache;
import app.database.MainDaoSession;

/** 
 * DAO for table "ORAL_TEST_RESULT_CACHE".
*/
public class OralTestResultCacheDao extends AbstractDao<CourseCache, Long> {

    public static final String TABLENAME = "ORAL_TEST_RESULT_CACHE";

    /**
     * Properties of entity CourseCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * 口语考试结果缓存
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Key = new Property(1, String.class, "courseID", false, "COURSE_ID");
        public final static Property CacheData = new Property(2, String.class, "cacheData", false, "CACHE_DATA");
    };


    public OralTestResultCacheDao(DaoConfig config) {
        super(config);
    }
    
    public OralTestResultCacheDao(DaoConfig config, MainDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ORAL_TEST_RESULT_CACHE' (" + //
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "'COURSE_ID' TEXT," + // 1: courseID
                "'CACHE_DATA' TEXT);"); // 2: cacheData
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORAL_TEST_RESULT_CACHE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, CourseCache entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String courseID = entity.getCourseID();
        if (courseID != null) {
            stmt.bindString(2, courseID);
        }
 
        String cacheData = entity.getCacheData();
        if (cacheData != null) {
            stmt.bindString(3, cacheData);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CourseCache readEntity(Cursor cursor, int offset) {
        CourseCache entity = new CourseCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // courseID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // cacheData
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseCache entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCacheData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(CourseCache entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CourseCache entity) {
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
