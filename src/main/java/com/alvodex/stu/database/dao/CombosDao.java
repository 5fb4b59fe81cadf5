package com.alvodex.stu.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import app.model.SkuItem;
import app.database.RemoteDaoSession;

/** 
 * DAO for table "COMBOS".
*/
public class CombosDao extends AbstractDao<SkuItem, Long> {

    public static final String TABLENAME = "COMBOS";

    /**
     * Properties of entity SkuItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * 套餐
     */
    public static class Properties {
        public final static Property internalId = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property serverId = new Property(1, Long.class, "id", false, "ID");
        public final static Property code = new Property(2, String.class, "code", false, "CODE");
        public final static Property name = new Property(3, String.class, "name", false, "NAME");
        public final static Property type = new Property(4, Integer.class, "type", false, "TYPE");
        public final static Property skuid = new Property(5, Integer.class, "skuid", false, "SKUID");
        public final static Property skuAmount = new Property(6, String.class, "skuAmount", false, "SKU_AMOUNT");
        public final static Property skuCycle = new Property(7, String.class, "skuCycle", false, "SKU_CYCLE");
        public final static Property actualPrice = new Property(8, Double.class, "actualPrice", false, "ACTUAL_PRICE");
    };


    public CombosDao(DaoConfig config) {
        super(config);
    }
    
    public CombosDao(DaoConfig config, RemoteDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'COMBOS' (" + //
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "'ID' INTEGER," + // 1: id
                "'CODE' TEXT," + // 2: code
                "'NAME' TEXT," + // 3: name
                "'TYPE' INTEGER," + // 4: type
                "'SKUID' INTEGER," + // 5: skuid
                "'SKU_AMOUNT' TEXT," + // 6: skuAmount
                "'SKU_CYCLE' TEXT," + // 7: skuCycle
                "'ACTUAL_PRICE' REAL);"); // 8: actualPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COMBOS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, SkuItem entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(5, type);
        }
 
        Integer skuid = entity.getSkuid();
        if (skuid != null) {
            stmt.bindLong(6, skuid);
        }
 
        String skuAmount = entity.getSkuAmount();
        if (skuAmount != null) {
            stmt.bindString(7, skuAmount);
        }
 
        String skuCycle = entity.getSkuCycle();
        if (skuCycle != null) {
            stmt.bindString(8, skuCycle);
        }
 
        Double actualPrice = entity.getActualPrice();
        if (actualPrice != null) {
            stmt.bindDouble(9, actualPrice);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SkuItem readEntity(Cursor cursor, int offset) {
        SkuItem entity = new SkuItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // skuid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // skuAmount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // skuCycle
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8) // actualPrice
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SkuItem entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSkuid(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSkuAmount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSkuCycle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setActualPrice(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(SkuItem entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SkuItem entity) {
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
