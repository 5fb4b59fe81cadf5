/*
 * Keeps one process-wide OnlineTeachDaoMaster, its database and one session in static fields, and
 * opens the "OnlineTeach" file on the first request. getDaoSession and getDatabase both fall back
 * to getDaoMaster, so any of the three can be called first. resetAll drops all three references
 * and resets CourseListManager and ResourcesStore, so the next call opens the file again.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.config.CourseListManager;
import app.config.ResourcesStore;

public class EMChatUserDatabaseHelper extends DbFileHelper {

    public static SQLiteDatabase database;

    public static OnlineTeachDaoMaster daoMaster;

    public static OnlineTeachDaoSession daoSession;

    public static void resetAll() {
        daoMaster = null;
        daoSession = null;
        database = null;
        CourseListManager.resetInstance();
        ResourcesStore.clearInstance();
    }

    public static OnlineTeachDaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            createDbFile(context, "OnlineTeach");
            // DbFileHelper.dbPath is read right after createDbFile has run, so that call must stay
            // first.
            OnlineTeachDaoMaster.DevOpenHelper helper = new OnlineTeachDaoMaster.DevOpenHelper(context, DbFileHelper.dbPath, null);
            database = helper.getWritableDatabase();
            daoMaster = new OnlineTeachDaoMaster(database);
        }
        return daoMaster;
    }

    public static OnlineTeachDaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public static SQLiteDatabase getDatabase(Context context){
        if(database == null && daoMaster == null){
            daoMaster = getDaoMaster(context);
        }
        return database;
    }

}
