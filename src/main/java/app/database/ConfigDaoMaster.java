/*
 * Ties the student-config schema to greenDAO. The master registers its one DAO class, the static
 * helpers create or drop that DAO's table, and newSession builds sessions that share the master's
 * database and per-DAO config map. The nested OpenHelper opens the SQLite file at SCHEMA_VERSION
 * and builds the table when the database is first created. DevOpenHelper supplies the upgrade
 * callback that SQLiteOpenHelper requires.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alvodex.stu.database.dao.StudentConfigDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class ConfigDaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the master and to SQLiteOpenHelper; raising it makes Android call onUpgrade
     * for files stored at a lower version.
     */
    public static final int SCHEMA_VERSION = 1;

    public ConfigDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(StudentConfigDao.class);
    }

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        com.alvodex.stu.database.dao.StudentConfigDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        com.alvodex.stu.database.dao.StudentConfigDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false omits IF NOT EXISTS, which works because onCreate only runs for a brand-new
            // database.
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

    @Override
    public ConfigDaoSession newSession() {
        return new ConfigDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public ConfigDaoSession newSession(IdentityScopeType type) {
        return new ConfigDaoSession(db, type, daoConfigMap);
    }
}
