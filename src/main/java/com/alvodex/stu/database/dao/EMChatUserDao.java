package com.alvodex.stu.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import app.model.EMChatUser;
import app.database.EMChatUserDaoSession;

/** 
 * DAO for table "EMCHAT_USER".
*/
public class EMChatUserDao extends AbstractDao<EMChatUser, Long> {

    public static final String TABLENAME = "EMCHAT_USER";

    /**
     * Properties of entity EMChatUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * 环信用户
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property userId = new Property(1, String.class, "id", false, "ID");
        public final static Property userName = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property realName = new Property(4, String.class, "real_name", false, "REAL_NAME");
        public final static Property figureUrl = new Property(5, String.class, "figure_url", false, "FIGURE_URL");
        public final static Property easemobUsername = new Property(6, String.class, "easemob_username", false, "EASEMOB_USERNAME");
        public final static Property type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property friendFrom = new Property(8, String.class, "friend_from", false, "FRIEND_FROM");
        public final static Property alias = new Property(9, String.class, "alias", false, "ALIAS");
        public final static Property sortLetters = new Property(10, String.class, "sort_letters", false, "SORT_LETTERS");
        public final static Property role = new Property(11, String.class, "user_type", false, "USER_TYPE");
    };


    public EMChatUserDao(DaoConfig config) {
        super(config);
    }
    
    public EMChatUserDao(DaoConfig config, EMChatUserDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'EMCHAT_USER' (" + //
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "'ID' TEXT," + // 1: id
                "'USERNAME' TEXT," + // 2: username
                "'NICKNAME' TEXT," + // 3: nickname
                "'REAL_NAME' TEXT," + // 4: real_name
                "'FIGURE_URL' TEXT," + // 5: figure_url
                "'EASEMOB_USERNAME' TEXT," + // 6: easemob_username
                "'TYPE' TEXT," + // 7: type
                "'FRIEND_FROM' TEXT," + // 8: friend_from
                "'ALIAS' TEXT," + // 9: alias
                "'SORT_LETTERS' TEXT," + // 10: sort_letters
                "'USER_TYPE' TEXT);"); // 11: user_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EMCHAT_USER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, EMChatUser entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String real_name = entity.getReal_name();
        if (real_name != null) {
            stmt.bindString(5, real_name);
        }
 
        String figure_url = entity.getFigure_url();
        if (figure_url != null) {
            stmt.bindString(6, figure_url);
        }
 
        String easemob_username = entity.getEasemob_username();
        if (easemob_username != null) {
            stmt.bindString(7, easemob_username);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
 
        String friend_from = entity.getFriend_from();
        if (friend_from != null) {
            stmt.bindString(9, friend_from);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(10, alias);
        }
 
        String sort_letters = entity.getSort_letters();
        if (sort_letters != null) {
            stmt.bindString(11, sort_letters);
        }
 
        String user_type = entity.getUser_type();
        if (user_type != null) {
            stmt.bindString(12, user_type);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EMChatUser readEntity(Cursor cursor, int offset) {
        EMChatUser entity = new EMChatUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // real_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // figure_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // easemob_username
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // friend_from
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // alias
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sort_letters
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // user_type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EMChatUser entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReal_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFigure_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEasemob_username(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFriend_from(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAlias(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSort_letters(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUser_type(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(EMChatUser entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EMChatUser entity) {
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
