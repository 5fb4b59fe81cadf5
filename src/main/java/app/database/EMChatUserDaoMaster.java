/*
 * Gives greenDAO access to the EMChatUser table. Building the master on an open SQLiteDatabase
 * registers EMChatUserDao, so the base class holds a DaoConfig for it in daoConfigMap. Each
 * newSession call then passes that map and the same database to a new EMChatUserDaoSession. The
 * nested OpenHelper gives SCHEMA_VERSION to SQLiteOpenHelper, which calls onCreate, and so creates
 * the table, when a database file is opened for the first time.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alvodex.stu.database.dao.EMChatUserDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class EMChatUserDaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to SQLiteOpenHelper and to the master; raising it makes Android call onUpgrade
     * for files saved at a lower version.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        EMChatUserDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        EMChatUserDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a database with no stored
            // version, where the table is not expected yet.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        }
    }

    public EMChatUserDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registration has to happen here, before any session is made, because the session
        // constructor looks up EMChatUserDao.class in daoConfigMap.
        registerDaoClass(EMChatUserDao.class);
    }

    @Override
    public EMChatUserDaoSession newSession() {
        return new EMChatUserDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public EMChatUserDaoSession newSession(IdentityScopeType type) {
        return new EMChatUserDaoSession(db, type, daoConfigMap);
    }

}
