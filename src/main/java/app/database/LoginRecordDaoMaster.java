/*
 * Gives greenDAO access to the LoginRecord table. Constructing the master on an open database
 * registers LoginRecordDao, whose DaoConfig is kept in daoConfigMap. newSession then creates a
 * LoginRecordDaoSession from that map and the same database. OpenHelper passes SCHEMA_VERSION to
 * SQLiteOpenHelper, which calls onCreate, and so createAllTables, when a file is opened for the
 * first time.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alvodex.stu.database.dao.LoginRecordDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class LoginRecordDaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper stores this in the file; opening a file with a lower stored version
     * triggers onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        LoginRecordDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        LoginRecordDao.dropTable(db, ifExists);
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
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        }
    }

    public LoginRecordDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Must run before newSession, since the session constructor reads LoginRecordDao.class
        // from daoConfigMap and clones that entry.
        registerDaoClass(LoginRecordDao.class);
    }

    @Override
    public LoginRecordDaoSession newSession() {
        // Session scope caches loaded entities by key within the session, so loading the same row
        // twice yields the same object.
        return new LoginRecordDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public LoginRecordDaoSession newSession(IdentityScopeType type) {
        return new LoginRecordDaoSession(db, type, daoConfigMap);
    }

}
