/*
 * Defines the two-table schema of WordDao and SentenceDao that DatabaseManager opens. onCreate
 * builds both tables on a file with no tables. The constructor registers both DAOs, and newSession
 * hands out WordDaoSession objects that clone those registrations.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alvodex.stu.database.dao.SentenceDao;
import com.alvodex.stu.database.dao.WordDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class WordDaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper calls onUpgrade only when this value exceeds the version stored in the
     * file.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        WordDao.createTable(db, ifNotExists);
        SentenceDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        WordDao.dropTable(db, ifExists);
        SentenceDao.dropTable(db, ifExists);
    }

    public static abstract class WordBaseOpenHelper extends SQLiteOpenHelper {

        public WordBaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public static class WordOpenHelper extends WordBaseOpenHelper {
        public WordOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only logs: no table is dropped or altered, so a later schema change reaches existing
            // files only through code placed in this method.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        }
    }

    public WordDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(WordDao.class);
        registerDaoClass(SentenceDao.class);
    }

    @Override
    public WordDaoSession newSession() {
        // Default sessions cache entities per session through IdentityScopeType.Session.
        return new WordDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public WordDaoSession newSession(IdentityScopeType type) {
        return new WordDaoSession(db, type, daoConfigMap);
    }

}
