/*
 * Keeps one process-wide config database, master and session in static fields, built lazily on
 * first request from the per-student file that DbFileHelper prepares.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.config.StudentConfigStore;

public class ConfigDbManager extends DbFileHelper {

    public static ConfigDaoMaster daoMaster;
    public static ConfigDaoSession daoSession;
    public static SQLiteDatabase db;


    public static void reset() {
        daoMaster = null;
        daoSession = null;
        if (db != null) {
            db.close();
        }
        db = null;
        // The store's cached instance is cleared too, so nothing keeps objects from the closed
        // database; the next getDaoMaster reopens the file under the current student's directory.
        StudentConfigStore.clearInstance();
    }

    public static ConfigDaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            // Must come first, because it sets the shared dbPath that the next line opens.
            createDbFile(context, "Config");
            db = new ConfigDaoMaster.DevOpenHelper(context, dbPath, null).getWritableDatabase();
            daoMaster = new ConfigDaoMaster(db);
        }
        return daoMaster;
    }

    public static ConfigDaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public static SQLiteDatabase getDatabase(Context context) {
        if (db == null && daoMaster == null)
            daoMaster = getDaoMaster(context);
        return db;
    }

}
