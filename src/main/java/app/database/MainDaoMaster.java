/*
 * Defines the greenDAO schema at version 30 for fifteen tables and opens sessions over it. A
 * database with no tables gets every table through the open helper's onCreate. An existing
 * database at a lower version goes through MainOpenHelper.onUpgrade, which only adds tables and
 * columns, so stored rows survive. The constructor registers each DAO class, and newSession hands
 * every session its own copies of the resulting configurations.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alvodex.stu.database.dao.CacheStatisticDao;
import com.alvodex.stu.database.dao.CollectionDao;
import com.alvodex.stu.database.dao.CourseBuyDao;
import com.alvodex.stu.database.dao.CourseCatalogDao;
import com.alvodex.stu.database.dao.CourseFinishedDao;
import com.alvodex.stu.database.dao.CourseInfoDao;
import com.alvodex.stu.database.dao.CourseStatisticDao;
import com.alvodex.stu.database.dao.CourseUpdateDao;
import com.alvodex.stu.database.dao.LearningRecordDao;
import com.alvodex.stu.database.dao.LoginInfoDao;
import com.alvodex.stu.database.dao.NotificationDao;
import com.alvodex.stu.database.dao.NotificationSourceDao;
import com.alvodex.stu.database.dao.NotificationTargetDao;
import com.alvodex.stu.database.dao.OralTestResultCacheDao;
import com.alvodex.stu.database.dao.StudentInfoDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class MainDaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to SQLiteOpenHelper and to AbstractDaoMaster; raising it is what makes Android
     * call onUpgrade on devices whose stored version is lower, for example a database at 29 is
     * upgraded once to 30 on the next open.
     */
    public static final int SCHEMA_VERSION = 30;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists is handed to every DAO unchanged; onCreate passes false because the database
        // is new, while onUpgrade calls single createTable methods with true so tables already
        // present are left alone.
        LoginInfoDao.createTable(db, ifNotExists);
        CollectionDao.createTable(db, ifNotExists);
        NotificationDao.createTable(db, ifNotExists);
        NotificationTargetDao.createTable(db, ifNotExists);
        NotificationSourceDao.createTable(db, ifNotExists);
        CourseUpdateDao.createTable(db, ifNotExists);
        CourseBuyDao.createTable(db, ifNotExists);
        CourseFinishedDao.createTable(db, ifNotExists);
        LearningRecordDao.createTable(db, ifNotExists);
        CourseCatalogDao.createTable(db, ifNotExists);
        CourseStatisticDao.createTable(db, ifNotExists);
        CourseInfoDao.createTable(db, ifNotExists);
        StudentInfoDao.createTable(db, ifNotExists);
        CacheStatisticDao.createTable(db, ifNotExists);
        OralTestResultCacheDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // Mirrors createAllTables table for table; the upgrade path in this class adds to the
        // schema instead of dropping and recreating it, so rows are kept.
        LoginInfoDao.dropTable(db, ifExists);
        CollectionDao.dropTable(db, ifExists);
        NotificationDao.dropTable(db, ifExists);
        NotificationTargetDao.dropTable(db, ifExists);
        NotificationSourceDao.dropTable(db, ifExists);
        CourseUpdateDao.dropTable(db, ifExists);
        CourseBuyDao.dropTable(db, ifExists);
        CourseFinishedDao.dropTable(db, ifExists);
        LearningRecordDao.dropTable(db, ifExists);
        CourseCatalogDao.dropTable(db, ifExists);
        CourseStatisticDao.dropTable(db, ifExists);
        CourseInfoDao.dropTable(db, ifExists);
        StudentInfoDao.dropTable(db, ifExists);
        CacheStatisticDao.dropTable(db, ifExists);
        OralTestResultCacheDao.dropTable(db, ifExists);
    }

    /**
     * Supplies creation only; SQLiteOpenHelper also requires onUpgrade, which this abstract class
     * leaves to subclasses such as MainOpenHelper.
     */
    public static abstract class MainBaseOpenHelper extends SQLiteOpenHelper {

        public MainBaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Fixing the version to SCHEMA_VERSION means onUpgrade always receives a newVersion
            // equal to it.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs once, when Android finds no stored version for the file, and builds all fifteen
            // tables at the current schema, so no upgrade step follows for that install.
            createAllTables(db, false);
        }
    }

    /**
     * The concrete helper: it keeps MainBaseOpenHelper's creation and adds an upgrade that never
     * drops data.
     */
    public static class MainOpenHelper extends MainBaseOpenHelper {
        public MainOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Runs for every upgrade regardless of oldVersion: the same full list of steps is applied
         * whether the database is at 1 or 29. This works because every step tolerates having been
         * done already, since tables are created with ifNotExists set and every statement is
         * wrapped so its failure is swallowed and the next step still runs. The version check
         * always holds when this class built the helper. Tables outside this list, such as the
         * LoginInfoDao table, are not created here and must already exist from onCreate.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // Adds missing tables and columns instead of dropping data; failures (e.g. existing columns) are ignored
            if (MainDaoMaster.SCHEMA_VERSION == newVersion) {
                // The five tables created on upgrade; each call sits in its own try, so one
                // failing table does not stop the others or the column steps below.
                try {
                    CourseFinishedDao.createTable(db, true);
                } catch (Exception e) {
                }
                try {
                    LearningRecordDao.createTable(db, true);
                } catch (Exception e) {
                }
                try {
                    CourseUpdateDao.createTable(db, true);
                } catch (Exception e) {
                }
                try {
                    StudentInfoDao.createTable(db, true);
                } catch (Exception e) {
                }
                try {
                    OralTestResultCacheDao.createTable(db, true);
                } catch (Exception e) {
                }

                // Table names in these ALTER statements are literal strings and must match the
                // names the DAOs create, while the column names come from each DAO's Properties
                // and so follow the entity mapping.
                try {
                    db.execSQL("ALTER TABLE COLLECTION"
                            + " ADD COLUMN '" + CollectionDao.Properties.coverProperty.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                // Two columns go on NOTIFICATION_SOURCE and the matching two on
                // NOTIFICATION_TARGET, each in its own statement because SQLite's ALTER TABLE adds
                // one column at a time.
                try {
                    db.execSQL("ALTER TABLE NOTIFICATION_SOURCE"
                            + " ADD COLUMN '" + NotificationSourceDao.Properties.type.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE NOTIFICATION_SOURCE"
                            + " ADD COLUMN '" + NotificationSourceDao.Properties.nickname.columnName + "' TEXT;");
                } catch (Exception e) {
                }

                try {
                    db.execSQL("ALTER TABLE NOTIFICATION_TARGET"
                            + " ADD COLUMN '" + NotificationTargetDao.Properties.type.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE NOTIFICATION_TARGET"
                            + " ADD COLUMN '" + NotificationTargetDao.Properties.nickname.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE NOTIFICATION"
                            + " ADD COLUMN '" + NotificationDao.Properties.createDay.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                // STUDENT_INFO takes the most columns. To add a field to StudentInfoDao, append
                // another try block in the same form, because existing installs gain columns only
                // through this method, and SCHEMA_VERSION must be raised for the method to run at
                // all.
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.Mobile.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.CourseLevel.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.IsSchoolStudent.columnName + "' INTEGER;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.Rate.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.Purchase.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    // NUMBER is not one of SQLite's named types; by SQLite's affinity rules it
                    // gives the column NUMERIC affinity, as BOOL does further down, so stored
                    // values are converted to integers or reals where possible.
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.MentorId.columnName + "' NUMBER;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.MentorNickname.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.MentorRealName.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.CertifiedMemberType.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.Schedule.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.EnglishName.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.Gender.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.PurchaseV2.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.Starting.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.Term.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.AppEdition.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.InternationalStage.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.Title.columnName + "' TEXT;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.StudyingAbroad.columnName + "' BOOL;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.SignupTime.columnName + "' NUMBER;");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE STUDENT_INFO"
                            + " ADD COLUMN '" + StudentInfoDao.Properties.NationalStage.columnName + "' NUMBER;");
                } catch (Exception e) {
                }

            }

        }
    }

    /**
     * Registration order matches createAllTables. Each registerDaoClass call builds a DaoConfig
     * for that DAO into daoConfigMap. MainDaoSession clones the entry for each of its fifteen
     * DAOs, so a DAO added there must also be registered here.
     */
    public MainDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(LoginInfoDao.class);
        registerDaoClass(CollectionDao.class);
        registerDaoClass(NotificationDao.class);
        registerDaoClass(NotificationTargetDao.class);
        registerDaoClass(NotificationSourceDao.class);
        registerDaoClass(CourseUpdateDao.class);
        registerDaoClass(CourseBuyDao.class);
        registerDaoClass(CourseFinishedDao.class);
        registerDaoClass(LearningRecordDao.class);
        registerDaoClass(CourseCatalogDao.class);
        registerDaoClass(CourseStatisticDao.class);
        registerDaoClass(CourseInfoDao.class);
        registerDaoClass(StudentInfoDao.class);
        registerDaoClass(CacheStatisticDao.class);
        registerDaoClass(OralTestResultCacheDao.class);
    }

    @Override
    public MainDaoSession newSession() {
        // Default sessions use IdentityScopeType.Session, so within one session loading the same
        // key twice returns the same entity object; daoConfigMap is passed for the session to
        // clone.
        return new MainDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public MainDaoSession newSession(IdentityScopeType type) {
        // Lets callers choose the scope, for instance IdentityScopeType.None to skip entity
        // caching.
        return new MainDaoSession(db, type, daoConfigMap);
    }

}
