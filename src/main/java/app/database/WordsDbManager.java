/*
 * Keeps the process-wide word database, master and session as static singletons built on first
 * use. Unlike the config and chat managers, it skips DbFileHelper and opens one fixed file name.
 * SQLiteOpenHelper places that file in the app's default database directory, so every student
 * shares it.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.config.JuniorHighSchoolWordsManager;
import app.config.PrimarySchoolWordsStore;
import app.config.SeniorHighSchoolWordsStore;
import app.config.TOEFLWordsRepository;
import app.config.WordLevelCache;

public class WordsDbManager extends DbFileHelper {

    public static WordsDaoMaster daoMaster;
    public static WordsDaoSession daoSession;
    public static SQLiteDatabase db;


    public static void reset() {
        daoMaster = null;
        daoSession = null;
        db = null;
        // Each word store or cache is cleared too, so none keeps data or DAOs from the previous
        // session.
        JuniorHighSchoolWordsManager.reset();
        PrimarySchoolWordsStore.clearInstance();
        SeniorHighSchoolWordsStore.clearInstance();
        TOEFLWordsRepository.reset();
        WordLevelCache.clearInstance();
    }

    public static WordsDaoMaster getDaoMaster(Context context) {
        if(daoMaster == null) {
            db = new WordsDaoMaster.DevOpenHelper(context, "boxfishdata.db", null).getWritableDatabase();
            daoMaster = new WordsDaoMaster(db);
        }
        return daoMaster;
    }

    public static WordsDaoSession getDaoSession(Context context) {
        if(daoSession == null) {
            if(daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            // newSession uses IdentityScopeType.Session, so every caller shares one set of
            // identity caches.
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public static SQLiteDatabase getDatabase(Context context) {
        if(db == null && daoMaster == null)
            daoMaster = getDaoMaster(context);
        return db;
    }
}
