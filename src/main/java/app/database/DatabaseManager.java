/*
 * Keeps one process-wide handle to the WordDao and SentenceDao database, built lazily through
 * WordDaoMaster and held in static fields that every caller shares. getDaoSession and getDatabase
 * both route through getDaoMaster, which prepares the database file, opens it writable and wraps
 * it. reset closes the handle and nulls all three fields, so the next getter opens a fresh one.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.config.SentenceStore;
import app.config.WordCache;

public class DatabaseManager extends DbFileHelper {

    public static WordDaoMaster daoMaster = null;

    public static WordDaoSession daoSession = null;

    public static SQLiteDatabase database = null;

    /**
     * Closes the open database and drops references, so the next getter call opens the database
     * again. WordCache and SentenceStore are cleared along with them.
     */
    public static void reset(){
        if (database != null) {
            database.close();
        }
        daoMaster = null;
        daoSession = null;
        database = null;
        WordCache.clearInstance();
        SentenceStore.reset();
    }

    public static WordDaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            createDbFile(context,"Study");
            WordDaoMaster.WordOpenHelper helper = new WordDaoMaster.WordOpenHelper(context,dbPath,null);
            // The master is built on this same writable handle, so database and every session made
            // from daoMaster share one connection; sessions obtained before reset must not be used
            // after it closes that connection.
            database = helper.getWritableDatabase();
            daoMaster = new WordDaoMaster(database);
        }
        return daoMaster;
    }

    public static WordDaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public static SQLiteDatabase getDatabase(Context context) {
        if (database == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
        }
        return database;
    }

}
