/*
 * Serves the student database. The first call to getDaoMaster, getDaoSession or getDatabase opens
 * the "Student" file with MainDaoMaster.MainOpenHelper. The database, master and one session are
 * then kept in static fields shared by the process. resetAll drops those references and resets the
 * login, collection, notification, course, learning record, student info, statistic and oral test
 * managers and caches, so the next call opens the file again.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.config.CollectionCache;
import app.config.CourseBuyManager;
import app.config.CourseCatalogManager;
import app.config.CourseFinishedManager;
import app.config.CourseInfoManager;
import app.config.CourseUpdateManager;
import app.config.LearningRecordManager;
import app.config.LoginInfoManager;
import app.config.NotificationCache;
import app.config.NotificationSourceCache;
import app.config.NotificationTargetCache;
import app.config.OralTestResultCache;
import app.config.StatisticCache;
import app.config.StudentInfoRepository;

public class StudentDatabaseHelper extends DbFileHelper {

    public static SQLiteDatabase database;

    public static MainDaoMaster daoMaster;

    public static MainDaoSession daoSession;

    public static void resetAll() {
        daoMaster = null;
        daoSession = null;
        database = null;
        LoginInfoManager.reset();
        CollectionCache.clearInstance();
        NotificationTargetCache.clearInstance();
        NotificationSourceCache.clearInstance();
        NotificationCache.clearInstance();
        CourseUpdateManager.reset();
        CourseBuyManager.resetInstance();
        CourseFinishedManager.resetInstance();
        LearningRecordManager.reset();
        CourseCatalogManager.resetInstance();
        CourseInfoManager.resetInstance();
        StudentInfoRepository.reset();
        StatisticCache.clearInstance();
        OralTestResultCache.clearInstance();
    }

    public static MainDaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            createDbFile(context, "Student");
            // dbPath is read after createDbFile has run, so the two calls must keep this order.
            MainDaoMaster.MainOpenHelper helper = new MainDaoMaster.MainOpenHelper(context, DbFileHelper.dbPath, null);
            database = helper.getWritableDatabase();
            daoMaster = new MainDaoMaster(database);
        }
        return daoMaster;
    }

    public static MainDaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            // Every caller gets this same session object until resetAll clears the field.
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public static SQLiteDatabase getDatabase(Context context) {
        if (database == null && daoMaster == null) {
            // database is assigned inside getDaoMaster before daoMaster, so once this returns,
            // database holds the opened database.
            daoMaster = getDaoMaster(context);
        }
        return database;
    }
}
