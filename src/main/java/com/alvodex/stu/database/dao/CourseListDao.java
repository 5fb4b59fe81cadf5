package com.alvodex.stu.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import app.model.CourseList;
import app.database.OnlineTeachDaoSession;

/** 
 * DAO for table "COURSE_LIST".
*/
public class CourseListDao extends AbstractDao<CourseList, Long> {

    public static final String TABLENAME = "COURSE_LIST";

    /**
     * Properties of entity CourseList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * 在线课表
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property CourseId = new Property(1, String.class, "courseId", false, "COURSE_ID");
        public final static Property ResourceTable = new Property(2, String.class, "resourceTable", false, "RESOURCE_TABLE");
        public final static Property SlotId = new Property(3, Long.class, "slotId", false, "SLOT_ID");
        public final static Property StartTime = new Property(4, java.util.Date.class, "startTime", false, "START_TIME");
        public final static Property Selected = new Property(5, Boolean.class, "selected", false, "SELECTED");
        public final static Property EndTime = new Property(6, java.util.Date.class, "endTime", false, "END_TIME");
        public final static Property LastModified = new Property(7, Long.class, "lastModified", false, "LAST_MODIFIED");
        public final static Property WorkOrderId = new Property(8, Long.class, "workOrderId", false, "WORK_ORDER_ID");
        public final static Property Status = new Property(9, Integer.class, "status", false, "STATUS");
        public final static Property needChangeTime = new Property(10, Integer.class, "needChangeTime", false, "NEED_CHANGE_TIME");
        public final static Property CourseStatus = new Property(11, Integer.class, "courseStatus", false, "COURSE_STATUS");
        public final static Property CourseType = new Property(12, String.class, "courseType", false, "COURSE_TYPE");
        public final static Property courseTypeV2 = new Property(13, String.class, "courseTypeV2", false, "COURSE_TYPE_V2");
        public final static Property CourseName = new Property(14, String.class, "courseName", false, "COURSE_NAME");
        public final static Property thumbnail = new Property(15, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property groupId = new Property(16, String.class, "groupId", false, "GROUP_ID");
        public final static Property chatRoomId = new Property(17, String.class, "chatRoomId", false, "CHAT_ROOM_ID");
        public final static Property teacherId = new Property(18, String.class, "teacherId", false, "TEACHER_ID");
        public final static Property difficulty = new Property(19, String.class, "difficulty", false, "DIFFICULTY");
        public final static Property classType = new Property(20, String.class, "classType", false, "CLASS_TYPE");
    };


    public CourseListDao(DaoConfig config) {
        super(config);
    }
    
    public CourseListDao(DaoConfig config, OnlineTeachDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'COURSE_LIST' (" + //
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "'COURSE_ID' TEXT," + // 1: courseId
                "'RESOURCE_TABLE' TEXT," + // 2: resourceTable
                "'SLOT_ID' INTEGER," + // 3: slotId
                "'START_TIME' INTEGER," + // 4: startTime
                "'SELECTED' INTEGER," + // 5: selected
                "'END_TIME' INTEGER," + // 6: endTime
                "'LAST_MODIFIED' INTEGER," + // 7: lastModified
                "'WORK_ORDER_ID' INTEGER," + // 8: workOrderId
                "'STATUS' INTEGER," + // 9: status
                "'NEED_CHANGE_TIME' INTEGER," + // 10: needChangeTime
                "'COURSE_STATUS' INTEGER," + // 11: courseStatus
                "'COURSE_TYPE' TEXT," + // 12: courseType
                "'COURSE_TYPE_V2' TEXT," + // 13: courseTypeV2
                "'COURSE_NAME' TEXT," + // 14: courseName
                "'THUMBNAIL' TEXT," + // 15: thumbnail
                "'GROUP_ID' TEXT," + // 16: groupId
                "'CHAT_ROOM_ID' TEXT," + // 17: chatRoomId
                "'TEACHER_ID' TEXT," + // 18: teacherId
                "'DIFFICULTY' TEXT," + // 19: difficulty
                "'CLASS_TYPE' TEXT);"); // 20: classType
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COURSE_LIST'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, CourseList entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
 
        String resourceTable = entity.getResourceTable();
        if (resourceTable != null) {
            stmt.bindString(3, resourceTable);
        }
 
        Long slotId = entity.getSlotId();
        if (slotId != null) {
            stmt.bindLong(4, slotId);
        }
 
        java.util.Date startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(5, startTime.getTime());
        }
 
        Boolean selected = entity.getSelected();
        if (selected != null) {
            stmt.bindLong(6, selected ? 1l: 0l);
        }
 
        java.util.Date endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(7, endTime.getTime());
        }
 
        Long lastModified = entity.getLastModified();
        if (lastModified != null) {
            stmt.bindLong(8, lastModified);
        }
 
        Long workOrderId = entity.getWorkOrderId();
        if (workOrderId != null) {
            stmt.bindLong(9, workOrderId);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }
 
        Integer needChangeTime = entity.getNeedChangeTime();
        if (needChangeTime != null) {
            stmt.bindLong(11, needChangeTime);
        }
 
        Integer courseStatus = entity.getCourseStatus();
        if (courseStatus != null) {
            stmt.bindLong(12, courseStatus);
        }
 
        String courseType = entity.getCourseType();
        if (courseType != null) {
            stmt.bindString(13, courseType);
        }
 
        String courseTypeV2 = entity.getCourseTypeV2();
        if (courseTypeV2 != null) {
            stmt.bindString(14, courseTypeV2);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(15, courseName);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(16, thumbnail);
        }
 
        String groupId = entity.groupId;
        if (groupId != null) {
            stmt.bindString(17, groupId);
        }
 
        String chatRoomId = entity.getChatRoomId();
        if (chatRoomId != null) {
            stmt.bindString(18, chatRoomId);
        }
 
        String teacherId = entity.getTeacherId();
        if (teacherId != null) {
            stmt.bindString(19, teacherId);
        }
 
        String difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindString(20, difficulty);
        }
 
        String classType = entity.getClassType();
        if (classType != null) {
            stmt.bindString(21, classType);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CourseList readEntity(Cursor cursor, int offset) {
        CourseList entity = new CourseList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // courseId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // resourceTable
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // slotId
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // startTime
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // selected
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // endTime
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // lastModified
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // workOrderId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // needChangeTime
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // courseStatus
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // courseType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // courseTypeV2
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // courseName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // thumbnail
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // groupId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // chatRoomId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // teacherId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // difficulty
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // classType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseList entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResourceTable(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSlotId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setStartTime(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setSelected(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setEndTime(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setLastModified(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setWorkOrderId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setNeedChangeTime(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setCourseStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCourseType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCourseTypeV2(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCourseName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setThumbnail(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setGroupId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChatRoomId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTeacherId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDifficulty(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setClassType(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(CourseList entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CourseList entity) {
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
