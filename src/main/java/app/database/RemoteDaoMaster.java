/*
 * Gives greenDAO access to the table behind CombosDao. The master registers CombosDao on an open
 * database so that daoConfigMap holds its config. newSession turns that map and the database into
 * a RemoteDaoSession, with Session scope by default. OpenHelper reports SCHEMA_VERSION to
 * SQLiteOpenHelper, so onCreate creates the table when a new file is first opened.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alvodex.stu.database.dao.CombosDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class RemoteDaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade for files saved at version 1.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        CombosDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        CombosDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // The flag is false because onCreate is only reached for a file with no stored
            // version.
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

    public RemoteDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Without this registration, the session constructor finds no config for CombosDao.class.
        registerDaoClass(CombosDao.class);
    }

    @Override
    public RemoteDaoSession newSession() {
        return new RemoteDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public RemoteDaoSession newSession(IdentityScopeType type) {
        return new RemoteDaoSession(db, type, daoConfigMap);
    }

}
