package com.alvodex.stu.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import app.model.CacheStatisticDaoGen;
import app.database.MainDaoSession;

/** 
 * DAO for table "CACHE_STATISTIC".
*/
public class CacheStatisticDao extends AbstractDao<CacheStatisticDaoGen, Long> {

    public static final String TABLENAME = "CACHE_STATISTIC";

    /**
     * Properties of entity CacheStatisticDaoGen.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * 统计缓存
     */
    public static class Properties {
        public final static Property idProperty = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property uuidProperty = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property courseidProperty = new Property(2, String.class, "courseid", false, "COURSEID");
        public final static Property typeProperty = new Property(3, String.class, "type", false, "TYPE");
        public final static Property statusProperty = new Property(4, String.class, "status", false, "STATUS");
        public final static Property infoProperty = new Property(5, String.class, "info", false, "INFO");
    };


    public CacheStatisticDao(DaoConfig config) {
        super(config);
    }
    
    public CacheStatisticDao(DaoConfig config, MainDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CACHE_STATISTIC' (" + //
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "'UUID' TEXT," + // 1: uuid
                "'COURSEID' TEXT," + // 2: courseid
                "'TYPE' TEXT," + // 3: type
                "'STATUS' TEXT," + // 4: status
                "'INFO' TEXT);"); // 5: info
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CACHE_STATISTIC'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, CacheStatisticDaoGen entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String courseid = entity.getCourseid();
        if (courseid != null) {
            stmt.bindString(3, courseid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(6, info);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CacheStatisticDaoGen readEntity(Cursor cursor, int offset) {
        CacheStatisticDaoGen entity = new CacheStatisticDaoGen( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // courseid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // info
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CacheStatisticDaoGen entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourseid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInfo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(CacheStatisticDaoGen entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CacheStatisticDaoGen entity) {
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
