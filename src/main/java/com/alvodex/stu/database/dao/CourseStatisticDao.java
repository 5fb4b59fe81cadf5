package com.alvodex.stu.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import app.model.CourseStatistic;
import app.database.MainDaoSession;

/** 
 * DAO for table "COURSE_STATISTIC".
*/
public class CourseStatisticDao extends AbstractDao<CourseStatistic, Long> {

    public static final String TABLENAME = "COURSE_STATISTIC";

    /**
     * Properties of entity CourseStatistic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * 课程统计
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property LessonId = new Property(1, String.class, "lessonId", false, "LESSON_ID");
        public final static Property Listening = new Property(2, String.class, "listening", false, "LISTENING");
        public final static Property Phrase = new Property(3, String.class, "phrase", false, "PHRASE");
        public final static Property Questions = new Property(4, String.class, "questions", false, "QUESTIONS");
        public final static Property Read = new Property(5, String.class, "read", false, "READ");
        public final static Property NewWordCount = new Property(6, Long.class, "newWordCount", false, "NEW_WORD_COUNT");
        public final static Property GoldIncrement = new Property(7, Long.class, "goldIncrement", false, "GOLD_INCREMENT");
        public final static Property Record = new Property(8, String.class, "record", false, "RECORD");
        public final static Property Type = new Property(9, String.class, "type", false, "TYPE");
    };


    public CourseStatisticDao(DaoConfig config) {
        super(config);
    }
    
    public CourseStatisticDao(DaoConfig config, MainDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'COURSE_STATISTIC' (" + //
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "'LESSON_ID' TEXT," + // 1: lessonId
                "'LISTENING' TEXT," + // 2: listening
                "'PHRASE' TEXT," + // 3: phrase
                "'QUESTIONS' TEXT," + // 4: questions
                "'READ' TEXT," + // 5: read
                "'NEW_WORD_COUNT' INTEGER," + // 6: newWordCount
                "'GOLD_INCREMENT' INTEGER," + // 7: goldIncrement
                "'RECORD' TEXT," + // 8: record
                "'TYPE' TEXT);"); // 9: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COURSE_STATISTIC'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, CourseStatistic entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(2, lessonId);
        }
 
        String listening = entity.getListening();
        if (listening != null) {
            stmt.bindString(3, listening);
        }
 
        String phrase = entity.getPhrase();
        if (phrase != null) {
            stmt.bindString(4, phrase);
        }
 
        String questions = entity.getQuestions();
        if (questions != null) {
            stmt.bindString(5, questions);
        }
 
        String read = entity.getRead();
        if (read != null) {
            stmt.bindString(6, read);
        }
 
        Long newWordCount = entity.getNewWordCount();
        if (newWordCount != null) {
            stmt.bindLong(7, newWordCount);
        }
 
        Long goldIncrement = entity.getGoldIncrement();
        if (goldIncrement != null) {
            stmt.bindLong(8, goldIncrement);
        }
 
        String record = entity.getRecord();
        if (record != null) {
            stmt.bindString(9, record);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CourseStatistic readEntity(Cursor cursor, int offset) {
        CourseStatistic entity = new CourseStatistic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lessonId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // listening
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phrase
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // questions
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // read
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // newWordCount
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // goldIncrement
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // record
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseStatistic entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessonId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setListening(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhrase(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuestions(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRead(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNewWordCount(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setGoldIncrement(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setRecord(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(CourseStatistic entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CourseStatistic entity) {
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
