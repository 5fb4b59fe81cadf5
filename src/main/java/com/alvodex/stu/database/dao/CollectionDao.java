package com.alvodex.stu.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import app.model.CourseItem;
import app.database.MainDaoSession;

/** 
 * DAO for table "COLLECTION".
*/
public class CollectionDao extends AbstractDao<CourseItem, Long> {

    public static final String TABLENAME = "COLLECTION";

    /**
     * Properties of entity CourseItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * 收藏
     */
    public static class Properties {
        public final static Property idProperty = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property courseidProperty = new Property(1, String.class, "courseid", false, "COURSEID");
        public final static Property nameProperty = new Property(2, String.class, "name", false, "NAME");
        public final static Property typeProperty = new Property(3, String.class, "type", false, "TYPE");
        public final static Property diffProperty = new Property(4, String.class, "diff", false, "DIFF");
        public final static Property sizeProperty = new Property(5, String.class, "size", false, "SIZE");
        public final static Property priceProperty = new Property(6, Double.class, "price", false, "PRICE");
        public final static Property markProperty = new Property(7, String.class, "mark", false, "MARK");
        public final static Property coverProperty = new Property(8, String.class, "cover", false, "COVER");
    };


    public CollectionDao(DaoConfig config) {
        super(config);
    }
    
    public CollectionDao(DaoConfig config, MainDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'COLLECTION' (" + //
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "'COURSEID' TEXT," + // 1: courseid
                "'NAME' TEXT," + // 2: name
                "'TYPE' TEXT," + // 3: type
                "'DIFF' TEXT," + // 4: diff
                "'SIZE' TEXT," + // 5: size
                "'PRICE' REAL," + // 6: price
                "'MARK' TEXT," + // 7: mark
                "'COVER' TEXT);"); // 8: cover
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COLLECTION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, CourseItem entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String courseid = entity.getCourseid();
        if (courseid != null) {
            stmt.bindString(2, courseid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String diff = entity.getDiff();
        if (diff != null) {
            stmt.bindString(5, diff);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(6, size);
        }
 
        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(7, price);
        }
 
        String mark = entity.getMark();
        if (mark != null) {
            stmt.bindString(8, mark);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(9, cover);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CourseItem readEntity(Cursor cursor, int offset) {
        CourseItem entity = new CourseItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // courseid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // diff
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // size
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // price
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mark
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // cover
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseItem entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDiff(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSize(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrice(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setMark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCover(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(CourseItem entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CourseItem entity) {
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
