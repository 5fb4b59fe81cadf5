/*
 * Opens the "Remote" database file on first use and keeps its database, RemoteDaoMaster and
 * session in static fields for the whole process. getDaoSession and getDatabase both create the
 * master when it is missing. resetAll nulls all three fields and clears CombosCache, so the next
 * call opens the file afresh.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.config.CombosCache;

public class RemoteDatabaseHelper extends DbFileHelper {

    public static SQLiteDatabase database;

    public static RemoteDaoMaster daoMaster;

    public static RemoteDaoSession daoSession;

    public static void resetAll() {
        daoMaster = null;
        daoSession = null;
        database = null;
        CombosCache.clearInstance();
    }

    public static RemoteDaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            createDbFile(context, "Remote");
            RemoteDaoMaster.DevOpenHelper helper = new RemoteDaoMaster.DevOpenHelper(context, DbFileHelper.dbPath, null);
            database = helper.getWritableDatabase();
            daoMaster = new RemoteDaoMaster(database);
        }
        return daoMaster;
    }

    public static RemoteDaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public static SQLiteDatabase getDatabase(Context context){
        // getDaoMaster sets database and daoMaster together, and resetAll clears them together, so
        // both being null means nothing is open yet.
        if(database == null && daoMaster == null){
            daoMaster = getDaoMaster(context);
        }
        return database;
    }

}
