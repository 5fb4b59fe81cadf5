/*
 * Lazily opens the login record database and keeps its database, LoginRecordDaoMaster and session
 * in static fields shared by the whole process. Unlike the other helpers, it prepares the file
 * with createServerDbFile, which takes no name. resetAll nulls the three fields and clears
 * LoginRecordCache, so the next getDaoMaster, getDaoSession or getDatabase call opens the file
 * again.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.config.LoginRecordCache;

public class LoginRecordDatabaseHelper extends DbFileHelper {

    public static SQLiteDatabase database;

    public static LoginRecordDaoMaster daoMaster;

    public static LoginRecordDaoSession daoSession;

    public static void resetAll() {
        daoMaster = null;
        daoSession = null;
        database = null;
        LoginRecordCache.clearInstance();
    }

    public static LoginRecordDaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            createServerDbFile(context);
            // DbFileHelper.dbPath is read after createServerDbFile has run, so the two calls must
            // keep this order.
            LoginRecordDaoMaster.DevOpenHelper helper = new LoginRecordDaoMaster.DevOpenHelper(context, DbFileHelper.dbPath, null);
            database = helper.getWritableDatabase();
            daoMaster = new LoginRecordDaoMaster(database);
        }
        return daoMaster;
    }

    public static LoginRecordDaoSession getDaoSession(Context context) {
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
