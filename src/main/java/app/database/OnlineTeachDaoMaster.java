/*
 * Defines the schema for the course list and resource tables at version 6. A new database file
 * gets both tables through OpenHelper.onCreate. An older file goes through
 * DevOpenHelper.onUpgrade, which adds the version 6 course list columns in place and keeps
 * existing rows. Constructing the master registers CourseListDao and ResourcesDao, and newSession
 * builds an OnlineTeachDaoSession on the same database and config map.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alvodex.stu.database.dao.CourseListDao;
import com.alvodex.stu.database.dao.ResourcesDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 6): knows all DAOs.
 */
public class OnlineTeachDaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper compares this with the version stored in the file; a file stored at 5 is
     * opened with onUpgrade(db, 5, 6).
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        CourseListDao.createTable(db, ifNotExists);
        ResourcesDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        CourseListDao.dropTable(db, ifExists);
        ResourcesDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onUpgrade is not called for a new file, so the tables created here must already
            // contain every version 6 column.
            createAllTables(db, false);
        }
    }
    
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        /** Adds the COURSE_LIST columns of version 6; columns that already exist are skipped. */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The switch keys on newVersion, not oldVersion, so every older file, whether at 1 or
            // at 5, runs the same eight ALTER statements.
            switch (newVersion ){
                case 6:
                    // Each ALTER has its own try block. SQLite rejects adding a column that is
                    // already present, and the empty catch lets the next ALTER still run. For
                    // example, a file that already has thumbnail fails here and still gets
                    // needChangeTime.
                    try{
                        // The column name comes from the DAO's Properties, so it matches the name
                        // the DAO queries; rows present before the upgrade get NULL in the new
                        // column.
                        db.execSQL("ALTER TABLE COURSE_LIST ADD COLUMN '" + CourseListDao.Properties.thumbnail.columnName + "' TEXT;");
                    }catch(Exception ex){
                    }
                    try{
                        db.execSQL("ALTER TABLE COURSE_LIST ADD COLUMN '" + CourseListDao.Properties.needChangeTime.columnName + "' INTEGER;");
                    }catch(Exception ex){
                    }
                    try{
                        db.execSQL("ALTER TABLE COURSE_LIST ADD COLUMN '" + CourseListDao.Properties.teacherId.columnName + "' TEXT;");
                    }catch(Exception ex){
                    }
                    try{
                        db.execSQL("ALTER TABLE COURSE_LIST ADD COLUMN '" + CourseListDao.Properties.groupId.columnName + "' TEXT;");
                    }catch(Exception ex){
                    }
                    try{
                        db.execSQL("ALTER TABLE COURSE_LIST ADD COLUMN '" + CourseListDao.Properties.chatRoomId.columnName + "' TEXT;");
                    }catch(Exception ex){
                    }
                    try{
                        db.execSQL("ALTER TABLE COURSE_LIST ADD COLUMN '" + CourseListDao.Properties.difficulty.columnName + "' TEXT;");
                    }catch(Exception ex){
                    }
                    try{
                        db.execSQL("ALTER TABLE COURSE_LIST ADD COLUMN '" + CourseListDao.Properties.classType.columnName + "' TEXT;");
                    }catch(Exception ex){
                    }
                    try{
                        db.execSQL("ALTER TABLE COURSE_LIST ADD COLUMN '" + CourseListDao.Properties.courseTypeV2.columnName + "' TEXT;");
                    }catch(Exception ex){
                    }
                    // Any other newVersion goes to default and leaves the schema unchanged.
                    break;
                default:
                    break;
            }
        }
    }
    
    public OnlineTeachDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Both DAOs must be registered here, or the session finds no config to clone for them.
        registerDaoClass(CourseListDao.class);
        registerDaoClass(ResourcesDao.class);
    }
    
    @Override
    public OnlineTeachDaoSession newSession() {
        return new OnlineTeachDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public OnlineTeachDaoSession newSession(IdentityScopeType type) {
        return new OnlineTeachDaoSession(db, type, daoConfigMap);
    }
    
}
