/*
 * Defines the word-list schema for greenDAO. Five DAO classes are registered with the master, and
 * the static helpers create or drop their five tables in the same order. The nested OpenHelper
 * opens the file at SCHEMA_VERSION and builds all tables when SQLite reports a new database, while
 * DevOpenHelper supplies the upgrade callback. Sessions from newSession share the master's
 * database and config map, but each gets its own identity caches.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alvodex.stu.database.dao.JuniorHighSchoolWordsDao;
import com.alvodex.stu.database.dao.PrimarySchoolWordsDao;
import com.alvodex.stu.database.dao.SeniorHighSchoolWordsDao;
import com.alvodex.stu.database.dao.TOEFLWordsDao;
import com.alvodex.stu.database.dao.WordLevelDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class WordsDaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public WordsDaoMaster(SQLiteDatabase db) {
        // Each registered class gets a DaoConfig in daoConfigMap. WordsDaoSession looks up all
        // five, so a class left out here would make its lookup in the session return null.
        super(db, SCHEMA_VERSION);
        registerDaoClass(JuniorHighSchoolWordsDao.class);
        registerDaoClass(PrimarySchoolWordsDao.class);
        registerDaoClass(SeniorHighSchoolWordsDao.class);
        registerDaoClass(TOEFLWordsDao.class);
        registerDaoClass(WordLevelDao.class);
    }

    /**
     * ifNotExists true lets the tables be created on a database that may already hold some of
     * them; onCreate passes false because the file is new.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        com.alvodex.stu.database.dao.JuniorHighSchoolWordsDao.createTable(db, ifNotExists);
        com.alvodex.stu.database.dao.PrimarySchoolWordsDao.createTable(db, ifNotExists);
        com.alvodex.stu.database.dao.SeniorHighSchoolWordsDao.createTable(db, ifNotExists);
        com.alvodex.stu.database.dao.TOEFLWordsDao.createTable(db, ifNotExists);
        com.alvodex.stu.database.dao.WordLevelDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        com.alvodex.stu.database.dao.JuniorHighSchoolWordsDao.dropTable(db, ifExists);
        com.alvodex.stu.database.dao.PrimarySchoolWordsDao.dropTable(db, ifExists);
        com.alvodex.stu.database.dao.SeniorHighSchoolWordsDao.dropTable(db, ifExists);
        com.alvodex.stu.database.dao.TOEFLWordsDao.dropTable(db, ifExists);
        com.alvodex.stu.database.dao.WordLevelDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Runs when SCHEMA_VERSION is raised above the version stored in the file, receiving
            // both numbers, for example 1 and 2.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        }
    }

    @Override
    public WordsDaoSession newSession() {
        return new WordsDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public WordsDaoSession newSession(IdentityScopeType type) {
        return new WordsDaoSession(db, type, daoConfigMap);
    }

}
